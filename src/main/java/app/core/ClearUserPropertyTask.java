package app.core;

import android.os.Bundle;

final class ClearUserPropertyTask extends MeasurementSdkClient.Task {
  private final MeasurementSdkClient owner;
  
  ClearUserPropertyTask(MeasurementSdkClient client, String paramString1, String paramString2, Bundle paramBundle) {
    client.super();
    this.owner = client;
    this.origin = paramString1;
    this.name = paramString2;
    this.params = paramBundle;
  }
  
  private final Bundle params;
  
  private final String name;
  
  private final String origin;
  
  @Override
  final void execute() {
    (AvailabilityUtils.requireNonNull(MeasurementSdkClient.getService(this.owner))).clearConditionalUserProperty(this.origin, this.name, this.params);
  }
}
