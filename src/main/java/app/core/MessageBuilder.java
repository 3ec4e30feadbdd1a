/*
 * Builder interface adding byte-array merging, with or without an extension registry, plus full
 * and partial building.
 */
package app.core;

public interface MessageBuilder extends ExtendableBuilder, Cloneable {
  MessageBuilder mergeFrom(byte[] data) ;

  MessageBuilder mergeFrom(byte[] data, com.google.android.gms.internal.measurement.s1 extensionRegistry) ;

  MessageType build();

  MessageType buildPartial();
}
