/*
 * Shows or hides a message panel made of an icon, a text and an optional action button. It also
 * supplies two button actions: one switches Wi-Fi on, and the other checks the device location
 * settings and, where the services offer a fix, asks the user to apply it. The constructor keeps
 * the root view and binds the child views, and show and hide toggle the root's visibility. Release
 * drops the root and the bindings, after which neither show nor hide may be called.
 */
package com.beltarex.wifilib.ui.viewholders;

import common.Task;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

public class MessageViewHolder {

    private final Unbinder unbinder;

    /**
     * The root view passed to the constructor. It must be a ViewGroup or the constructor's cast
     * throws, and release sets it to null.
     */
    private ViewGroup container;

    @BindView(R.id.message_image)
    ImageView image;

    @BindView(R.id.message_text)
    TextView text;

    @BindView(R.id.message_button_container)
    View buttonContainer;

    @BindView(R.id.message_button)
    TextView button;

    public MessageViewHolder(final View view) {
        this.container = (ViewGroup) view;
        this.unbinder = ButterKnife.bind(this, view);
    }

    public void release() {
        this.container = null;
        this.unbinder.unbind();
    }

    public void hide() {
        this.container.setVisibility(View.GONE);
    }

    /**
     * A buttonTextResId of 0 hides the button row; any other value shows the row with that text
     * and the given listener. For example, show(text, icon, 0, listener) leaves the listener
     * unused.
     */
    public void show(@StringRes final int textResId,
                     @DrawableRes final int iconResId,
                     @StringRes final int buttonTextResId,
                     final View.OnClickListener buttonClickListener) {
        this.container.setVisibility(View.VISIBLE);
        this.text.setText(textResId);
        this.image.setImageResource(iconResId);
        if (buttonTextResId != 0) {
            this.buttonContainer.setVisibility(View.VISIBLE);
            this.button.setText(buttonTextResId);
            // The listener goes on the row container, so a tap anywhere in the row triggers it.
            // When a later call hides the row, the earlier listener stays attached.
            this.buttonContainer.setOnClickListener(buttonClickListener);
        }
        else {
            this.buttonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Switches Wi-Fi on through the application context's WifiManager; the boolean returned by
     * setWifiEnabled is ignored.
     */
    public static class WifiEnableClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            ((WifiManager) MonitoringApplication.getInstance()
                    .getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE))
                    .setWifiEnabled(true);
        }
    }

    public static class LocationSettingsClickListener implements View.OnClickListener {

        /**
         * The activity that starts the resolution dialog and receives its result.
         */
        final Activity activity;

        @SuppressWarnings("WeakerAccess")
        public LocationSettingsClickListener(@NonNull final Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns quietly on success and on any status other than RESOLUTION_REQUIRED; only that
         * status starts a dialog.
         */
        private void resolveLocationSettings(@NonNull final Task<?> locationSettingsResult) {
            try {
                locationSettingsResult.getResult(ApiException.class);
            } catch (final ApiException exception) {
                // the settings can be fixed by showing the user a dialog
                if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    // The dialog is started with request code 2, so its outcome reaches the
                    // activity's onActivityResult under that code. The cast fails, and is caught,
                    // if the exception is not resolvable.
                    try {
                        ((ResolvableApiException) exception).startResolutionForResult(this.activity, 2);
                    } catch (final IntentSender.SendIntentException | ClassCastException e) {
                        // the dialog could not be shown; nothing else to do
                    }
                }
            }
        }

        @Override
        public void onClick(final View view) {
            // A new client is built and connected on every tap; the completion listener below
            // disconnects it.
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(MonitoringApplication.getInstance())
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient.connect();

            // A balanced-power request with a 10 s interval and a 5 s fastest interval describes
            // the location needs that the settings are checked against.
            final LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);

            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            // Marks location as required for continuing, which changes how the settings dialog
            // presents the request.
            builder.setAlwaysShow(true);

            final Task<?> locationSettings = LocationServices.getSettingsClient(
                    MonitoringApplication.getInstance()).checkLocationSettings(builder.build());
            // The check runs asynchronously; resolution happens only when the task completes.
            // The client is disconnected once the check is done, so taps do not pile up connections.
            locationSettings.addOnCompleteListener(locationSettingsResult -> {
                googleApiClient.disconnect();
                resolveLocationSettings(locationSettingsResult);
            });
        }
    }
}
