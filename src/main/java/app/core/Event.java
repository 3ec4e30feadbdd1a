/*
 * Carries a payload value together with a Class object for its type. Both can only be read, and
 * toString prints both, showing null as "null".
 */
package app.core;

public class Event<T> {
    private Class<T> payloadClass;
    private T payload;

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", this.payloadClass, this.payload);
    }

    public T getPayload() {
        return this.payload;
    }

    public Class<T> getPayloadType() {
        return this.payloadClass;
    }
}
