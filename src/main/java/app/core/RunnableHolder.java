/*
 * A mutable box whose public action field callers may set or replace.
 */
package app.core;

public final class RunnableHolder {

    public Runnable action;
}
