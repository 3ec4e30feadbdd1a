/*
 * Describes a message field by number, type, default, repeated and packed flags, and merge
 * operations; descriptors compare among their own type.
 */
package app.core;

public interface LiteFieldDescriptor<T extends LiteFieldDescriptor<T>> extends Comparable<T> {
    MergeValue combine(MergeValue a, MergeValue b);

    boolean isPacked();

    MessageBuilder getEnumValue(MessageBuilder a, MessageValue b);

    FieldType getType();

    boolean isRepeated();

    int getNumber();

    FieldValue getDefaultValue();

}
