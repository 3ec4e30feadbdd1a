/*
 * Hosts the main monitoring screen: a six-page tab pager, a toggle that starts or stops the
 * monitoring service, a floating menu button, and Google Play review and flexible-update prompts.
 * onCreate inflates the binding, checks whether the service should be restarted, records the
 * launch, wires the views and pager, and handles any shortcut intent. It then picks one follow-up:
 * the location disclosure dialog, a review request, or an update check. The toggle and the service
 * state are kept in step through onStateChanged, which receives callbacks only between onStart and
 * onStop.
 */
package com.beltarex.wifilib.ui.activities;

import app.core.AppPreferences;
import app.core.ChannelChartFragment;
import app.core.Distributor;
import app.core.HostListFragment;
import app.core.Logger;
import app.core.LocationDisclosureDialog;
import app.core.MainBinding;
import app.core.NetworkListFragment;
import app.core.PermissionChecker;
import app.core.RssiChartFragment;
import app.core.ServiceState;
import app.core.ServiceStateListener;
import app.core.SpeedChartFragment;
import app.core.StopServiceDialog;
import app.core.StoreConstants;
import app.core.WifiInfoFragment;
import app.core.WifiMenuDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifimonitoringpro.R;

import java.util.Locale;

/**
 * Receives service state callbacks only while registered with the application in onStart. onStop
 * removes that registration, so a stopped screen gets no toggle updates.
 */
@SuppressLint("Registered")
public class MainActivity extends AppCompatActivity
        implements ServiceStateListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Created from the application instance when the field is initialised. The same manager
     * handles the update check, the flexible flow, listener registration and completeUpdate, so
     * those calls all act on one update session.
     */
    private final AppUpdateManager appUpdateManager = AppUpdateManagerFactory
            .create(MonitoringApplication.getInstance());

    /**
     * Kept as a single instance so showMenuFabTemporarily can cancel an earlier pending hide with
     * removeCallbacks before posting a new one.
     */
    private final Runnable hideMenuFabRunnable = this::hideMenuFabIfAlive;

    protected MainBinding binding;

    /**
     * Set when a flexible update flow starts and cleared once the download finishes. While it is
     * non-null, onStart and onStop attach and detach it.
     */
    private InstallStateUpdatedListener installStateListener;

    /**
     * Starts at zero, so the first toggle always gets past the 300 ms check in
     * onMonitoringToggled.
     */
    private long lastToggleTime;

    // <editor-fold desc="Listeners">

    private void restartServiceIfStale() {
        // Must run before recordAppLaunch, which overwrites the stored launch time. For example, a
        // previous launch 4 hours ago gives 14400000 ms, which is above the threshold, so
        // monitoring is started. A launch 2 hours ago returns early.
        long timeSinceLastSession = System.currentTimeMillis() -
                MonitoringApplication.getAppPreferences().getLaunchTime();

        boolean enoughTimePassed = timeSinceLastSession > 10800000L; // 3 hours

        if (!enoughTimePassed) {
            return;
        }

        Logger.log("Previous launch was a long time ago and service is off. Trying to start monitoring service...");
        MonitoringApplication.getInstance().startMonitoring();
    }

    private void syncToggleWithService() {
        // The toggle is checked only when the service reports ON. Any other state unchecks it.
        boolean toggleChecked = MonitoringApplication.getInstance().getState() == ServiceState.ON;
        if (binding.serviceToggle.isChecked() == toggleChecked) {
            return;
        }

        // Refreshing toggle
        binding.serviceToggle.setOnCheckedChangeListener(null);
        binding.serviceToggle.setChecked(toggleChecked);
        binding.serviceToggle.setOnCheckedChangeListener(checkedChangeListener);

        if (toggleChecked) {
            this.startToggleAnimation();
        } else {
            this.stopToggleAnimation();
        }
    }

    @Override
    public void onStateChanged(ServiceState currentState) {
        this.syncToggleWithService();
    }

    // </editor-fold>

    // <editor-fold desc="Misc">

    private void checkForInAppUpdate() {
        // Both the update check and the review prompt run only for the Google Play distribution
        // source.
        if (StoreConstants.defaultSource != Distributor.GooglePlay) {
            return;
        }

        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::startFlexibleUpdate);
    }

    private void handleShortcutIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }

        // The flag is written back into the activity's intent once the intent is acted on, so
        // later calls with the same intent skip it.
        boolean alreadyHandled = intent.getBooleanExtra("extra_open_tab_intent_handled", false);
        if (alreadyHandled) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case "action_open_scanning_tab": {
                Logger.log("Shortcut clicked: Scan");

                // Index 5 is the host list page and index 0 is the connection overview, matching
                // the order in TabPagerAdapter and configureTabTitle.
                this.selectTabDeferred(5);
                intent.putExtra("extra_open_tab_intent_handled", true);
                break;
            }
            case "action_open_overview_tab": {
                Logger.log("Shortcut clicked: Connection");

                this.selectTabDeferred(0);
                intent.putExtra("extra_open_tab_intent_handled", true);
                break;
            }
        }
    }

    private void recordAppLaunch() {
        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        // The counter is incremented before it is read back, so the first launch logs 1.
        // isReviewDue later in onCreate sees the updated count.
        preferences.incrementLaunchCounter();
        preferences.setLaunchTime();
        int launchCount = preferences.getLaunchCounter();
        Logger.log(String.format(Locale.ENGLISH, "App launched. Launch counter: %d", launchCount));
    }

    // </editor-fold>

    // <editor-fold desc="Setup">

    private void setupViews() {
        this.setSupportActionBar(binding.toolbar);

        // Removing toolbar content insets
        binding.toolbar.setContentInsetsAbsolute(0, 0);

        // Removing toolbar padding
        binding.toolbar.setPadding(0, 0, 0, 0);

        binding.menuButton.setOnClickListener(this::onMenuClicked);

        binding.serviceToggle.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void setupViewPager() {
        // The mediator asks configureTabTitle for each position's label, and the page callback
        // logs every page change.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                MainActivity::configureTabTitle
        )
                .attach();
        binding.viewPager.registerOnPageChangeCallback(new TabPageChangeListener());
    }

    // </editor-fold>

    // <editor-fold desc="Review">

    private boolean isReviewDue() {
        if (StoreConstants.defaultSource != Distributor.GooglePlay) {
            return false;
        }

        AppPreferences preferences = MonitoringApplication.getAppPreferences();
        int timesAppLaunched = preferences.getLaunchCounter();
        // A review is due only after at least 15 launches and at least 43200000 ms (12 hours)
        // since the last suggestion. For example, launch 15 with the last suggestion 13 hours ago
        // returns true, while launch 14 returns false.
        if (timesAppLaunched < 15) {
            return false;
        }

        long timeSinceLastRequest = System.currentTimeMillis() -
                preferences.getRatingSuggestionTime();
        return timeSinceLastRequest >= 43200000L;
    }

    private void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(MonitoringApplication.getInstance());

        // The review flow is launched only after requestReviewFlow completes, because
        // launchReviewFlow needs the ReviewInfo produced by that task.
        manager.requestReviewFlow().addOnCompleteListener(result -> this.launchReviewFlow(manager, result));
    }

    private void launchReviewFlow(ReviewManager manager, Task<ReviewInfo> taskResult) {
        // A failed request leaves the suggestion time unchanged, so the next launch may try again.
        if (!taskResult.isSuccessful()) {
            return;
        }

        ReviewInfo reviewInfo = taskResult.getResult();

        manager.launchReviewFlow(this, reviewInfo);
        // The time is stored as soon as the flow is launched, whether or not the user leaves a
        // review. This restarts the 12-hour wait.
        MonitoringApplication.getAppPreferences()
                .setRatingSuggestionTime(System.currentTimeMillis());
    }

    // </editor-fold>

    // <editor-fold desc="Update">

    private void completeUpdate(View v) {
        appUpdateManager.completeUpdate();
    }

    private void showUpdateDownloadedMessage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // An indefinite snackbar stays until the user taps restart, which calls
            // completeUpdate. Below API 22 only a toast is shown, without that action.
            Snackbar snackbar = Snackbar.make(binding.coordinator, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.restart, this::completeUpdate);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            snackbar.show();
        } else {
            Toast.makeText(this, R.string.update_downloaded, Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        // All three checks must pass: an update is available, the flexible type is allowed, and
        // more than 12 hours (43200000 ms) have passed since the last suggestion.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return;
        }

        if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            return;
        }

        long timePassed = System.currentTimeMillis() -
                MonitoringApplication.getAppPreferences()
                        .getAppUpdateSuggestionTime();
        if (timePassed <= 43200000L) {
            return;
        }

        // The listener is stored in the field so it can be unregistered later and so onStart and
        // onStop can reattach it.
        this.installStateListener = this::onInstallStateChanged;

        appUpdateManager.registerListener(installStateListener);

        try {
            // Request code 2 is matched in onActivityResult to log the user's choice in the update
            // dialog.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    MainActivity.this,
                    2);
            // The suggestion time is written only if starting the flow did not throw, so a failed
            // start does not delay the next attempt.
            MonitoringApplication.getAppPreferences()
                    .setAppUpdateSuggestionTime(System.currentTimeMillis());
        } catch (IntentSender.SendIntentException e) {
            Logger.logException(e);
        }
    }

    private void onInstallStateChanged(InstallState state) {
        // Once the download finishes, the listener is removed and the field cleared. This makes
        // the restart prompt appear once, and onStart does not register the listener again.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.showUpdateDownloadedMessage();

            appUpdateManager.unregisterListener(installStateListener);
            installStateListener = null;
        }
    }

    // </editor-fold>

    // <editor-fold desc="Menu">

    private void onMenuClicked(View view) {
        WifiMenuDialog dialog = WifiMenuDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "MenuDialog");
    }

    public void showMessageResource(int messageResId) {
        this.showMessage(this.getString(messageResId));
    }

    public void showMessage(String message) {
        // Below API 22 a Toast replaces the Snackbar, mirroring the update message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Snackbar snackbar = Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_LONG);
            snackbar.setGestureInsetBottomIgnored(true);
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void setMenuVisibility(int visibility) {
        binding.menuFab.setVisibility(visibility);
    }

    public void setMenuIcon(int resId) {
        binding.menuFab.setImageResource(resId);
    }

    public void setMenuClickListener(View.OnClickListener clickListener) {
        binding.menuFab.setOnClickListener(clickListener);
    }

    public void showMenuFabTemporarily() {
        // Each call restarts the 3000 ms countdown, so the button hides 3 seconds after the last
        // call. For example, calls at 0 s and 2 s hide it at 5 s.
        if (!binding.menuFab.isShown()) {
            binding.menuFab.show();
        }

        binding.menuFab.removeCallbacks(hideMenuFabRunnable);
        binding.menuFab.postDelayed(hideMenuFabRunnable, 3000);
    }

    public void hideMenuFab() {
        binding.menuFab
                .hide();
    }

    private void hideMenuFabIfAlive() {
        // The delayed hide is skipped once the activity is finishing.
        if (!this.isFinishing()) {
            this.hideMenuFab();
        }
    }

    // </editor-fold>

    // <editor-fold desc="Tabs">

    private static void configureTabTitle(TabLayout.Tab tab, int position) {
        // Positions must match TabPagerAdapter.createFragment. Any position outside 0 to 5 gets an
        // empty title.
        switch (position) {
            case 0: {
                tab.setText(R.string.tab_title_overview);
                break;
            }
            case 1: {
                tab.setText(R.string.tab_title_networks);
                break;
            }
            case 2: {
                tab.setText(R.string.tab_title_chart_channels);
                break;
            }
            case 3: {
                tab.setText(R.string.tab_title_chart_rssi);
                break;
            }
            case 4: {
                tab.setText(R.string.tab_title_chart_speed);
                break;
            }
            case 5: {
                tab.setText(R.string.tab_title_scan);
                break;
            }
            default: {
                tab.setText("");
            }
        }
    }

    private void selectTabDeferred(int tabIndex) {
        // The selection is posted to the pager's queue, so it runs after the current creation work
        // returns rather than inside it.
        binding.viewPager.post(() -> this.selectTab(tabIndex));
    }

    private void selectTab(int tabIndex) {
        // Passing false jumps straight to the page without a smooth scroll animation.
        binding.viewPager.setCurrentItem(tabIndex, false);
    }

    // </editor-fold>

    // <editor-fold desc="Permission">

    private void onMonitoringToggled(CompoundButton buttonView, boolean isChecked) {
        // Changes within 300 ms of the last accepted one are ignored. This also swallows the
        // nested callback triggered by setChecked(false) below, because lastToggleTime has just
        // been set.
        if (System.currentTimeMillis() - lastToggleTime < 300) {
            // Ignoring repeated toggles
            return;
        }
        lastToggleTime = System.currentTimeMillis();

        Intent intent = new Intent(getApplicationContext(), MonitoringService.class);

        if (isChecked) {
            Logger.log("Toggle button: onCheckedChanged(). isChecked = true");
            if (PermissionChecker.hasLocationPermission(this)) {
                Logger.log("Location permission is granted. Trying to start monitoring service...");
                // The service is started as a foreground service through ContextCompat, and the
                // pulsing background begins at the same time.
                ContextCompat.startForegroundService(this, intent);
                startToggleAnimation();
            } else {
                Logger.log("Location permission is not granted");
                // Unchecking here re-enters this method with isChecked false, but the 300 ms check
                // returns before stopService is called. The disclosure dialog then handles the
                // permission request.
                binding.serviceToggle.setChecked(false);

                // Permission is not granted. Requesting.
                LocationDisclosureDialog.newInstance()
                        .show(getSupportFragmentManager(), "LocationDisclosureDialog");
            }
        } else {
            Logger.log("Toggle button: onCheckedChanged(). isChecked = false. Stopping monitoring service...");
            stopToggleAnimation();
            stopService(intent);
        }
    }

    /**
     * Supplies six pages. The index order is shared with configureTabTitle, TabPageChangeListener
     * and the shortcut tab numbers, so reordering pages means updating all of them.
     */
    static class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new WifiInfoFragment();
                    break;
                case 1:
                    fragment = new NetworkListFragment();
                    break;
                case 2:
                    fragment = new ChannelChartFragment();
                    break;
                case 3:
                    fragment = new RssiChartFragment();
                    break;
                case 4:
                    fragment = new SpeedChartFragment();
                    break;
                case 5:
                    fragment = new HostListFragment();
                    break;
            }
            if (fragment == null) {
                // Reached only for positions outside 0 to 5, which the fixed item count of 6 keeps
                // the pager from asking for.
                throw new IndexOutOfBoundsException("Position is out ouf bounds");
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    }

    static class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            String tabName;
            // Logs a fixed English page name for each position, independent of the localised tab
            // titles.
            switch (position) {
                case 0:
                    tabName = "Connection";
                    break;
                case 1:
                    tabName = "Networks";
                    break;
                case 2:
                    tabName = "Channels chart";
                    break;
                case 3:
                    tabName = "Strength chart";
                    break;
                case 4:
                    tabName = "Speed chart";
                    break;
                case 5:
                    tabName = "Scan";
                    break;
                default:
                    tabName = "";
            }
            Logger.log(String.format("<Tab: %s>", tabName));
        }
    }

    // </editor-fold>

    // <editor-fold desc="Animation">

    enum ToggleAnimState { STATE_1, STATE_2 }

    private final CompoundButton.OnCheckedChangeListener checkedChangeListener =
            this::onMonitoringToggled;

    private final Runnable toggleAnimationRunnable = new Runnable() {

        // Tracks which of the two "on" backgrounds is shown next. The state persists between runs
        // because the same Runnable instance is reposted.
        ToggleAnimState state = ToggleAnimState.STATE_1;

        @Override
        public void run() {
            switch (state) {
                case STATE_1:
                    binding.serviceToggle.setBackgroundResource(R.drawable.bg_toggle_on_2);
                    state = ToggleAnimState.STATE_2;
                    break;
                case STATE_2:
                    binding.serviceToggle.setBackgroundResource(R.drawable.bg_toggle_on_1);
                    state = ToggleAnimState.STATE_1;
                    break;
                default:
                    throw new RuntimeException("Unknown service toggle button state");
            }

            // Each run reschedules itself, alternating the two backgrounds every 800 ms until
            // stopToggleAnimation removes the pending callback.
            binding.serviceToggle.postDelayed(this, 800);
        }
    };

    void startToggleAnimation() {
        binding.serviceToggle.post(toggleAnimationRunnable);
    }

    void stopToggleAnimation() {
        // Removing the callback breaks the self-rescheduling loop, and the "off" background
        // replaces whichever frame was last shown.
        binding.serviceToggle.removeCallbacks(toggleAnimationRunnable);
        binding.serviceToggle.setBackgroundResource(R.drawable.bg_toggle_off);
    }

    // </editor-fold>

    // <editor-fold desc="Override">

    @Override
    public void onBackPressed() {
        ServiceState serviceState = MonitoringApplication.getInstance().getState();
        // Only a running service changes the back behaviour. Otherwise the default back handling
        // applies.
        if (serviceState == ServiceState.ON) {
            AppPreferences.StopServiceMode stopServiceMode = MonitoringApplication.getAppPreferences()
                    .getStopServiceOnExit();

            Logger.log(String.format("onBackPressed() and service is on. Exit type: %s",
                    stopServiceMode.toString()));

            switch (stopServiceMode) {
                // STOP_SERVICE has no break, so after stopping the service it falls through into
                // KEEP_SERVICE and closes the screen as usual.
                case STOP_SERVICE:{
                    this.stopService(new Intent(this, MonitoringService.class));
                }
                case KEEP_SERVICE: {
                    super.onBackPressed();
                    break;
                }
                default: {
                    // Checking for the tag before showing avoids stacking a second stop dialog on
                    // repeated back presses.
                    boolean isStopServiceDialogShown =
                            getSupportFragmentManager().findFragmentByTag("StopServiceDialog") != null;
                    if (isStopServiceDialogShown) {
                        return;
                    }

                    // Show "Stop service?" alert
                     StopServiceDialog.newInstance()
                             .show(getSupportFragmentManager(), "StopServiceDialog");
                }
            }
        } else {
            // super.onBackPressed() will close the app or go to the prev screen
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the request code passed to startUpdateFlowForResult. Other codes are left to
        // the superclass.
        if (requestCode == 2) {
            String resultText;
            switch (resultCode) {
                case RESULT_OK:
                    resultText = "accepted";
                    break;
                case RESULT_CANCELED:
                    resultText = "canceled";
                    break;
                case RESULT_FIRST_USER:
                    resultText = "error";
                    break;
                default:
                    resultText = "unknown";
            }
            Logger.logEvent("app_update_dialog_result",
                    "app_update_dialog_result", resultText);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any of the setup calls below, since they all go through
        // it.
        binding = MainBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // The order matters here. The stale check reads the previous launch time before
        // recordAppLaunch replaces it, and recordAppLaunch updates the counter before isReviewDue
        // reads it.
        restartServiceIfStale();
        recordAppLaunch();
        setupViews();
        setupViewPager();
        handleShortcutIntent();

        // At most one prompt is shown per creation. Missing location permission takes priority,
        // then a due review, and only then the update check.
        if (!PermissionChecker.hasLocationPermission(this)) {
            // Requesting location permission
            if (getSupportFragmentManager().findFragmentByTag("LocationDisclosureDialog") == null) {
                LocationDisclosureDialog.newInstance()
                        .show(getSupportFragmentManager(), "LocationDisclosureDialog");
            }
        } else if (this.isReviewDue()) {
            this.requestReview();
        } else {
            this.checkForInAppUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 0 are handled here. Other codes go to the superclass.
        if (requestCode == 0) {
            boolean shouldStartMonitoring = PermissionChecker.areAllGranted(grantResults);
            if (shouldStartMonitoring) {
                Logger.log("Permissions granted");
                MonitoringApplication.getDispatcher()
                        .notifyListeners();

                // Checking the toggle fires onMonitoringToggled, which now finds the permission
                // granted and starts the service, unless the 300 ms check intervenes.
                binding.serviceToggle.setChecked(true);
            } else {
                Logger.log("Permissions not granted");
                binding.serviceToggle.setChecked(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with removeListener in onStop, so state callbacks only reach a
        // started activity.
        MonitoringApplication.getInstance()
                .addListener(this);

        // An update still downloading when the screen stopped is followed again.
        if (installStateListener != null) {
            appUpdateManager.registerListener(installStateListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        MonitoringApplication.getInstance()
                .removeListener(this);

        // The update listener is detached when the screen stops, but the field keeps its value, so
        // onStart attaches it again.
        if (installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    // </editor-fold>
}
