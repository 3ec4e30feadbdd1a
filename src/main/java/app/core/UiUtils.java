package app.core;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.beltarex.wifimonitoringpro.R;

/**
 * Small helpers for pixel sizes, status colours and the location notice.
 */
public final class UiUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel, e.g. 8 dp at density 2.625 gives 21 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The status indicator's colours, one per StatusIndicator.ConnectionStatus in its order.
     */
    public static int[] getIndicatorStyle(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.status_connected),
                ContextCompat.getColor(context, R.color.status_router_offline),
                ContextCompat.getColor(context, R.color.status_not_connected)};
    }

    /**
     * Whether the connection details need the location notice: without location permission, or
     * with location services off, the system hides the network name and BSSID.
     */
    public static boolean isNoticeShown(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either condition alone shows the notice. Permission is checked first.
        return !PermissionChecker.hasLocationPermission(context)
                || !LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
