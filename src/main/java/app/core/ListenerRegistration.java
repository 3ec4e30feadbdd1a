/*
 * Task run through MeasurementClient that registers the stored listener on the client's service.
 * checkNotNull throws if no service is there when execute runs.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

final class ListenerRegistration extends MeasurementClient.Task {
    private final MeasurementClient.EventListenerAdapter listener;
    private final MeasurementClient outer;

    ListenerRegistration(MeasurementClient outer, MeasurementClient.EventListenerAdapter listener) {
        // An inner-class supertype needs its enclosing instance, supplied here.
        outer.super();
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    final void execute() {
        Preconditions.checkNotNull(MeasurementClient.getService(outer)).registerOnMeasurementEventListener(listener);
    }
}
