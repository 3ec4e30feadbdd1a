/*
 * Runs the main screen: six tab fragments in a ViewPager, a toggle that starts and stops
 * MonitoringService, and a floating button that fragments drive through public methods. The Google
 * Play build also gets in-app update checks and review prompts. onCreate binds views, wires the
 * toolbar, toggle and pager, handles shortcut intents, then asks for permissions or may request a
 * review, and finally checks for an update. The toggle follows the application's ServiceState
 * through onServiceStateChanged, which is registered from onStart to onStop. A pending update
 * download keeps its listener in installListener across stop and start until it finishes.
 */
package com.beltarex.wifilib.ui.activities;

import a.AnalyticsLogger;
import a.PermissionUtils;
import a.StoreSettings;
import a.StoreType;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beltarex.wifilib.app.AppSettings;
import com.beltarex.wifilib.app.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifilib.service.ServiceState;
import com.beltarex.wifilib.service.ServiceStateListener;
import com.beltarex.wifilib.ui.dialogs.MenuDialog;
import com.beltarex.wifilib.ui.dialogs.StopServiceDialog;
import com.beltarex.wifilib.ui.fragments.ChannelsChartFragment;
import com.beltarex.wifilib.ui.fragments.ConnectionFragment;
import com.beltarex.wifilib.ui.fragments.NetworksFragment;
import com.beltarex.wifilib.ui.fragments.RssiChartFragment;
import com.beltarex.wifilib.ui.fragments.ScanFragment;
import com.beltarex.wifilib.ui.fragments.SpeedChartFragment;
import com.beltarex.wifimonitoringpro.R;

/**
 * Implements ServiceStateListener so the application can report service changes, which
 * syncToggleState mirrors onto the toggle.
 */
@SuppressLint("Registered")
public class ViewPagerActivity extends BaseActivity implements ServiceStateListener {
    /**
     * Views are written by ButterKnife.bind in onCreate through the binding class, so they are
     * null before that call and after unbind; startToggleAnimation, stopToggleAnimation and
     * ToggleAnimator return early when toggleButton is null.
     */
    @BindView(R.id.fab) FloatingActionButton floatingActionButton;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.service_toggle_button) AppCompatToggleButton toggleButton;
    @BindView(R.id.menu_icon) View menuIcon;
    @BindView(R.id.viewpagerContainer) View viewPagerContainer;

    /**
     * Tab titles are served by getPageTitle in the order overview, networks, channels, rssi,
     * speed, scan (positions 0 to 5), not in declaration order.
     */
    @BindString(R.string.tab_title_overview) String tabTitleOverview;
    @BindString(R.string.tab_title_chart_channels) String tabTitleChannels;
    @BindString(R.string.tab_title_chart_rssi) String tabTitleRssi;
    @BindString(R.string.tab_title_chart_speed) String tabTitleSpeed;
    @BindString(R.string.tab_title_scan) String tabTitleScanning;
    @BindString(R.string.tab_title_networks) String tabTitleNetworks;

    /**
     * Created in the constructor from the application instance, so it exists before onCreate and
     * serves the update check, listener registration and completeUpdate alike.
     */
    private final AppUpdateManager appUpdateManager;
    /**
     * Set only when a flexible update flow starts and cleared when the download reaches
     * DOWNLOADED; onStart and onStop use its presence to decide whether to register or unregister
     * it.
     */
    private InstallStateUpdatedListener installListener;

    /**
     * One shared instance, so the Runnable removed in stopToggleAnimation is the same one that was
     * posted.
     */
    private final ToggleAnimator toggleAnimator = new ToggleAnimator();
    /**
     * Kept as a field so removeCallbacks in showFabTemporarily cancels the earlier post; a new
     * method reference on each call would not match it.
     */
    private final Runnable hideFabRunnable = this::onHideFabDelayed;
    /**
     * Kept as a field so syncToggleState can detach and reattach the very same listener.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = this::onToggleChecked;

    /**
     * Time of the last toggle change that onToggleChecked acted on, used by its 300 ms guard.
     */
    private long lastToggleClickTime;

    public ViewPagerActivity() {
        appUpdateManager = AppUpdateManagerFactory.create(MonitoringApplication.getInstance());
    }

    public void hideFloatingButton() {
        floatingActionButton.hide();
    }

    public void setFabImageResource(int resId) {
        floatingActionButton.setImageResource(resId);
    }

    public void setFabClickListener(View.OnClickListener listener) {
        floatingActionButton.setOnClickListener(listener);
    }

    public void setFabVisibility(int visibility) {
        floatingActionButton.setVisibility(visibility);
    }

    /**
     * Shows the button and restarts a 3-second hide timer; removing the earlier callback first
     * means repeated calls extend the visible time, e.g. calls at 0 s and 2 s hide it at 5 s, not
     * 3 s.
     */
    public void showFabTemporarily() {
        if (!floatingActionButton.isShown()) {
            floatingActionButton.show();
        }
        floatingActionButton.removeCallbacks(hideFabRunnable);
        floatingActionButton.postDelayed(hideFabRunnable, 3000L);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4 is the one passed to startUpdateFlowForResult; the update dialog's outcome is
        // only logged as an analytics event, and any other code goes to the superclass.
        if (requestCode == 4) {
            String result;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    result = "Accepted";
                    break;
                case Activity.RESULT_CANCELED:
                    result = "Canceled";
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    result = "Error";
                    break;
                default:
                    result = "Unknown";
            }
            AnalyticsLogger.logEvent("appUpdateDialogResult", result);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With the service ON, the saved exit action decides: KEEP_SERVICE leaves it running,
     * STOP_SERVICE stops it, and any other value shows StopServiceDialog and keeps the activity
     * open. With the service in any other state the activity finishes as usual.
     */
    @Override public void onBackPressed() {
        final ServiceState state = MonitoringApplication.getInstance().getServiceState();
        if (state == ServiceState.ON) {
            final AppSettings.ExitAction exitType = MonitoringApplication.getSettings().getExitAction();
            FirebaseCrashlytics.getInstance()
                    .log(String.format("onBackPressed() and service is on. Exit type: %s", exitType.toString()));
            switch (exitType) {
                default:
                    // The tag lookup keeps repeated back presses from stacking a second dialog;
                    // the return skips super so the activity does not finish.
                    if (getSupportFragmentManager().findFragmentByTag("StopServiceDialog") == null) {
                        final StopServiceDialog dialog = StopServiceDialog.newInstance();
                        dialog.show(getSupportFragmentManager(), "StopServiceDialog");
                    }
                    return;
                case STOP_SERVICE:
                    stopService(new Intent(this, MonitoringService.class));
                    break;
                case KEEP_SERVICE:
                    break;
            }
        }
        super.onBackPressed();
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        MonitoringApplication.getInstance().onMainActivityCreated();

        // These steps use the views bound above, and handleShortcutIntent selects a tab by index
        // on the adapter that setupViewPager installs.
        setupToolbarAndButtons();
        setupViewPager();
        handleShortcutIntent();

        // A review is considered only when permissions are already held, so one onCreate never
        // starts both the permission prompt and the review prompt.
        if (!PermissionUtils.hasPermissions(this)) {
            PermissionUtils.requestPermissions(this);
        } else if (shouldRequestReview()) {
            requestReview();
        }

        checkAppUpdate();
    }

    @Override public void onRequestPermissionsResult(final int requestCode,
                                                     final @NonNull String[] permissions,
                                                     final @NonNull int[] grantResults) {
        // Code 0 is handled as the permission result. setChecked(true) fires checkedListener,
        // which now finds permissions held and starts the service, unless it comes within 300 ms
        // of the last accepted toggle change.
        if (requestCode == 0) {
            if (PermissionUtils.allGranted(grantResults)) {
                FirebaseCrashlytics.getInstance().log("Permissions granted");
                MonitoringApplication.getMonitor().onPermissionsGranted();
                toggleButton.setChecked(true);
            } else {
                FirebaseCrashlytics.getInstance().log("Permissions not granted");
                toggleButton.setChecked(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Registration lasts from here to onStop, so toggle syncing happens only while the
        // activity is started.
        MonitoringApplication.getInstance().addServiceStateListener(this);

        // An update still downloading when the activity stopped is followed again.
        if (installListener != null) {
            appUpdateManager.registerListener(installListener);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        MonitoringApplication.getInstance().removeServiceStateListener(this);

        // Unregisters any update listener still waiting for a download, so it does not fire after
        // the activity stops; onStart registers it again.
        if (installListener != null) {
            appUpdateManager.unregisterListener(installListener);
        }
    }

    @Override public void onServiceStateChanged(final ServiceState state) {
        syncToggleState();
    }

    public void showSnackbarMessage(@StringRes final int resId) {
        // API 22 and above get a Snackbar anchored to the pager container that ignores the bottom
        // gesture inset; older versions get a Toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Snackbar.make(viewPagerContainer, resId, Snackbar.LENGTH_LONG)
                    .setGestureInsetBottomIgnored(true)
                    .show();
        } else {
            Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
        }
    }

    void startToggleAnimation() {
        if (toggleButton == null) return;
        // Posts the animator once; it reposts itself every 800 ms, so the loop runs until
        // stopToggleAnimation removes it.
        toggleButton.post(toggleAnimator);
    }

    void stopToggleAnimation() {
        if (toggleButton == null) return;
        // Cancels the pending frame, then the off background replaces whichever frame was last
        // shown; the animator's state field keeps its value.
        toggleButton.removeCallbacks(toggleAnimator);
        toggleButton.setBackgroundResource(R.drawable.bg_toggle_off);
    }

    private void checkAppUpdate() {
        // Only the Google Play build checks; on success startUpdate decides whether to offer the
        // update.
        if (StoreSettings.store != StoreType.Store.EGooglePlay) return;
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdate);
    }

    private void onHideFabDelayed() {
        // Skipped while finishing so the delayed hide does not touch a closing activity.
        if (!isFinishing()) hideFloatingButton();
    }

    private void handleShortcutIntent() {
        final Intent intent = getIntent();
        // The handled extra is written onto this same intent, so a later pass over it does not
        // switch tabs again.
        if (intent == null || intent.getBooleanExtra("extra_open_tab_intent_handled", false)) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
        case "action_open_scanning_tab":
            FirebaseCrashlytics.getInstance().log("Shortcut clicked: Scan");
            // Position 5 is the Scan tab and 0 the Connection tab, matching
            // TabPagerAdapter.getItem.
            selectTabDelayed(5);
            intent.putExtra("extra_open_tab_intent_handled", true);
            break;
        case "action_open_overview_tab":
            FirebaseCrashlytics.getInstance().log("Shortcut clicked: Connection");
            selectTabDelayed(0);
            intent.putExtra("extra_open_tab_intent_handled", true);
            break;
        }
    }

    private void setupToolbarAndButtons() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setPadding(0, 0, 0, 0);
        menuIcon.setOnClickListener(this::showMenuDialog);
        // This click listener only logs; starting and stopping the service is done by
        // checkedListener, attached in setupToggleState.
        toggleButton.setOnClickListener(v -> FirebaseCrashlytics.getInstance().log("Toggle button onClick()"));
        setupToggleState();
    }

    private void setupToggleState() {
        final boolean isOn = MonitoringApplication.getInstance().getServiceState() == ServiceState.ON;
        // The checked state is set before the listener is attached, so reflecting a running
        // service does not start it again.
        toggleButton.setChecked(isOn);
        toggleButton.setOnCheckedChangeListener(checkedListener);
        if (isOn) {
            startToggleAnimation();
        }
    }

    private void setupViewPager() {
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // TabLayout takes its tab labels from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabChangeLogger());
    }

    private void startUpdate(AppUpdateInfo info) {
        // A flexible update is offered at most once per 12 hours
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && System.currentTimeMillis() - MonitoringApplication.getSettings().getLastUpdateRequestTime() > 43200000L) {
            // The listener is registered before the flow starts so no progress is missed; it stays
            // stored until onInstallStateChanged sees DOWNLOADED.
            installListener = this::onInstallStateChanged;
            appUpdateManager.registerListener(installListener);
            try {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, 4);
                // The timestamp is saved only after the flow starts without exception, so a
                // SendIntentException leaves the 12-hour window open and a later check offers the
                // update again.
                MonitoringApplication.getSettings().setLastUpdateRequestTime(System.currentTimeMillis());
            } catch (IntentSender.SendIntentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void showMenuDialog(View view) {
        final MenuDialog dialog = MenuDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "MenuDialog");
    }

    private void onToggleChecked(final CompoundButton buttonView, final boolean isChecked) {
        // Ignore changes that follow the previous one within 300 ms
        if (System.currentTimeMillis() - lastToggleClickTime < 300L) return;
        lastToggleClickTime = System.currentTimeMillis();
        final Intent serviceIntent = new Intent(getApplicationContext(), MonitoringService.class);
        if (isChecked) {
            if (PermissionUtils.hasPermissions(this)) {
                ContextCompat.startForegroundService(this, serviceIntent);
                startToggleAnimation();
            } else {
                // This setChecked(false) re-enters onToggleChecked, which returns at the 300 ms
                // guard because lastToggleClickTime was just set, so the unchecked branch does not
                // run.
                toggleButton.setChecked(false);
                PermissionUtils.requestPermissions(this);
            }
        } else {
            stopToggleAnimation();
            stopService(serviceIntent);
        }
    }

    private void onInstallStateChanged(InstallState state) {
        // Other statuses are ignored; once DOWNLOADED, the restart prompt is shown and the
        // listener is dropped, so onStart no longer registers it.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedMessage();
            appUpdateManager.unregisterListener(installListener);
            installListener = null;
        }
    }

    private void onRestartClicked(View view) {
        // Installs the downloaded update, which restarts the app.
        appUpdateManager.completeUpdate();
    }

    private void selectTab(final int position) {
        //noinspection SmoothScrollableViewPagerCall
        viewPager.setCurrentItem(position, false);
    }

    private void launchReviewFlow(ReviewManager reviewManager, Task<ReviewInfo> task) {
        // The review time is saved only when the request succeeded, so after a failure
        // shouldRequestReview can pass again on the next onCreate.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(this, task.getResult());
            MonitoringApplication.getSettings().setLastReviewRequestTime(System.currentTimeMillis());
        }
    }

    private void showUpdateDownloadedMessage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // LENGTH_INDEFINITE keeps the message up until the restart action is used; the Toast
            // branch offers no restart action, so completeUpdate is not reachable there.
            final Snackbar snackbar = Snackbar.make(viewPagerContainer, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.restart, this::onRestartClicked);
            //noinspection deprecation
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } else {
            Toast.makeText(this, R.string.update_downloaded, Toast.LENGTH_LONG).show();
        }
    }

    private boolean shouldRequestReview() {
        // Requires the Google Play build, a usage count of at least 15 and 12 hours (43200000 ms)
        // since the last review request; e.g. a count of 20 with the last request 13 hours ago
        // returns true, while a count of 14 returns false.
        if (StoreSettings.store != StoreType.Store.EGooglePlay) return false;
        if (MonitoringApplication.getSettings().getUsageCount() < 15) return false;
        return System.currentTimeMillis() - MonitoringApplication.getSettings().getLastReviewRequestTime() >= 43200000L;
    }

    private void selectTabDelayed(final int position) {
        // Posting runs the switch later on the pager's message queue, after onCreate has returned,
        // rather than during setup.
        final Runnable task = () -> selectTab(position);
        viewPager.post(task);
    }

    private void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(MonitoringApplication.getInstance());
        reviewManager.requestReviewFlow().addOnCompleteListener((task) -> launchReviewFlow(reviewManager, task));
    }

    private void syncToggleState() {
        final boolean shouldCheck = MonitoringApplication.getInstance().getServiceState() == ServiceState.ON;
        // Acts only on a mismatch. The listener is removed around setChecked so mirroring the
        // service state does not start or stop the service again, and the animation is started or
        // stopped here instead.
        if (toggleButton.isChecked() != shouldCheck) {
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(shouldCheck);
            toggleButton.setOnCheckedChangeListener(checkedListener);

            if (shouldCheck) {
                startToggleAnimation();
            } else {
                stopToggleAnimation();
            }
        }
    }

    /**
     * The two alternating frames of the toggle's on animation.
     */
    enum ToggleState {
        STATE_1, STATE_2
    }

    /**
     * Logs the selected tab's name to Crashlytics; positions match TabPagerAdapter, and any other
     * position logs an empty name.
     */
    static class TabChangeLogger implements ViewPager.OnPageChangeListener {
        @Override public void onPageSelected(final int position) {
            final String pageTitleName;
            switch (position) {
                case 0:
                    pageTitleName = "Connection";
                    break;
                case 1:
                    pageTitleName = "Networks";
                    break;
                case 2:
                    pageTitleName = "Channels chart";
                    break;
                case 3:
                    pageTitleName = "Strength chart";
                    break;
                case 4:
                    pageTitleName = "Speed chart";
                    break;
                case 5:
                    pageTitleName = "Scan";
                    break;
                default:
                    pageTitleName = "";
                    break;
            }
            FirebaseCrashlytics.getInstance().log(String.format("<Tab: %s>", pageTitleName));
        }

        @Override public void onPageScrolled(final int position,
                                             final float positionOffset,
                                             final int positionOffsetPixels) {

        }

        @Override public void onPageScrollStateChanged(final int state) {
            // Not implemented
        }
    }

    class ToggleAnimator implements Runnable {
        ToggleState state = ToggleState.STATE_1;

        @Override public void run() {
            // Each run shows one on background and flips the state, e.g. STATE_1 shows
            // bg_toggle_on_2 and becomes STATE_2, then reposts itself after 800 ms.
            if (toggleButton == null) return;

            switch (state) {
                case STATE_1:
                    toggleButton.setBackgroundResource(R.drawable.bg_toggle_on_2);
                    state = ToggleState.STATE_2;
                    break;
                case STATE_2:
                    toggleButton.setBackgroundResource(R.drawable.bg_toggle_on_1);
                    state = ToggleState.STATE_1;
                    break;
                default:
                    throw new RuntimeException("Unknown toggle button state");
            }

            toggleButton.postDelayed(this, 800L);
        }
    }

    /**
     * Six fixed pages whose order must stay in step with TabChangeLogger and the shortcut
     * positions 0 and 5 in handleShortcutIntent.
     */
    class TabPagerAdapter extends c {
        TabPagerAdapter(final FragmentManager fm) {
            super(fm, 1);
        }

        @Override public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return tabTitleOverview;
                case 1:
                    return tabTitleNetworks;
                case 2:
                    return tabTitleChannels;
                case 3:
                    return tabTitleRssi;
                case 4:
                    return tabTitleSpeed;
                case 5:
                    return tabTitleScanning;
                default:
                    return "";
            }
        }

        /**
         * Creates a new fragment for each position 0 to 5; any other position throws
         * IndexOutOfBoundsException.
         */
        @Override public Fragment getItem(int position) {
            final Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new ConnectionFragment();
                    break;
                case 1:
                    fragment = new NetworksFragment();
                    break;
                case 2:
                    fragment = new ChannelsChartFragment();
                    break;
                case 3:
                    fragment = new RssiChartFragment();
                    break;
                case 4:
                    fragment = new SpeedChartFragment();
                    break;
                case 5:
                    fragment = new ScanFragment();
                    break;
                default:
                    fragment = null;
                    break;
            }
            if (fragment == null) {
                throw new IndexOutOfBoundsException("Position is out ouf bounds");
            }
            return fragment;
        }

        @Override public int getCount() {
            return 6;
        }
    }
}
