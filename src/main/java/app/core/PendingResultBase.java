/*
 * Generic base type whose nested callback interface receives a Status.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public abstract class PendingResultBase<R extends ApiResult> {
    public interface StatusCallback {
        void onStatus(final Status status);
    }
}
