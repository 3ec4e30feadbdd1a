/*
 * Immutable holder for one int; the no-argument constructor stores 0.
 */
package app.core;

class ValueHolder {
    private final int value;

    int getValue() {
        return this.value;
    }

    ValueHolder() {
        this.value = 0;
    }

    ValueHolder(int value) {
        this.value = value;
    }
}
