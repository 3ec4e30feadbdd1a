/*
 * asInterface turns a binder into a ReferrerService: a null binder gives null, and a local object
 * registered under the install referrer descriptor that already implements ReferrerService is
 * returned as is. Any other binder is wrapped in a ReferrerServiceProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub for the install referrer service.
 */
public abstract class InstallReferrerServiceStub extends BinderStub implements ReferrerService {
    public static ReferrerService asInterface(final IBinder service) {
        if (service == null) {
            return null;
        }

        final IInterface iInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

        if (iInterface instanceof ReferrerService) {
            return (ReferrerService) iInterface;
        }

        return new ReferrerServiceProxy(service);
    }

    protected InstallReferrerServiceStub() {
        super(null);
    }
}
