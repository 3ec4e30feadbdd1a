package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;

/**
 * Dialog asking whether to keep the monitoring service running or stop it on exit.
 */
public class StopServiceDialog extends DialogFragment {

    private StopServiceDialogBinding binding;

    /**
     * Creates a new instance of the StopServiceDialog.
     *
     * @return a new StopServiceDialog instance
     */
    public static StopServiceDialog newInstance() {
        StopServiceDialog fragment = new StopServiceDialog();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Handles the "keep service running" button click.
     * Updates preferences, logs the action, and finishes the activity.
     *
     * @param view the button view that was clicked
     */
    private void onKeepServiceClicked(View view) {
        // The logged value tells a one-time choice apart from one made with the "always" checkbox
        // checked.
        Logger.logEvent("stop_service_dialog_button_clicked", "button_type", binding.alwaysCheckBox.isChecked() ? "always_no" : "no");
        updateServicePreference(false);
        Logger.log("User selected to keep service running on exit");
        // requireActivity() is evaluated now, so the delayed finish targets the activity held at click time.
        binding.getRoot().postDelayed(requireActivity()::finish, 150L);
        dismiss();
    }

    /**
     * Handles the "stop service" button click.
     * Updates preferences, logs the action, stops the monitoring service, and finishes the activity.
     *
     * @param view the button view that was clicked
     */
    private void onStopServiceClicked(View view) {
        Logger.logEvent("stop_service_dialog_button_clicked", "button_type", binding.alwaysCheckBox.isChecked() ? "always_oK" : "ok");
        updateServicePreference(true);
        Logger.log("User selected to stop service on exit");
        // The service is stopped before the delayed finish is posted.
        MonitoringApplication.getInstance().stopService(new Intent(MonitoringApplication.getInstance(), MonitoringService.class));
        binding.getRoot().postDelayed(requireActivity()::finish, 150L);
        dismiss();
    }

    /**
     * Updates the service preference based on user's "always do this" choice.
     * Only saves the preference if the user checked the checkbox.
     *
     * @param shouldStopService true if service should be stopped, false if it should be kept running
     */
    private void updateServicePreference(boolean shouldStopService) {
        // If the checkbox is unchecked, the stored stop-service mode is left as it is.
        if (binding.alwaysCheckBox.isChecked()) {
            if (shouldStopService) {
                MonitoringApplication.getAppPreferences().setStopServiceOnExit(AppPreferences.StopServiceMode.STOP_SERVICE);
            } else {
                MonitoringApplication.getAppPreferences().setStopServiceOnExit(AppPreferences.StopServiceMode.KEEP_SERVICE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("'Stop service' dialog shown");
        // A transparent background means only the inflated layout is visible.
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding = StopServiceDialogBinding.inflate(inflater, container, false);
        binding.keepButton.setOnClickListener(this::onKeepServiceClicked);
        binding.stopButton.setOnClickListener(this::onStopServiceClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The click handlers read the binding, so they must not run after this point.
        binding = null;
    }
}
