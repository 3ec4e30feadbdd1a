package app.core;

import android.content.Context;
import android.os.Looper;

final class ConnectionFactory extends ClientApi.Builder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ConnectionSettings settings,
            Object options, ConnectionCallbacks callbacks, ResultCallback failureListener) {
        ClientOptions clientOptions = (ClientOptions) options;
        return new ConnectionClient(context, looper, settings, clientOptions, callbacks, failureListener);
    }
}
