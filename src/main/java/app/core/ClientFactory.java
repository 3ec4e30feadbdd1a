/*
 * Builds one ReviewClient on the first call, configured from the application context, and returns
 * that same instance afterwards; the synchronized static method keeps two concurrent first calls
 * from building two clients.
 */
package app.core;

import android.content.Context;

public final class ClientFactory {
  private static ReviewClient client;

  static synchronized ReviewClient getClient(Context ctx) {
    if (client == null) {
      ClientBuilder builder = new ClientBuilder(null);
      builder.setConfig(new ClientConfig(ContextUtils.getAppContext(ctx)));
      client = builder.build();
    }

    return client;
  }
}
