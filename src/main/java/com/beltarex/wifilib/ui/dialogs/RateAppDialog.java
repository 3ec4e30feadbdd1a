package com.beltarex.wifilib.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import lib.shared.common.StoreType;
import lib.shared.common.utils.AnalyticsLogger;
import lib.shared.common.utils.StoreUrls;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

public class RateAppDialog extends BaseDialogFragment {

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

        final String storeOverlayUrl = StoreUrls.getAppUrl(StoreType.Store, MonitoringApplication.getInstance().getPackageName());
        final Intent intent = createViewIntent(storeOverlayUrl);

        // if there's an app to handle the intent open it
        if (intent.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null) {
            // When no app resolves the intent, the store silently does not open, but the OK case
            // still turns the prompt off.
            context.startActivity(intent);
        }
    }

    /**
     * Instantiates new instance of this dialog
     *
     * @return dialog
     */
    @NonNull
    public static RateAppDialog newInstance() {
        RateAppDialog dialog = new RateAppDialog();
        // Not cancelable, so the dialog closes only through one of its three buttons.
        dialog.setCancelable(false);
        return dialog;
    }
    /**
     * Check if the rate app dialog should be shown and will work properly
     *
     * @return true if the prompt to rate the app should be shown
     */
    public static boolean shouldShowRatePrompt() {
        // the prompt must still be enabled
        if (!MonitoringApplication.getSettings().isRatePromptEnabled()) {
            return false;
        }
        // require a usage count of at least 15
        if (MonitoringApplication.getSettings().getUsageCount() < 15) {
            return false;
        }
        // at least 23 hours must have passed since the last prompt time
        long lastPromptMillis = MonitoringApplication.getSettings().getLastRatePromptTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The gap is 23 × 3600 × 1000 = 82,800,000 ms. The int product fits without overflow. A
        // stored time of 0 always passes this check.
        if (currentTimeMillis - lastPromptMillis < 23 * 3600 * 1000) {
            return false;
        }
        // the store url must exist and some app must be able to handle it
        String storeOverlayUrl = StoreUrls.getAppUrl(StoreType.Store, MonitoringApplication.getInstance().getPackageName());
        // Checked before parsing, so a missing store URL hides the prompt instead of failing.
        if (storeOverlayUrl == null) {
            return false;
        }
        Intent intent = createViewIntent(storeOverlayUrl);
        // The prompt is shown only if opening the store would work, which matches the check in
        // openAppStore.
        return intent.resolveActivity(MonitoringApplication.getInstance().getPackageManager()) != null;
    }

    @OnClick({ R.id.dialog_no, R.id.dialog_ok, R.id.dialog_do_not_ask })
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.dialog_ok:
                openAppStore(view.getContext());
                // Turned off after opening the store, so later shouldShowRatePrompt calls return
                // false.
                MonitoringApplication.getSettings().setRatePromptEnabled(false);
                AnalyticsLogger.logEvent("RateAppDialogClicked", "OK");
                break;
            // "No" leaves the prompt enabled, so it can appear again once the other conditions are
            // met.
            case R.id.dialog_no:
                AnalyticsLogger.logEvent("RateAppDialogClicked", "No");
                break;
            case R.id.dialog_do_not_ask:
                MonitoringApplication.getSettings().setRatePromptEnabled(false);
                AnalyticsLogger.logEvent("RateAppDialogClicked", "Never");
                break;
            default:
                // do nothing
                break;
        }
        // Every path dismisses, including the default case.
        dismissDialog(view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("'Rate app' dialog shown");
        return inflater.inflate(R.layout.dialog_rate_app, container, false);
    }
}
