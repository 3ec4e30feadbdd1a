/*
 * Builds the API client by casting the untyped options to ClientOptions and passing them, with
 * every other argument unchanged, to a new ConnectionClient.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class ConnectionFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ConnectionSettings settings,
            Object options, ConnectionCallbacks callbacks, ResultCallback failureListener) {
        // A non-null options object of any other type makes this cast throw ClassCastException.
        ClientOptions clientOptions = (ClientOptions) options;
        return new ConnectionClient(context, looper, settings, clientOptions, callbacks, failureListener);
    }
}
