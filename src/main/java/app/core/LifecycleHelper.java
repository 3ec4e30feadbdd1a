package app.core;

public final class LifecycleHelper {

    /**
     * Ignores its argument and always returns the shared empty extras.
     */
    public static ViewModelExtras getLifecycleState(androidx.lifecycle.c c) {
        return ViewModelExtras.Empty.INSTANCE;
    }
}
