/*
 * Runs once the service binder arrives. It converts the raw binder into the client's interface
 * type and stores it on the owning ServiceClient, then signals that the service is attached and
 * clears the binding-in-progress flag. Finally it runs, in order, the tasks queued while
 * connecting.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

final class BinderConnectionTask extends ConnectionTask {
    final ServiceConnectionImpl owner;
    final IBinder binder;

    BinderConnectionTask(final ServiceConnectionImpl owner, final IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void deliverBinder() {
        ServiceClient.setService(this.owner.owner, (IInterface) ServiceClient.getBinderConverter(this.owner.owner).convert(this.binder));
        ServiceClient.onServiceAttached(this.owner.owner);
        // Binding is marked finished before the queued tasks run.
        ServiceClient.setBinding(this.owner.owner, false);

        // Run the tasks that were queued while the service was connecting.
        for (Runnable runnable : (List<Runnable>) ServiceClient.getPendingTasks(this.owner.owner)) {
            runnable.run();
        }

        // The list is cleared only after the loop ends, because removing entries while the
        // for-each walks the list would break the iteration.
        ServiceClient.getPendingTasks(this.owner.owner).clear();
    }
}
