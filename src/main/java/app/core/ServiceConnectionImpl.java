/*
 * Forwards service binding callbacks to ConnectionManager. Each connect or disconnect is logged,
 * then handled by a task posted to the owner's handler, so the work runs on that handler's thread
 * and not inside the callback. On connect, BinderConnectionTask receives the binder; on
 * disconnect, ResetAction runs.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
  final ConnectionManager owner;

  ServiceConnectionImpl(final ConnectionManager manager, final ConnectionMarker marker) {
    this.owner = manager;
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder service) {
    ConnectionManager.getLogger(this.owner).log("ServiceConnectionImpl.onServiceConnected(%s)", name);
    this.owner.getHandler().post(new BinderConnectionTask(this, service));
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    ConnectionManager.getLogger(this.owner).log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    this.owner.getHandler().post(new ResetAction(this));
  }
}
