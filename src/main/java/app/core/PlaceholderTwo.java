package app.core;

/**
 * Declares an empty final public class that has no members.
 */
public final class PlaceholderTwo {
}
