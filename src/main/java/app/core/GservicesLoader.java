/*
 * Process-wide loader that reads string values by key from the Gservices store. The first
 * getInstance call decides its shape: with the read permission it keeps the context and registers
 * a content observer on the store URI; without it, every load returns null. reset unregisters that
 * observer and drops the singleton so the next call checks the permission again.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

final class GservicesLoader implements ValueLoader {
    private static GservicesLoader instance;
    private final Context context;
    private final ContentObserver observer;

    private GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    private final String readGservice(String key) {
        Context context = this.context;
        // No read happens without a context or when ContextChecks reports it restricted; null is
        // returned then.
        if (context != null && !ContextChecks.isRestricted(context)) {
            try {
                return SupplierRunner.run(() -> GservicesStore.getString(this.context.getContentResolver(), key, null));
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                // These failures are logged and turned into a null result rather than thrown to
                // the caller.
                Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            }
        }
        return null;
    }

    static GservicesLoader getInstance(Context context) {
        GservicesLoader gservicesLoader;
        synchronized (GservicesLoader.class) {
            // Later calls reuse the existing instance and ignore their context argument.
            if (instance == null) {
                instance = PermissionHelper.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                        ? new GservicesLoader(context) : new GservicesLoader();
            }
            gservicesLoader = instance;
        }
        return gservicesLoader;
    }

    static synchronized void reset() {
        synchronized (GservicesLoader.class) {
            Context context;
            if (!(instance == null || (context = instance.context) == null || instance.observer == null)) {
                context.getContentResolver().unregisterContentObserver(instance.observer);
            }
            instance = null;
        }
    }

    @Override
    public final Object load(String key) {
        return readGservice(key);
    }

    private GservicesLoader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        context.getContentResolver().registerContentObserver(GservicesStore.CONTENT_URI, true, this.observer);
    }
}
