package app.core;

/**
 * Declares an empty final public class with no members at all.
 */
public final class PlaceholderOne {
}
