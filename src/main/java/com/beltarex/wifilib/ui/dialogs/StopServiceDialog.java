/*
 * Shows a non-cancelable dialog that asks whether to stop the monitoring service on exit, and then
 * finishes the host activity. The OK button stops MonitoringService, while No leaves it running.
 * If the remember box is ticked, either choice is also saved as the app's exit action. Clicks
 * reach onViewClicked through the generated view binding.
 */
package com.beltarex.wifilib.ui.dialogs;

import common.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.AppSettings;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifimonitoringpro.R;

public class StopServiceDialog extends ActionDialogFragment {

	@BindView(R.id.dialog_remember_my_choice)
	CheckBox dialogRememberMyChoice;

	public static StopServiceDialog newInstance() {
		StopServiceDialog dialog = new StopServiceDialog();
		dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// Back presses and outside taps do not dismiss it, so one of the two buttons is the only
		// way out.
		dialog.setCancelable(false);
		return dialog;
	}

	private void saveExitChoice(boolean ok) {
		// Returns early when getView() is null, so no setting is written in that case.
		if (getView() == null) {
			return;
		}
		// A setting is written only when the box is ticked; otherwise the stored exit action stays
		// unchanged.
		if (dialogRememberMyChoice.isChecked()) {
			if (ok) {
				MonitoringApplication.getSettings().setExitAction(AppSettings.ExitAction.STOP_SERVICE);
			} else {
				MonitoringApplication.getSettings().setExitAction(AppSettings.ExitAction.KEEP_SERVICE);
			}
		}
	}

	@OnClick
	public void onViewClicked(View v) {
		FragmentActivity activity = getActivity();
		switch (v.getId()) {
			case R.id.dialog_ok:
				// The event label combines button and checkbox: OK with the box ticked logs
				// "AlwaysOK", and unticked logs "OK".
				AnalyticsLogger.logEvent("StopServiceDialogClicked", dialogRememberMyChoice.isChecked() ? "AlwaysOK" : "OK");
				saveExitChoice(true);
				FirebaseCrashlytics.getInstance().log("User selected to stop service on exit");
				// The stop request uses the application as its context, so it does not depend on
				// this dialog still being attached.
				MonitoringApplication.getInstance().stopService(new Intent(MonitoringApplication.getInstance(), MonitoringService.class));
				if (activity != null) {
					// The activity is read before the switch; when it is null the stop still
					// happens, but nothing is finished. The finish runs 150 ms later on the
					// clicked view's queue.
					v.postDelayed(activity::finish, 150);
				}
				break;
			case R.id.dialog_no:
				AnalyticsLogger.logEvent("StopServiceDialogClicked", dialogRememberMyChoice.isChecked() ? "AlwaysNo" : "No");
				saveExitChoice(false);
				FirebaseCrashlytics.getInstance().log("User selected to keep service running on exit");
				if (activity != null) {
					v.postDelayed(activity::finish, 150);
				}
				break;
		}
		// This runs after either button, and for any other id too, because the switch has no
		// default.
		dismissAfterAction(v);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		FirebaseCrashlytics.getInstance().log("'Stop service' dialog shown");
		requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		return inflater.inflate(R.layout.dialog_stop_service, container, false);
	}
}
