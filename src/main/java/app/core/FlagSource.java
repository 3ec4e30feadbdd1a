/*
 * Declares two boolean options that an implementation answers independently.
 */
package app.core;

public interface FlagSource {
    boolean isFirstOption();

    boolean isSecondOption();
}
