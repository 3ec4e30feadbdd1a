/*
 * Empty final class body with no fields, constructors or methods.
 */
package app.core;

public final class PlaceholderSix {
}
