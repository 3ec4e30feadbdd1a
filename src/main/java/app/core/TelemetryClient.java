/*
 * Provides an API client that sends a TelemetryRecord as a task. submitTelemetry builds a call
 * that requires the clientTelemetry feature, turns off automatic resolution of missing features,
 * wraps the record in LogTelemetryCall and passes it to runTask. The key, builder and descriptor
 * are built once when the class is initialized, so every constructor passes the same apiSpec.
 */
package app.core;

import android.content.Context;

public final class TelemetryClient extends ApiClientBase implements TelemetryLogger
{
  private static final ApiDescriptor.ClientKey clientKey;
  private static final ApiDescriptor.BaseClientBuilder clientBuilder;
  private static final ApiDescriptor apiSpec;

  public TelemetryClient(Context context, ClientOptions options) {
    super(context, apiSpec, options, ApiClientBase.Settings.DEFAULT_SETTINGS);
  }

  static
  {
    clientKey = new ApiDescriptor.ClientKey<>();
    clientBuilder = new ConnectionFactory();
    apiSpec = new ApiDescriptor<>("ClientTelemetry.API", clientBuilder, clientKey);
  }

  @Override
  public final PendingTask<Void> submitTelemetry(TelemetryRecord record) {
    com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
    builder.setFeatures(TelemetryFeatures.clientTelemetry);
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new LogTelemetryCall(record));
    return runTask(builder.build());
  }

  public static final int NO_FLAGS = 0;
}
