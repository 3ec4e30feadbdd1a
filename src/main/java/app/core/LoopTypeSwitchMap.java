/*
 * Maps the ordinal of each LoopType constant to a fixed case number from 1 to 8, so code can
 * switch on small ints. The table is filled once by the static initializer when the class loads.
 */
package app.core;

final class LoopTypeSwitchMap {
    /**
     * The array is sized from values(), so every ordinal has a slot. Ordinals left unassigned keep
     * the default 0, which no listed constant uses.
     */
    static final int[] CASE_BY_ORDINAL = new int[LoopType.values().length];

    static {
        // Each assignment has its own try block. If a named constant is missing at run time and
        // NoSuchFieldError is thrown, only that entry stays 0 and the remaining entries are still
        // filled.
        try {
            CASE_BY_ORDINAL[LoopType.FOR_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_IN_CONST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_IN_LET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_LET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_OF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_OF_CONST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.FOR_OF_LET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            CASE_BY_ORDINAL[LoopType.WHILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
