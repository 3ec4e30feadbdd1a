package app.core;

import android.annotation.SuppressLint;

public final class ForcedSender {
  @SuppressLint("DiscouragedApi")
  public static void forceSend(Transport<?> transport, DeliveryPriority event) {

    // Only TransportImpl carries a delivery context; any other type is logged and nothing is
    // uploaded.
    if (transport instanceof TransportImpl) {
      DeliveryContext scheduledEvent = ((TransportImpl) transport).getContext().withPriority(event);
      DeliveryRuntime.getInstance().getUploader().upload(scheduledEvent, 1);
    } else {
      TraceLog.warning("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
    }
  }
}
