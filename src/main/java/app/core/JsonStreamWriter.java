/*
 * Writes JSON names and boolean values, returning a writer so calls can chain.
 */
package app.core;

import java.io.IOException;

public interface JsonStreamWriter {
    JsonStreamWriter name(String name) throws IOException;

    JsonStreamWriter value(boolean value) throws IOException;
}
