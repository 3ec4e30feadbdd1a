package app.core;

/**
 * Declares an empty final public class, with no fields or methods.
 */
public final class PlaceholderThree {
}
