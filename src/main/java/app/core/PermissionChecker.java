package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks the location permission that Wi-Fi scan results and the monitoring service need.
 */
public final class PermissionChecker {

    /**
     * Only fine location counts; a grant of coarse location alone returns false.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when a permission request's results hold at least one result and all are granted; an
     * empty array means the request was cancelled.
     */
    public static boolean areAllGranted(int[] grantResults) {
        // A null array is treated like the empty result of a cancelled request.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static helpers only; no instances.
     */
    private PermissionChecker() {
    }
}
