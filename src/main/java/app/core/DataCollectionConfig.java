/*
 * Decides once, in the constructor, whether data collection is enabled: a flag stored in a per-key
 * private preferences file wins, then the manifest meta-data entry of the same name, then a
 * default of true. The result is cached in dataCollectionEnabled, which isDataCollectionEnabled
 * returns under the instance lock; no method here writes it again, so an existing instance does
 * not see later preference changes.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Reads the data collection enabled flag from shared preferences or the manifest.
 */
public class DataCollectionConfig {

  private static final String AUTO_DATA_COLLECTION_ENABLED_META_DATA_FLAG =
      "firebase_data_collection_default_enabled";

  private final Context context;
  private final SharedPreferences preferences;
  private final CollectionPolicy collectionPolicy;

  /** Reads the stored flag, falling back to the manifest metadata. */
  public DataCollectionConfig(Context context, String persistenceKey, CollectionPolicy collectionPolicy) {

    // From Android N the context is swapped for device-protected storage, so these preferences can
    // be read before the user first unlocks the device; older versions keep the context passed in.
    this.context = getSafeContext(context);

    // persistenceKey is appended to the file name, so each key gets its own file and instances
    // built with the same key read the same one.
    preferences =
        this.context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

    this.collectionPolicy = collectionPolicy;

    // Runs last because both readers use the preferences and context assigned above.
    dataCollectionEnabled = readStoredCollectionEnabled();
  }

  private boolean readStoredCollectionEnabled() {
    if (preferences.contains(AUTO_DATA_COLLECTION_ENABLED_META_DATA_FLAG)) {
      // The default of true is never reached here, since contains was checked first.
      return preferences.getBoolean(AUTO_DATA_COLLECTION_ENABLED_META_DATA_FLAG, true);
    } else {
      return readManifestCollectionEnabled();
    }
  }

  private boolean readManifestCollectionEnabled() {
    try {
      final PackageManager packageManager = context.getPackageManager();

      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(AUTO_DATA_COLLECTION_ENABLED_META_DATA_FLAG)) {
          return applicationInfo.metaData.getBoolean(
              AUTO_DATA_COLLECTION_ENABLED_META_DATA_FLAG);
        }
      }
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      // Data collection is enabled by default.
    }
    return true;
  }

  /** Whether data collection is enabled. */
  private boolean dataCollectionEnabled;

  private static Context getSafeContext(final Context applicationContext) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return applicationContext;
    }

    return ContextCompat.createDeviceProtectedStorageContext(applicationContext);
  }

  /** Get whether or not collection is enabled. */
  public synchronized boolean isDataCollectionEnabled() {
    return dataCollectionEnabled;
  }

}
