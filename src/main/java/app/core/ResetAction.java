/*
 * Runs as a ConnectionTask that resets ConnectionManager state for its owner's owner: it clears
 * the stored state, sets the service to null, then marks it as not connected.
 */
package app.core;

final class ResetAction
        extends ConnectionTask {
    final ServiceConnectionImpl owner;

    ResetAction(ServiceConnectionImpl serviceConnectionImpl) {
        owner = serviceConnectionImpl;
    }

    @Override
    public final void run() {
        ConnectionManager.clearState(owner.owner);
        ConnectionManager.setService(owner.owner, null);

        ConnectionManager.setConnected(owner.owner, false);
    }
}
