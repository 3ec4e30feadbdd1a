/*
 * Declares an IInterface-based callback contract for reporting start, progress, data, results,
 * status changes, errors and termination. Most callbacks carry Bundle arguments, and onList takes
 * a raw List.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ICallbackService extends IInterface {
    void onCancelled(Bundle extras);
    void onData(Bundle data, Bundle extras);
    void onDone(Bundle data, Bundle extras);
    void onError(int errorCode, Bundle extras);
    void onEvent(int eventId, Bundle extras);
    void onInitialized(Bundle data, Bundle extras);
    void onList(List data);
    void onProgress(Bundle data, Bundle extras);
    void onResponse(Bundle data, Bundle extras);
    void onResult(Bundle data, Bundle extras);
    void onStarted(Bundle extras);
    void onStatusChanged(int status, Bundle extras);
    void onTerminated(Bundle data, Bundle extras);
}
