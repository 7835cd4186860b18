/*
 * Runs background parts of the app under Robolectric against the stub server. The
 * ongoing-notification worker is run directly, and its posted notification is laid out and read
 * back as text. The boot receiver and the geofence receiver are called with hand-built intents and
 * are judged only by the unique work they leave queued. The geofence helper is also driven without
 * location access to check the error it emits. Each test starts from the preferences set in agree,
 * and the queued helper is shared with the push tests.
 */
package warnings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.FrameLayout;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import common.preference.PreferenceControl;
import common.rxgeofence.RxGeofenceHelper;
import common.rxgeofence.transition.GeofenceBroadcastReceiver;
import common.rxgeofence.vo.SimpleResult;

import hko._ongoing_notification.OngoingNotificationUpdateWorker;
import hko.receivers.BootUpReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ongoing weather notification, the boot receiver rescheduling it, and a geofence transition handed to its worker. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        // Started in a static BeforeClass method, so once for all tests of the class rather than
        // once per test.
        stubs.ReplacementServer.start();
    }

    Context context;
    PreferenceControl prefs;

    /**
     * Runs before each test and inside the rule, so every test sees both agreements accepted and
     * automatic positioning switched off.
     */
    @Before
    public void agree() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        prefs.setAutoPositionInd(false);
    }

    /**
     * Blocks on WorkManager's future for the unique work name and returns its entries. An empty
     * list means nothing was enqueued under that exact name, so callers check the size before
     * reading element 0.
     */
    static List<WorkInfo> queued(Context context, String name) throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ongoingWorkerPostsTheCurrentWeather() throws Exception {
        prefs.setOngoingNotificationKey(true);
        // The worker is built by the widget tests' helper, and doWork is called synchronously on
        // this thread, so its result can be compared with success directly.
        ListenableWorker worker = widgets.WidgetUpdateTest.worker(OngoingNotificationUpdateWorker.class);
        assertEquals(ListenableWorker.Result.success(), ((OngoingNotificationUpdateWorker) worker).doWork());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10004);
        // FLAG_ONGOING_EVENT is one bit in flags, so it is tested with a mask, because other flags
        // may be set as well.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // drawn at the notification's 64 dp: locspc/aws/0509_en.json 23.4 degrees (shown rounded), forecast max 25,
        // min 21, each with its unit, and the place once
        String shown = widgets.WidgetSizesTest.laidOut(notification.contentView.apply(context, new FrameLayout(context)), 320, 64, "notification");
        assertTrue(shown, shown.contains("|Hong Kong Observatory|23|°C|Max|25|°C|Min|21|°C|"));
        // Equal first and last positions mean the name occurs once. The previous assertion already
        // proved it occurs, so this rules out a repeated place label.
        assertEquals(shown, shown.indexOf("Hong Kong Observatory"), shown.lastIndexOf("Hong Kong Observatory"));
    }

    @Test
    public void bootReschedulesTheOngoingUpdate() throws Exception {
        prefs.setOngoingNotificationKey(true);
        // The receiver is called directly with the boot-completed action, as the system would
        // deliver it after a restart.
        new BootUpReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<WorkInfo> work = queued(context, "INSTANT_WEATHER_ONCE ");
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void geofenceTransitionIsHandedToTheNowcastWorker() throws Exception {
        Location location = new Location("fused");
        location.setLatitude(22.302);
        location.setLongitude(114.174);
        Intent intent = new Intent("hko.CalleVo.GEOFENCE_BROADCAST");
        // This extra key is read by the location library when it turns the intent into a
        // geofencing event. The value 2 is Geofence.GEOFENCE_TRANSITION_EXIT, which matches the
        // fence's transition type below.
        intent.putExtra("com.google.android.location.intent.extra.transition", 2);
        intent.putExtra("com.google.android.location.intent.extra.triggering_location", location);
        Geofence fence = new Geofence.Builder().setRequestId("nowcast").setCircularRegion(22.302, 114.174, 500)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build();
        // The library carries the triggering geofences as a list of byte arrays, each holding a
        // serialized SafeParcelable, so the fence is serialized rather than put in whole.
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        new GeofenceBroadcastReceiver().onReceive(context, intent);
        List<WorkInfo> work = queued(context, "NOWCAST_GEOFENCE_ONCE");
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void geofenceAddedWithoutTheLocationPermissionReportsWhy() {
        Geofence fence = new Geofence.Builder().setRequestId("nowcast").setCircularRegion(22.302, 114.174, 500)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build();
        GeofencingRequest request = new GeofencingRequest.Builder().addGeofence(fence).build();
        // The helper is given a one-second timeout. blockingFirst returns the "No Response"
        // default only if the stream completes with no item, so the asserted message shows that
        // the helper emitted its own failure.
        SimpleResult result = new RxGeofenceHelper(context).addGeofenceTimedOut(context, request, "nowcast", 1, TimeUnit.SECONDS)
                .blockingFirst(new SimpleResult(new Exception("No Response")));
        assertEquals("Location is not enabled.", result.getException().getMessage());
    }
}
