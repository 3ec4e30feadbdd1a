/*
 * Client-side proxy that calls a remote binder service through numbered transactions. Code 1 sends
 * no arguments and reads back a string; code 2 sends a boolean and reads back a boolean. Each call
 * takes a request parcel from the base class, transacts, copies the value out of the reply and
 * recycles the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdProxy implements AdvertisingIdService {
    AdvertisingIdServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(final boolean send) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeBoolean(request, true);

        // Transaction code 2 replies with a single boolean, read with the same helper that encodes
        // booleans on the way out.
        final Parcel out = this.transactAndRead(2, request);
        final boolean enabled = ParcelUtils.readBoolean(out);
        // The value is copied into a local before recycling, because a recycled parcel must not be
        // read.
        out.recycle();

        return enabled;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // Transaction code 1 sends the request parcel exactly as obtained, with nothing appended,
        // and its reply holds one string.
        final Parcel out = this.transactAndRead(1, this.obtainRequestParcel());
        final String id = out.readString();
        out.recycle();

        return id;
    }
}
