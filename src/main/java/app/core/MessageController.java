/*
 * Drives a message panel made of an image, a text and an optional button, all found by id in the
 * view given to the constructor. show fills in and reveals the panel, hide collapses it, and clear
 * drops every view reference, after which show and hide fail on null. Two nested click listeners
 * supply button actions. One turns Wi-Fi on. The other checks the location settings and, when the
 * system reports the user can fix them, opens the resolution dialog.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

public class MessageController {
    private TextView button;
    private View buttonContainer;
    private ViewGroup container;
    private ImageView imageView;
    private TextView textView;

    /**
     * Turns Wi-Fi on through the application's WifiManager; the boolean result of setWifiEnabled
     * is ignored.
     */
    public static class EnableWifiClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WifiManager manager = (WifiManager) MonitoringApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            manager.setWifiEnabled(true);
        }
    }

    public static class ResolveClickListener implements View.OnClickListener {
        /**
         * The activity that starts the resolution dialog and receives its result under request
         * code 1.
         */
        final Activity activity;

        public ResolveClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Asks location settings to meet a balanced-power request with intervals of 10000 ms
            // and 5000 ms; setAlwaysShow forces the dialog to be shown when resolution is needed.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            LocationServices.getSettingsClient(MonitoringApplication.getInstance()).checkLocationSettings(builder.build())
                    .addOnCompleteListener(task -> tryResolve(task));
        }

        /**
         * A successful task returns normally and nothing more is done; only a failure with status
         * RESOLUTION_REQUIRED opens the system dialog.
         */
        private void tryResolve(Task<LocationSettingsResponse> task) {
            try {
                task.getResult(ApiException.class);
            } catch (ApiException e) {
                // The user can resolve the problem through a system dialog.
                if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    // If the intent cannot be sent or the exception is not resolvable, the catch
                    // drops the error and no dialog appears.
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(this.activity, 1);
                    } catch (IntentSender.SendIntentException | ClassCastException e2) {
                    }
                }
            }
        }
    }

    /**
     * The view must be a ViewGroup holding the image, text and buttonContainer ids, with the
     * button inside buttonContainer; otherwise the cast fails or a later call hits null.
     */
    public MessageController(View view) {
        this.container = (ViewGroup) view;
        this.imageView = this.container.findViewById(R.id.image);
        this.textView = this.container.findViewById(R.id.text);
        this.buttonContainer = this.container.findViewById(R.id.buttonContainer);
        this.button = this.buttonContainer.findViewById(R.id.button);
    }

    /**
     * After this, show and hide throw NullPointerException, so call it only once the panel will no
     * longer be used.
     */
    public void clear() {
        this.container = null;
        this.imageView = null;
        this.textView = null;
        this.buttonContainer = null;
        this.button = null;
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the panel also gives up its layout space.
        this.container.setVisibility(View.GONE);
    }

    public void show(int textId, int drawableId, int buttonTextId, View.OnClickListener clickListener) {
        this.container.setVisibility(View.VISIBLE);
        this.textView.setText(textId);
        this.imageView.setImageResource(drawableId);
        // A buttonTextId of 0 means no button: the container is hidden and its previous listener
        // stays attached. Any other id shows the container and sets the listener on the container
        // rather than on the button itself.
        if (buttonTextId != 0) {
            this.buttonContainer.setVisibility(View.VISIBLE);
            this.button.setText(buttonTextId);
            this.buttonContainer.setOnClickListener(clickListener);
            return;
        }
        this.buttonContainer.setVisibility(View.GONE);
    }
}
