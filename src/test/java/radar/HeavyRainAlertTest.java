/*
 * Tests the location-specific heavy rain alert in two ways: the alert page, and the background
 * positioning work that posts a notification. The page test builds the activity and waits on its
 * shareVisible flag before checking the title, map image and update time. The worker tests fetch
 * the alert JSON from the replacement server. They pass it as the "data_content" input to a worker
 * made by the application's own worker factory, then call doWork directly. Notifications are read
 * back through the shadow NotificationManager, and the stored per-district record governs whether
 * a repeat alert posts again.
 */
package radar;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.rainfallnowcast.LocspcHeavyRainAlertActivity;
import hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location-specific heavy rain alert: the page drawn from the served alert, and the positioning work's notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeavyRainAlertTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();

    /**
     * This text is expected both as the page title and as the notification text for the same
     * district.
     */
    static final String YAU_TSIM_MONG = "Rainfall of 30 mm or more in an hour is expected in Yau Tsim Mong";

    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void pageShowsTheAlertOfTheDistrictOnItsMap() throws Exception {
        LocspcHeavyRainAlertActivity page = Robolectric.buildActivity(LocspcHeavyRainAlertActivity.class).setup().get();
        // stubs/data/locspc/heavy_rain_alert.json: up to 40 mm in Yau Tsim Mong, where the Observatory stands
        RadarScreensTest.waitFor(() -> page.shareVisible);
        assertEquals(YAU_TSIM_MONG, page.titleView.getText().toString());
        assertTrue(page.imageView.getDrawable() != null);
        // The update time must fall on the hour, with minutes of "00".
        assertTrue(page.updatedDateView.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00"));
    }

    @Test
    public void positioningWorkPostsTheAlertOfTheDistrictOnce() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The subscription is switched on before the work runs, as it would be for a subscribed
        // user.
        new PreferenceControl(context).setSubscribeLocspcHRA(true);
        String alert;
        try (InputStream in = new URL(stubs.ReplacementServer.BASE_URL + "locspc/heavy_rain_alert.json").openStream()) {
            alert = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // doWork runs synchronously on the test thread, and its Result is compared by equality.
        assertEquals(ListenableWorker.Result.success(), worker(context, alert).doWork());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(YAU_TSIM_MONG, shadowOf(n).getContentText().toString());
        // The record kept for repeat checks must include d05 after the first post.
        assertTrue(new PreferenceControl(context).getHeavyRainAlertLastRecordByDistrict().contains("d05"));

        // the same alert again within the hour, same district and level: nothing new is posted
        manager.cancelAll();
        worker(context, alert).doWork();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void positioningWorkWithAutoPositionOffAlertsTheChosenPlaceNotTheDevicesFix() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Location permission is granted so that a device fix is available, yet the alert must
        // follow the chosen place instead.
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setSubscribeLocspcHRA(true);
        prefs.setAutoPositionInd(false);
        // the chosen place in Sham Shui Po (45 mm); the device's fix is the Observatory in Yau Tsim Mong
        prefs.setLatLng(new com.google.android.gms.maps.model.LatLng(22.335, 114.16));
        String alert;
        try (InputStream in = new URL(stubs.ReplacementServer.BASE_URL + "locspc/heavy_rain_alert.json").openStream()) {
            alert = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // doWork runs on its own thread while the test polls isDone. Any exception stays inside
        // the Future, because get is never called.
        java.util.concurrent.Future<?> work = Executors.newSingleThreadExecutor().submit(worker(context, alert)::doWork);
        RadarScreensTest.waitFor(work::isDone);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Rainfall of 30 mm or more in an hour is expected in Sham Shui Po",
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
    }

    /**
     * Builds the worker through the application's worker factory, with the default fallback, so
     * that it is constructed the way the app itself would build it. The alert goes in under
     * "data_content" with no tags and a run attempt of zero, and each call creates new executors.
     * The cast to Worker lets tests call doWork synchronously.
     */
    static androidx.work.Worker worker(Context context, String alert) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("data_content", alert).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        return (androidx.work.Worker) ((CalleVoApplication) context).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, LocspcHeavyRainAlertPositioningWorker.class.getName(), params);
    }
}
