package app.core;

import java.io.IOException;

/**
 * Writes typed values to a JsonWriter; each method returns a ValueWriter so calls can be chained.
 */
public interface ValueWriter {
    ValueWriter writeBoolean(JsonWriter jsonWriter, boolean z) throws IOException;

    ValueWriter writeDouble(JsonWriter jsonWriter, double d) throws IOException;

    ValueWriter writeInt(JsonWriter jsonWriter, int i) throws IOException;

    ValueWriter writeLong(JsonWriter jsonWriter, long j) throws IOException;

    ValueWriter writeValue(JsonWriter jsonWriter, Object obj) throws IOException;
}
