/*
 * Writes booleans, doubles, ints, longs and any objects through a JsonWriter; each method returns
 * a ValueWriter, so calls can be chained, and each may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(JsonWriter jsonWriter, boolean value) throws IOException;

    ValueWriter writeDouble(JsonWriter jsonWriter, double value) throws IOException;

    ValueWriter writeInt(JsonWriter jsonWriter, int value) throws IOException;

    ValueWriter writeLong(JsonWriter jsonWriter, long value) throws IOException;

    ValueWriter writeValue(JsonWriter jsonWriter, Object value) throws IOException;
}
