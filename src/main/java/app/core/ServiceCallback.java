package app.core;

import android.os.IInterface;

/**
 * Service callback interface for result delivery
 */
public interface ServiceCallback extends IInterface {
    /**
     * As an IInterface, every implementation must also provide asBinder.
     */
    void onResultReceived(ServiceResult resultCode, ServiceResultData debugBundle);
}
