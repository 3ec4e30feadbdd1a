package app.core;

/**
 * Checked exception that only carries the thrown cause, which a caller must declare or catch.
 */
public final class WrappedException2 extends Exception {
    public WrappedException2(Throwable thrown) {
        super(thrown);
    }
}
