/*
 * Gives a message builder its whole-array merge entry points. Each mergeFrom overload passes
 * offset 0 and the array's full length to an abstract range-based merge method, one with an
 * extension registry and one without. Subclasses implement those range methods and clone. Both
 * overloads are final, so subclasses change merging only through the range methods.
 */
package app.core;

public abstract class AbstractMessageBuilder<MessageType extends com.google.android.gms.internal.measurement.v0<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {

    @Override
    public abstract Object clone();

    @Override
    public final MessageBuilder mergeFrom(byte[] data,
                                    com.google.android.gms.internal.measurement.s1 extensionRegistry) {
        // Reading data.length means a null array throws NullPointerException before any subclass
        // code runs.
        return mergeFromWithRegistry(data, 0, data.length, extensionRegistry);
    }

    @Override
    public final MessageBuilder mergeFrom(byte[] data) {
        return mergeFromBytes(data, 0, data.length);
    }

    public abstract BuilderType mergeFromWithRegistry(byte[] data,
                                               int off,
                                               int len,
                                               com.google.android.gms.internal.measurement.s1 extensionRegistry);


    public abstract BuilderType mergeFromBytes(byte[] data,
                                        int off,
                                        int len);
}
