/*
 * Builds a TelemetryClient for a context. It uses ClientOptions.DEFAULT unless the caller passes
 * its own options.
 */
package app.core;

import android.content.Context;

public class ServiceFactory {
    public static TelemetryService create(final Context ctx) {
        return createWithOptions(ctx, ClientOptions.DEFAULT);
    }

    public static TelemetryService createWithOptions(final Context ctx, final ClientOptions options) {
        return new TelemetryClient(ctx, options);
    }
}
