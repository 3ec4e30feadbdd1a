/*
 * Shows a cancelable prompt asking the user to update the app. Whichever way it closes (update
 * button, cancel button, or a back press or outside touch), the latest known version is saved as
 * the dismissed version in settings. The update button also tries to open the app's store page
 * with a view intent, and shows an error message through the hosting ViewPagerActivity when no app
 * can handle it. Button clicks reach onViewClicked through the view binding, are logged to
 * analytics, and then dismiss the dialog.
 */
package com.beltarex.wifilib.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import lib.shared.common.StoreType;
import lib.shared.common.utils.AnalyticsLogger;
import lib.shared.common.utils.StoreUrls;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.ui.activities.ViewPagerActivity;
import com.beltarex.wifimonitoringpro.R;

public class AppUpdateDialog extends BaseDialogFragment {

    /**
     * Create a view intent
     *
     * @param urlAddress
     *            to view
     * @return intent
     */
    @NonNull
    private static Intent createViewIntent(@NonNull final String urlAddress) {
        Uri uri = Uri.parse(urlAddress);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
        // activity. setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Open application's page in Store app
     *
     * @param context
     *            context
     */
    private void openAppStore(@NonNull final Context context) {
        // The store URL is built from the running application's package name, so it points at
        // whichever package this build is installed as.
        String storeOverlayUrl = StoreUrls.getAppUrl(StoreType.Store, MonitoringApplication.getInstance().getPackageName());
        final Intent intent = createViewIntent(storeOverlayUrl);

        // if there's an app to handle the intent open it
        if (intent.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            final FragmentActivity activity = getActivity();
            // The error is shown only when the host is a ViewPagerActivity; under any other host
            // the failure passes silently.
            if (activity instanceof ViewPagerActivity) {
                ((ViewPagerActivity) activity).showMessage(R.string.error_occurred);
            }
        }
    }

    /**
     * Instantiates new instance of this dialog
     *
     * @return dialog
     */
    @NonNull
    public static AppUpdateDialog newInstance() {
        AppUpdateDialog dialog = new AppUpdateDialog();
        // Being cancelable lets a back press or an outside touch close the dialog, which goes
        // through onCancel and still records the dismissal.
        dialog.setCancelable(true);
        return dialog;
    }

    @OnClick({ R.id.dialog_cancel, R.id.dialog_update })
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.dialog_update:
                // remember the version this dialog was dismissed for
                MonitoringApplication.getSettings().setDismissedVersion(MonitoringApplication.getSettings().getLatestVersion());
                // open the store to update the app
                openAppStore(view.getContext());

                // This event is logged even when no store app could be opened.
                AnalyticsLogger.logEvent("AppUpdateDialogClicked", "OK");
                break;

            case R.id.dialog_cancel:
                // remember the version this dialog was dismissed for
                MonitoringApplication.getSettings().setDismissedVersion(MonitoringApplication.getSettings().getLatestVersion());

                AnalyticsLogger.logEvent("AppUpdateDialogClicked", "No");
                break;
        }
        // dismissDialog runs after the switch for every view id, including an id that matches
        // neither case.
        dismissDialog(view);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // onCancel handles closing by back press or outside touch; button clicks record the
        // dismissal in onViewClicked instead.
        super.onCancel(dialog);
        // remember the version this dialog was dismissed for
        MonitoringApplication.getSettings().setDismissedVersion(MonitoringApplication.getSettings().getLatestVersion());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This breadcrumb is added each time the dialog's view is created.
        FirebaseCrashlytics.getInstance().log("'App update' dialog shown");
        return inflater.inflate(R.layout.dialog_app_update, container, false);
    }
}
