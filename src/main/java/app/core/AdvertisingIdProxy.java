/*
 * Base for binder client proxies. A subclass gets a request from obtainRequestParcel, which writes
 * the interface token first, fills in its arguments, then passes the parcel to transactAndRead,
 * which sends it over the stored binder and returns the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {
  private final IBinder binder;

  private final String descriptor;

  protected AdvertisingIdProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    // The passed descriptor is not used; the advertising id service's is always written.
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * The request parcel is recycled in every case. On a RuntimeException the reply is recycled
   * before rethrowing; on success the caller owns the returned reply and must recycle it.
   */
  protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply, so a returned reply holds a
      // normal result.
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  protected final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
}
