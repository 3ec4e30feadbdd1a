/*
 * Final class with an empty body: no fields, constructors or methods.
 */
package app.core;

public final class PlaceholderNine {
}
