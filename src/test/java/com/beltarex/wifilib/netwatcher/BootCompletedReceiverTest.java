/*
 * Checks that a boot-completed broadcast starts the monitoring service only when the auto-start
 * preference is on. Each test writes the preference, broadcasts the boot intent, and drains the
 * main looper so the receiver runs. It then reads the services the application asked to start.
 */
package com.beltarex.wifilib.netwatcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifilib.service.MonitoringService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    private MonitoringApplication app;

    @Before
    public void setUp() {
        app = (MonitoringApplication) RuntimeEnvironment.getApplication();
        // The service test shows nothing starts without this permission. Granting it here leaves
        // the preference as the only thing that decides the outcome.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean bootStartsMonitoring(boolean setting) {
        // commit() writes synchronously, so the new value is stored before the broadcast below is
        // delivered.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_common_auto_start_monitoring_on_boot_completed", setting).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper. Without this idle the receiver would not
        // have run yet and nothing would be queued.
        shadowOf(Looper.getMainLooper()).idle();
        // Other services may be started too. Each call dequeues one start, so the loop reads every
        // queued start until one names MonitoringService or the queue is empty.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (MonitoringService.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootStartsMonitoringWhenSettingIsOn() {
        assertTrue(bootStartsMonitoring(true));
    }

    @Test
    public void bootLeavesMonitoringOffWhenSettingIsOff() {
        assertFalse(bootStartsMonitoring(false));
    }
}
