package app.core;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface taking a name, arguments and a result callback.
 */
public interface ServiceCallbacks extends IInterface {

    /**
     * Both methods carry a name, a Bundle of arguments, and a callback for the reply.
     */
    void sendCommand(String command, Bundle commandArguments, ServiceResultCallback callback);

    void sendRequest(String request, Bundle requestArguments, ServiceResultCallback callback);
}
