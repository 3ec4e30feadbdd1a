package app.core;

/** Parses messages of the given type. */
public interface MessageParser<MessageType> {
  /**
   * parseFrom declares no checked exception, while parsePartialFrom may throw z.
   */
  public MessageType parseFrom(androidx.datastore.preferences.protobuf.w input,
      androidx.datastore.preferences.protobuf.f extensionRegistry);

  public MessageType parsePartialFrom(androidx.datastore.preferences.protobuf.v input,
      androidx.datastore.preferences.protobuf.f extensionRegistry)
      throws androidx.datastore.preferences.protobuf.z;
}
