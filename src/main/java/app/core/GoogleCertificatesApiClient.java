/*
 * A client-side Binder proxy for a certificate-checking service. Each method gets a data parcel,
 * writes its arguments, sends it with a fixed transaction code, reads the reply and recycles it.
 * The codes 5 to 8 must match the numbering on the service side, so changing one breaks the call
 * it carries.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiClient extends BaseBinderProxy implements GoogleCertificatesApi {
  GoogleCertificatesApiClient(IBinder iBinder) {
    // Hands the binder and the remote interface's descriptor to the base proxy.
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }
  
  @Override
  public final CertificateQueryResult queryCertificates(CertificateQueryRequest request) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelable(parcel, request);
    // From here on the variable holds the reply parcel, and the recycle below applies to that
    // reply.
    parcel = transactAndRead(8, parcel);
    CertificateQueryResult result = (CertificateQueryResult)ParcelHelper.createParcelable(parcel, CertificateQueryResult.CREATOR);
    parcel.recycle();
    return result;
  }
  
  @Override
  public final boolean verifyCertificate(CertificateCheckRequest checkRequest, RemoteObjectWrapper wrapper) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelable(parcel, checkRequest);
    // Writes the wrapper as a strong binder interface after the request; the remote side reads the
    // arguments in this order.
    ParcelHelper.writeStrongInterface(parcel, wrapper);
    parcel = transactAndRead(5, parcel);
    boolean result = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return result;
  }
  
  @Override
  public final boolean hasCertificates() throws RemoteException {
    // Takes no arguments, so an empty data parcel goes out with code 7 and only a boolean is read
    // back.
    Parcel parcel = transactAndRead(7, obtainData());
    boolean result = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return result;
  }
  
  @Override
  public final CertificateQueryResult queryCertificatesByPackage(CertificateQueryRequest request) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelable(parcel, request);
    parcel = transactAndRead(6, parcel);
    CertificateQueryResult result = (CertificateQueryResult)ParcelHelper.createParcelable(parcel, CertificateQueryResult.CREATOR);
    parcel.recycle();
    return result;
  }
}
