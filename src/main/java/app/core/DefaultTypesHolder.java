/*
 * Shares a static two-element array holding DefaultTypes.FIRST and then SECOND.
 */
package app.core;

final class DefaultTypesHolder {
  final static TypeDescriptor[] types =
      new TypeDescriptor[] {DefaultTypes.FIRST, DefaultTypes.SECOND};
}
