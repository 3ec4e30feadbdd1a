/*
 * Client-side binder proxy that sends requests to a remote object under a fixed interface
 * descriptor. Transaction code 2 reads back an int. Transaction code 1 reads back a strong binder
 * and wraps it through WrappedObject.Stub.asInterface. Each reply parcel is recycled after its
 * value is read.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BinderProxyBase implements CertDataSource {

    CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getRemoteHashCode() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainData());
        int remoteHashCode = reply.readInt();
        reply.recycle();
        return remoteHashCode;
    }

    @Override
    public final WrappedObject getWrappedBytes() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainData());
        WrappedObject certData = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return certData;
    }
}
