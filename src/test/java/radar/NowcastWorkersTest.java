/*
 * Runs the two nowcast workers synchronously on the test thread and checks their effects. The
 * update test sets preferences, runs the update worker, then fetches back from the stub server
 * what it posted and decodes it into a NowcastUpdateRequest. The geofence test stores a stale
 * last-update location, passes an exit event as JSON input, and checks that the worker replaces
 * the stored location with the triggering one. Both get their worker through worker, which uses
 * the application's own worker factory.
 */
package radar;

import android.app.Application;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLatLngResult;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest;
import hko.nowcast.service.NowcastGeofenceTransitionsWorker;
import hko.nowcast.service.NowcastUpdateWorker;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rainfall nowcast's background work: the periodic location update and the geofence exit. */
@RunWith(RobolectricTestRunner.class)
public class NowcastWorkersTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void updateWorkPostsTheTokenAndGridOfTheNowcastLocation() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        // The notification must be on and a token present before doWork, and the token is what the
        // decoded request must carry.
        prefs.setRainfallNowcastNotificationOn(true);
        prefs.setFCMToken("token-radar-1");
        assertEquals(ListenableWorker.Result.success(), worker(context, NowcastUpdateWorker.class, Data.EMPTY).doWork());

        // the server keeps the post under its path: data = base64 of the NowcastUpdateRequest
        String form;
        try (InputStream in = new URL(stubs.ReplacementServer.BASE_URL + "nowcast/push/update").openStream()) {
            form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The body is taken from just after the first data= to its end, URL-decoded, then
        // MIME-base64-decoded, which tolerates line breaks in the encoding. For a body
        // a=1&data=QUJD, indexOf gives 4, plus the five characters of data= gives 9, leaving QUJD.
        NowcastUpdateRequest request = NowcastUpdateRequest.parseFrom(Base64.getMimeDecoder()
                .decode(URLDecoder.decode(form.substring(form.indexOf("data=") + 5), "UTF-8")));
        assertEquals("token-radar-1", request.getDeviceToken());
        // A tolerance of 0.01 accepts any latitude from 22.292 to 22.312.
        assertEquals(22.302, request.getCurrentLatitude(), 0.01);
        // Only the grid id's sign is fixed here, not which cell it names.
        assertTrue(request.getNowcastGridId() >= 0);
        assertEquals(NowcastUpdateRequest.Positioning.Api.NIL, request.getPositioningApi());
    }

    @Test
    public void geofenceExitStoresTheNewLocationAndUpdatesFromThere() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setRainfallNowcastNotificationOn(true);
        // Registers the same request id the event's triggering geofence names, so the exit refers
        // to a fence the preferences hold.
        prefs.addGeofenceIds("geofence_request_id_nowcast");
        // the last update was from Sha Tin two hours ago; the phone left its fence in Tsim Sha Tsui
        prefs.setNowcastLastUpdateLocation(new MyLatLngResult(new LatLng(22.381, 114.188), true,
                System.currentTimeMillis() - 7200000L).toJson());
        String event = "{\"triggeringLocation\":{\"latitude\":22.2976,\"longitude\":114.1722,\"updateTime\":"
                + System.currentTimeMillis() + ",\"isFromRequest\":true},\"hasError\":false,\"errorCode\":0,"
                + "\"geofenceTransition\":2,\"triggeringGeofences\":[{\"requestId\":\"geofence_request_id_nowcast\"}]}";
        Data input = new Data.Builder().putString("bundle_geofence_intent", event).build();
        assertEquals(ListenableWorker.Result.success(), worker(context, NowcastGeofenceTransitionsWorker.class, input).doWork());

        // Checks the raw JSON under nowcast_latlng_result holds the new latitude, then that the
        // last-update location, parsed back, equals the triggering point to within 1e-6 degrees.
        assertTrue(prefs.mainPreferences.getString("nowcast_latlng_result").contains("22.2976"));
        MyLatLngResult updated = MyLatLngResult.create(prefs.getNowcastLastUpdateLocation());
        assertEquals(22.2976, updated.getLatitude(), 1e-6);
        assertEquals(114.1722, updated.getLongitude(), 1e-6);
    }

    /**
     * Builds WorkerParameters by hand with a random id, the given input and no tags, then asks the
     * application's WorkManager configuration for its factory. createWorkerWithDefaultFallback
     * uses that factory and falls back to constructing the class by name. The context must be a
     * CalleVoApplication for the cast, and the result is cast to Worker so that doWork can be
     * called directly.
     */
    static Worker worker(Context context, Class<? extends Worker> type, Data input) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        return (Worker) ((CalleVoApplication) context).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, type.getName(), params);
    }
}
