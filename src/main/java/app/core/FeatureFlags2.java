/*
 * Declares four boolean feature checks for an implementation to answer.
 */
package app.core;

public interface FeatureFlags2 {
    boolean isFirstFlagEnabled();

    boolean isSecondFlagEnabled();

    boolean isThirdFlagEnabled();

    boolean isFourthFlagEnabled();

}
