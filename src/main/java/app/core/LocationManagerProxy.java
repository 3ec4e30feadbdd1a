/*
 * Forwards a location update request over a binder as transaction 63. It writes the request, then
 * the callback interface, then a null string.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client-side proxy for the location manager service.
 */
public final class LocationManagerProxy extends BinderProxy implements LocationService {
    LocationManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void requestLocationUpdates(SettingsRequest request, LocationCallback locationCallback, String str) {
        // The receiving side reads the parcel in write order, so these writes must keep their
        // sequence.
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeInterface(parcel, locationCallback);
        parcel.writeString(null);
        transact(63, parcel);
    }
}
