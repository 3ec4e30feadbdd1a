/*
 * Asks the user to confirm deleting every log file. Both buttons go through onViewClicked, which
 * logs the choice as an analytics event and then calls dismissAfterAction. Only the OK button
 * calls LogFileStorage.deleteAll and, when the host is a PreferenceActivity, refreshes its
 * preference screen.
 */
package com.beltarex.wifilib.ui.dialogs;

import app.core.LogFileStorage;
import app.core.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.ui.activities.PreferenceActivity;
import com.beltarex.wifimonitoringpro.R;

/**
 * "Delete log files" dialog.
 */
public class DeleteLogFilesDialog extends ActionDialogFragment {
    public static DeleteLogFilesDialog newInstance() {
        DeleteLogFilesDialog fragment = new DeleteLogFilesDialog();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        fragment.setCancelable(true);
        return fragment;
    }

    @OnClick
    public void onViewClicked(View view) {
        // The no button only logs "Cancel"; any other id that reaches here skips both cases and
        // goes straight to dismissAfterAction.
        switch (view.getId()) {
            case R.id.dialog_no:
                Logger.logEvent("DeleteLogFilesDialogClicked", "button", "Cancel");
                break;
            case R.id.dialog_ok:
                // Files are deleted before the refresh, so the refreshed preference screen
                // reflects the empty log directory.
                LogFileStorage.deleteAll();

                FragmentActivity activity = getActivity();
                if (activity instanceof PreferenceActivity) {
                    PreferenceActivity preferenceActivity = (PreferenceActivity) activity;
                    preferenceActivity.refreshPreferenceFragment();
                }

                Logger.logEvent("DeleteLogFilesDialogClicked", "button", "OK");

                break;
        }

        // Runs for every click, so either button closes the dialog after its branch.
        dismissAfterAction(view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Delete log files' dialog shown");

        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return inflater.inflate(R.layout.dialog_delete_log_files, container, false);
    }
}
