package app.core;

import java.util.Objects;

class ArrayBackedList<E> extends IndexedListBase<E> {
  static final IndexedListBase<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);
  
  final transient Object[] elements;
  
  private final transient int count;
  
  ArrayBackedList(Object[] paramArrayOfObject, int paramInt) {
    this.elements = paramArrayOfObject;
    this.count = paramInt;
  }
  
  @Override
  public E get(int paramInt) {
    Preconditions2.checkElementIndex(paramInt, this.count);
    Object element = this.elements[paramInt];
    Objects.requireNonNull(element);
    return (E)element;
  }
  
  @Override
  boolean isPartial() {
    return false;
  }
  
  @Override
  int copyIntoArray(Object[] paramArrayOfObject, int paramInt) {
    System.arraycopy(this.elements, 0, paramArrayOfObject, paramInt, this.count);
    return paramInt + this.count;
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
