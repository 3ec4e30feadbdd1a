/*
 * Uploads at once through the runtime uploader, using the transport's context at the given
 * priority. Any transport other than TransportImpl is only logged as a warning.
 */
package app.core;

import android.annotation.SuppressLint;

public final class ForcedSender {
  @SuppressLint("DiscouragedApi")
  public static void forceSend(Transport<?> transport, DeliveryPriority priority) {

    if (transport instanceof TransportImpl) {
      DeliveryContext context = ((TransportImpl) transport).getContext().withPriority(priority);
      DeliveryRuntime.getInstance().getUploader().upload(context, 1);
    } else {
      TraceLog.warning("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
    }
  }
}
