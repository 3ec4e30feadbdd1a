/*
 * Answers whether the device currently has a connected active network, read from the system
 * connectivity service through the application instance.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beltarex.wifilib.MonitoringApplication;

public final class NetworkStatus {

    /**
     * Whether the device's active network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MonitoringApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the call gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
