/*
 * Final class with no declared fields, constructors or methods inside.
 */
package app.core;

public final class PlaceholderThree3 {
}
