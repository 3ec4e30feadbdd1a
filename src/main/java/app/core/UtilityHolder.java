/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package app.core;

public final class UtilityHolder {
    private UtilityHolder() {}
}
