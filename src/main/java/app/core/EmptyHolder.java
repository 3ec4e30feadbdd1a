/*
 * Final class with no members, no state and no behavior.
 */
package app.core;

public final class EmptyHolder {
}
