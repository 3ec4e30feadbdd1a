/*
 * MeasurementProxy task that asks the proxy's service for the current screen class, handing the
 * answer to the callback; on failure the callback receives null instead.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

final class ScreenClassReporter extends MeasurementProxy.Task {
    private final MeasurementProxy owner;
    private final BundleReceiver callback;

    ScreenClassReporter(MeasurementProxy owner, BundleReceiver callback) {
        // Task is an inner class of MeasurementProxy, so it needs the owner as its enclosing
        // instance.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() {
        Preconditions.checkNotNull(MeasurementProxy.getService(this.owner)).getCurrentScreenClass(this.callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.receive(null);
    }
}
