package app.core;

import java.io.IOException;

/**
 * Writes exactly one scalar value into the writer supplied by reset, leaving the formatting to the
 * field encoder. reset must run before each use to set the target writer and the optional flag and
 * to clear the one-value guard. A second write before the next reset throws EncodingException.
 */
class ValueEncoderContext implements JsonStreamWriter {
  private final FieldEncoder encoder;
  
  private boolean isOptional = false;
  
  private JsonWriter currentValue;
  
  private boolean valueWritten = false;
  
  ValueEncoderContext(FieldEncoder fieldEncoder) {
    this.encoder = fieldEncoder;
  }
  
  // Only one value may be written per reset.
  private void ensureSingleValue() {
    if (!this.valueWritten) {
      this.valueWritten = true;
      return;
    } 
    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
  }
  
  @Override
  public JsonStreamWriter name(String value) throws IOException {
    ensureSingleValue();
    // Encodes its argument as a string value, not as an object key, and counts as the single
    // allowed value.
    this.encoder.encodeString(this.currentValue, value, this.isOptional);
    return this;
  }
  
  @Override
  public JsonStreamWriter value(boolean value) throws IOException {
    ensureSingleValue();
    this.encoder.encodeBoolean(this.currentValue, value, this.isOptional);
    return this;
  }
  
  /**
   * Prepares the context for the next value; the context can be reused after each reset.
   */
  void reset(JsonWriter writer, boolean isOptional) {
    this.valueWritten = false;
    this.currentValue = writer;
    this.isOptional = isOptional;
  }
}
