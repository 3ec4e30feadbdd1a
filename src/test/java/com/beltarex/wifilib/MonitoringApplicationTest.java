/*
 * Checks what the application sets up at start: the two notification channels and the vendor table
 * loaded from its asset.
 */
package com.beltarex.wifilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitoringApplicationTest {

    @Test
    public void startCreatesChannelsAndLoadsVendorsFromTheAsset() throws InterruptedException {
        // Robolectric has already created the application before the test body runs, so its
        // start-up work has begun.
        MonitoringApplication app = (MonitoringApplication) RuntimeEnvironment.getApplication();

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        assertNotNull(notificationManager.getNotificationChannel("common_notifications"));
        assertNotNull(notificationManager.getNotificationChannel("new_network_notifications"));

        // AppSetupTask loads the asset on the background executor and saves the time when done.
        for (int i = 0; i < 100 && MonitoringApplication.getAppPreferences().getManufacturersUpdateTime() == 0; i++) {
            Thread.sleep(100);
        }
        // The lookup takes a full MAC address and must match its vendor prefix; "00:00:0c" is
        // expected to name Cisco Systems.
        assertEquals("Cisco Systems, Inc",
                MonitoringApplication.getDatabaseHolder().manufacturerDao.getVendorName("00:00:0c:12:34:56"));
    }
}
