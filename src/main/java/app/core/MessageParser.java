package app.core;

/** Parses messages of the given type. */
public interface MessageParser<MessageType> {
  /**
   * parseFrom declares no checked exception, while parsePartialFrom may throw
   * InvalidProtocolBufferException.
   */
  public MessageType parseFrom(androidx.datastore.preferences.protobuf.w input,
      androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensionRegistry);

  public MessageType parsePartialFrom(androidx.datastore.preferences.protobuf.v input,
      androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensionRegistry)
      throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
}
