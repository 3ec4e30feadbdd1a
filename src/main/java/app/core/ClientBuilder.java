/*
 * Serves as the client factory for ApiDescriptor.BaseClientBuilder. Each createClient call returns
 * a new ServiceClient built from the context, looper, config and both callbacks, and the options
 * argument is not passed on.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends ApiDescriptor.BaseClientBuilder
{
  @Override
  public final ApiDescriptor.Client createClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener)
  {
    return new ServiceClient(context, looper, clientConfig, connectionCallback, failureListener);
  }
}
