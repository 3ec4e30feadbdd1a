/*
 * Serves a read-only indexed list over the first count slots of a backing array. The copy and
 * internal accessors expose that same storage, always with offset 0 and length count.
 */
package app.core;

import java.util.Objects;

class ArrayBackedList<E> extends IndexedListBase<E> {
  static final IndexedListBase<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);
  
  final transient Object[] elements;
  
  private final transient int count;
  
  /**
   * Keeps the array itself, so count must not exceed its length. If it does, get passes its index
   * check but the array read fails, and copyIntoArray throws.
   */
  ArrayBackedList(Object[] elements, int count) {
    this.elements = elements;
    this.count = count;
  }
  
  @Override
  public E get(int index) {
    Preconditions2.checkElementIndex(index, this.count);
    Object element = this.elements[index];
    // A null stored inside the visible range makes get throw NullPointerException instead of
    // returning null.
    Objects.requireNonNull(element);
    return (E)element;
  }
  
  @Override
  boolean isPartial() {
    return false;
  }
  
  @Override
  int copyIntoArray(Object[] dest, int offset) {
    System.arraycopy(this.elements, 0, dest, offset, this.count);
    // Returns the next free index in dest: offset 4 with count 3 gives 7.
    return offset + this.count;
  }
  
  @Override
  int internalOffset() {
    return 0;
  }
  
  @Override
  int internalLength() {
    return this.count;
  }
  
  @Override
  public int size() {
    return this.count;
  }
  
  @Override
  Object[] internalArray() {
    return this.elements;
  }
}
