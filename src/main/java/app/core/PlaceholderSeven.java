/*
 * Final class declaring no members at all, so nothing to call.
 */
package app.core;

public final class PlaceholderSeven {
}
