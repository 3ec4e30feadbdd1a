/*
 * Sends asset pack extraction callbacks across a binder. Each method writes its Bundle arguments,
 * in order, into a fresh parcel, then issues a transaction whose code selects the callback: 2 for
 * onProgress, 3 for onStart and 4 for onComplete.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackCallbackProxy extends ServiceBinderProxy {
    AssetPackCallbackProxy(IBinder iBinder) {
        // The descriptor string passed to the base class names the remote interface these
        // transactions target.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void onStart(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelCompat.writeParcelable(parcel, bundle);
        transact(3, parcel);
    }

    public final void onProgress(Bundle bundle, Bundle bundle2) {
        Parcel parcel = obtainParcel();
        ParcelCompat.writeParcelable(parcel, bundle);
        ParcelCompat.writeParcelable(parcel, bundle2);
        transact(2, parcel);
    }

    public final void onComplete(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelCompat.writeParcelable(parcel, bundle);
        transact(4, parcel);
    }

}
