/*
 * A Value whose equals and hashCode both throw NullPointerException on every call, through throw
 * null.
 */
package app.core;

public final class ComparableValue implements ValueContract.Value {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }


    @Override
    public final int hashCode() {
        throw null;
    }
}
