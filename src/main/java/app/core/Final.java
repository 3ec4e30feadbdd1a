/*
 * Declares an empty, non-extendable class with nothing declared in its body.
 */
package app.core;

public final class Final {}
