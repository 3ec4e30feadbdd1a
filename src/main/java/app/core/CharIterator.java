/*
 * Yields each char of a StringWrapper's text, in order, as a new one-character StringWrapper;
 * position never rewinds, so each iterator makes a single pass.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class CharIterator implements Iterator {
  private int position;
  private final StringWrapper string;

  CharIterator(StringWrapper string) {
    this.string = string;
    this.position = 0;
  }

  @Override
  public final boolean hasNext() {
    return this.position < StringWrapper.getValue(this.string).length();
  }

  @Override
  public final Object next() {
    if (this.position >= StringWrapper.getValue(this.string).length()) {
      throw new NoSuchElementException();
    } else {
     // charAt works in UTF-16 units, so a surrogate pair comes out as two separate wrappers.
     return new StringWrapper(String.valueOf(StringWrapper.getValue(this.string).charAt(position++)));
    }
  }
}
