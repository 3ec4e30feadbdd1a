/*
 * A client task that asks the bound measurement service to clear one conditional user property,
 * identified by origin and name, and passes the params bundle along.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

final class ClearUserPropertyTask extends MeasurementSdkClient.Task {
  private final MeasurementSdkClient owner;
  
  ClearUserPropertyTask(MeasurementSdkClient client, String origin, String name, Bundle params) {
    // Ties the inner Task to this client instance; it has to be the first statement in the
    // constructor.
    client.super();
    this.owner = client;
    this.origin = origin;
    this.name = name;
    this.params = params;
  }
  
  private final Bundle params;
  
  private final String name;
  
  private final String origin;
  
  /**
   * checkNotNull throws when the service is not bound, so this task must only run after the
   * connection exists.
   */
  @Override
  final void execute() {
    (Preconditions.checkNotNull(MeasurementSdkClient.getService(this.owner))).clearConditionalUserProperty(this.origin, this.name, this.params);
  }
}
