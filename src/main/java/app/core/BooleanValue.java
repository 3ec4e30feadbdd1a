/*
 * Wraps a primitive boolean as a CommandResult that reads as 1.0 or 0.0 as a number and as "true"
 * or "false" as a string; equality and hash depend only on that boolean.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements CommandResult {

    private final boolean value;

    /**
     * A null Boolean is stored as false, so the field always holds a definite value.
     */
    public BooleanValue(@Nullable Boolean value) { this.value = (value != null) ? value : false; }

    @Override
    public final Double asNumber() {
        return value ? 1.0 : 0.0;
    }

    @NonNull
    @Override
    public final Boolean asBoolean() {
        return value;
    }

    @NonNull
    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final Iterator<CommandResult> iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BooleanValue)) {
            return false;
        }

        BooleanValue other = (BooleanValue) obj;
        return value == other.value;
    }


    @Override
    public final int hashCode() {
        // Hashes the same as the boxed Boolean, which keeps equal instances at equal hashes.
        return Boolean.valueOf(value).hashCode();
    }

    @NonNull
    @Override
    public final CommandResult copy() {
        return new BooleanValue(value);
    }

    @NonNull
    @Override
    public final CommandResult callMethod(@NonNull String method, @NonNull CommandContext context,
                                          @NonNull List<CommandResult> args) {
        // toString is the only method answered; any other name throws, so calling foo on a true
        // value gives "true.foo is not a function."
        if ("toString".equals(method)) {
            return new StringValue(Boolean.toString(value));
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.",
                Boolean.toString(value), method));
    }

    @NonNull
    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
