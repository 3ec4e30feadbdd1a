package com.beltarex.wifilib;

import app.core.AppInitializer;
import app.core.AppPreferences;
import app.core.AppSetupTask;
import app.core.DatabaseHolder;
import app.core.EventDispatcher;
import app.core.ExecutorHolder;
import app.core.IpAddressFetcher;
import app.core.LocationTracker;
import app.core.Logger2;
import app.core.PermissionChecker;
import app.core.Sampler;
import app.core.ServiceState;
import app.core.ServiceStateListener;
import app.core.SignalHistory;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.beltarex.wifilib.service.MonitoringService;
import com.beltarex.wifimonitoringpro.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds process-wide singletons reached through static getters, so every getter assumes onCreate
 * has already set instance.
 */
public class MonitoringApplication extends Application {

    public static final String TAG = MonitoringApplication.class.getSimpleName();

    private static MonitoringApplication instance;

    private AppInitializer initializer;
    private SignalHistory signalHistory;
    private DatabaseHolder networkWatcher;
    private IpAddressFetcher settings;
    private LocationTracker locationTracker;
    private AppPreferences connectivityTracker;

    private EventDispatcher dispatcher;

    /**
     * Starts as OFF and changes only through setState; startMonitoring relies on it to skip a
     * second start.
     */
    private ServiceState state = ServiceState.OFF;
    /**
     * Copy-on-write lets listeners add or remove themselves during notifyListeners without a
     * ConcurrentModificationException.
     */
    private final List<ServiceStateListener> listeners = new CopyOnWriteArrayList<>();

    private Sampler scanController;

    public static DatabaseHolder getNetworkWatcher() {
        return instance.networkWatcher;
    }

    public static EventDispatcher getDispatcher() {
        return instance.dispatcher;
    }

    public static IpAddressFetcher getSettings() {
        // Created lazily on first use; the check is not synchronized, so concurrent first calls
        // may each build one.
        if (instance.settings == null) {
            instance.settings = new IpAddressFetcher();
        }
        return instance.settings;
    }

    private void initialize() {
        AppInitializer.init(this);
    }

    public static Sampler getScanController() {
        if (instance.scanController == null) {
            instance.scanController = new Sampler();
        }
        return instance.scanController;
    }

    public static AppInitializer getInitializer() {
        return instance.initializer;
    }

    public static AppPreferences getConnectivityTracker() {
        return instance.connectivityTracker;
    }

    public static SignalHistory getSignalHistory() {
        if (instance.signalHistory == null) {
            instance.signalHistory = new SignalHistory();
        }
        return instance.signalHistory;
    }

    public static LocationTracker getLocationTracker() {
        if (instance.locationTracker == null) {
            instance.locationTracker = new LocationTracker();
        }
        return instance.locationTracker;
    }

    public static MonitoringApplication getInstance() {
        return instance;
    }

    private void createNotificationChannels() {
        // Notification channels exist only from Android O; on older versions notifications are
        // built without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel("common_notifications", getString(R.string.notification_channel_common), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

            // This id must match the channel id NetworkInfoReceiver passes to its builder, or
            // those notifications will not show on O and later.
            channel = new NotificationChannel("new_network_notifications", getString(R.string.notification_channel_new_network), NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Does nothing if monitoring is already ON or location permission is missing; state itself is
     * changed later by setState, not here.
     */
    public void startMonitoring() {
        if (state == ServiceState.ON) {
            Logger2.log("Monitoring service is already started. Start is cancelled.");
            return;
        }

        if (!PermissionChecker.hasLocationPermission(this)) {
            Logger2.log("Location permission is not granted. Monitoring service start is cancelled.");
            return;
        }

        // The service is started in the foreground, so it must call startForeground promptly after
        // starting.
        ContextCompat.startForegroundService(this, new Intent(this, MonitoringService.class));
    }

    public void setState(ServiceState state) {
        this.state = state;
        notifyListeners();
    }

    public void removeListener(ServiceStateListener listener) {
        // Removing an absent listener is a no-op.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger2.initLogging(this);
        Logger2.initAnalytics(this);
        Logger2.log("Application.onCreate()");

        // Set before any field is built, so code run from the constructors below can already reach
        // the getters.
        instance = this;

        this.connectivityTracker = new AppPreferences(this);
        this.networkWatcher = new DatabaseHolder(this);

        this.dispatcher = new EventDispatcher(this);
        this.initializer = new AppInitializer();

        createNotificationChannels();

        // Both tasks run off the main thread; the initializer field exists before they start,
        // because it is created above.
        ExecutorHolder.executor.execute(new AppSetupTask(this));
        ExecutorHolder.executor.execute(this::initialize);

        dispatcher.addFragmentResultListener(this.initializer);
    }

    public void notifyListeners() {
        for (ServiceStateListener listener : this.listeners) {
            listener.onStateChanged(state);
        }
    }

    public ServiceState getState() {
        return state;
    }

    /**
     * Duplicates are ignored, and a new listener immediately receives the current state.
     */
    public void addListener(ServiceStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onStateChanged(state);
        }
    }
}
