/*
 * Drives the push and polling side of warnings under Robolectric, against the stub server. A push
 * bundle is fed straight to the app's messaging service. The polling worker, the observation
 * notification builder and the subscription workers are run on the test thread. Results are read
 * back from the shadow notification manager or, for subscriptions, from what the stub server
 * reports it received. Firebase is started through startFirebase before any test that touches
 * messaging, and subscribe idles the main looper while waiting for the worker's future.
 */
package warnings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import common.preference.PreferenceControl;

import hko.fcm.core.FCMListenerService;
import hko.fcm.core.FCMLogic;
import hko.notification.WarningPollingWorker;
import hko.push.service.PushSubscribeWorker;
import hko.push.service.WarningSubscribeWorker;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A warning push turned into a notification by the app's message service, the polling worker notifying a served warning, and the warning subscription registering the chosen warnings of this device. */
@RunWith(RobolectricTestRunner.class)
public class PushAndPollingTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Guarded by getApps, so a second call in the same test does not set up the provider again.
     * The string is passed as the provider's authority.
     */
    static void startFirebase() {
        // Android creates the manifest's FirebaseInitProvider before the application; Robolectric only on first use
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "hko.CalleVo_v1_0.firebaseinitprovider");
        }
    }

    /**
     * Fails unless exactly one notification is posted, so the tests that use it also prove nothing
     * else was notified.
     */
    static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void warningPushPostsAWarningNotification() {
        startFirebase();
        // create() runs the service's onCreate, after which onMessageReceived can be called
        // directly as the messaging library would call it.
        FCMListenerService service = Robolectric.buildService(FCMListenerService.class).create().get();
        Bundle bundle = new Bundle();
        // The from field is set from FCMLogic's sender id, as in a push sent to this app.
        bundle.putString("from", FCMLogic.getSenderId());
        bundle.putString("messageType", "Warning message");
        // Fields are separated by '#'. The expected notification text is the first field, and the
        // code WFIREY yields the id "firey" that is checked on the opening intent below.
        bundle.putString("dataContent", "Yellow Fire Danger Warning issued#黃色火災危險警告發出#WFIREY#I#202612140700");
        service.onMessageReceived(new RemoteMessage(bundle));

        Notification notification = onlyNotification();
        assertEquals("Yellow Fire Danger Warning issued", shadowOf(notification).getContentText().toString());
        assertEquals("hko.CalleVo.notif.ch.id.00001000.warning", notification.getChannelId());
        // getSavedIntents gives every intent of the PendingIntent in order, and the last one is
        // checked as the one carrying the warning id.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals("firey", opens[opens.length - 1].getStringExtra("bundle_warning_id"));
    }

    @Test
    public void pollingWorkerNotifiesTheServedWarning() throws Exception {
        ListenableWorker worker = widgets.WidgetUpdateTest.worker(WarningPollingWorker.class);
        assertEquals(ListenableWorker.Result.success(), ((WarningPollingWorker) worker).doWork());

        // stubs/data/warning/notification_en.txt: the yellow fire danger warning issued an hour ago
        String text = shadowOf(onlyNotification()).getContentText().toString();
        assertTrue(text, text.startsWith("Yellow Fire Danger Warning issued at "));
    }

    @Test
    public void pollingWorkerNotifiesANewGeneralMessageWhileTheLastIsStillIssued() throws Exception {
        WarningPollingWorker worker = (WarningPollingWorker) widgets.WidgetUpdateTest.worker(WarningPollingWorker.class);
        worker.doWork();
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.US);
        // warningData is set directly and checkWarnings is rerun, which skips the fetch. Issue
        // times are formatted as yyyyMMddHHmm in the default time zone, first 3600000 ms (one
        // hour) ago and then 1800000 ms (thirty minutes) ago. Both messages share the code WMSGNL
        // and status I, but the second one is newer.
        worker.warningData = "Strong monsoon signal at 10:00#WMSGNL#I#" + time.format(new java.util.Date(System.currentTimeMillis() - 3600000L));
        worker.checkWarnings();
        worker.warningData = "Strong monsoon signal at 10:30#WMSGNL#I#" + time.format(new java.util.Date(System.currentTimeMillis() - 1800000L));
        worker.checkWarnings();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder texts = new StringBuilder();
        // The content texts of all notifications are joined with '|' after each, so matching
        // "10:30|" requires a text that ends exactly there.
        for (Notification n : shadowOf(manager).getAllNotifications()) texts.append(shadowOf(n).getContentText()).append('|');
        assertTrue(texts.toString(), texts.toString().contains("Strong monsoon signal at 10:30|"));
    }

    @Test
    public void dialOfAnEarlierObservationNotificationCallsItsOwnNumber() {
        Context context = RuntimeEnvironment.getApplication();
        hko.notification.builder.CWOSNotificationBuilder builder = new hko.notification.builder.CWOSNotificationBuilder(
                context, new PreferenceControl(context), new common.LocalResourceReader(context));
        // Two reports with different titles and phone numbers are each sent through sendImpl and
        // must leave two separate notifications.
        builder.sendImpl(new hko.vo.notification.CWOSNotification("Report 1", "Please call us", "Report 1\nPlease call us", "21111111", "1"));
        builder.sendImpl(new hko.vo.notification.CWOSNotification("Report 2", "Please call us", "Report 2\nPlease call us", "22222222", "2"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The number is read from the saved intent of each notification's first action and
            // matched to its title. If a later notification overwrote the earlier action's number,
            // the check would fail for Report 1.
            String number = shadowOf(n.actions[0].actionIntent).getSavedIntent().getStringExtra("phone_number");
            assertEquals("Report 1".equals(shadowOf(n).getContentTitle().toString()) ? "21111111" : "22222222", number);
        }
    }

    @Test
    public void warningSubscriptionRegistersTheChosenWarningsOnTheServer() throws Exception {
        startFirebase();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        // WFIREY is switched on and WTS off, so the posted form must carry both, with the values 1
        // and 0.
        prefs.setWarningPrefOn("WFIREY", true);
        prefs.setWarningPrefOn("WTS", false);
        // as the warning settings ask for it; WorkManager's scheduler runs nothing in Robolectric, so the app's factory makes the worker
        WarningSubscribeWorker.enqueueSubscribe(context);
        assertEquals(WorkInfo.State.ENQUEUED, BackgroundWorkTest.queued(context, "WARNING_SUBSCRIBE").get(0).getState());

        // The body the stub server reports for the register call is searched for form fields
        // written as name=value.
        String posted = subscribe();
        assertTrue(posted, posted.contains("deviceToken=" + stubs.PushDelivery.TOKEN));
        assertTrue(posted, posted.contains("status=Register"));
        assertTrue(posted, posted.contains("WFIREY=1"));
        assertTrue(posted, posted.contains("WTS=0"));

        // a warning switched off in the settings is posted on the next run
        prefs.setWarningPrefOn("WFIREY", false);
        // The same worker is run again. The status stays Register while WFIREY turns to 0.
        posted = subscribe();
        assertTrue(posted, posted.contains("status=Register"));
        assertTrue(posted, posted.contains("WFIREY=0"));
    }

    @Test
    public void firstStartHandsTheNewTokenToTheAppWhichRegistersTheDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        startFirebase();  // the first start: the token is new to the app, whose messaging service queues a subscription
        // Polls up to 100 times, idling the main looper and sleeping 50 ms after each miss, so
        // about five seconds at most. The condition is checked before each sleep, so no time is
        // lost once the work is queued.
        for (int i = 0; i < 100 && BackgroundWorkTest.queued(context, "FCM_SUBSCRIBE_ONCE").isEmpty(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(WorkInfo.State.ENQUEUED, BackgroundWorkTest.queued(context, "FCM_SUBSCRIBE_ONCE").get(0).getState());

        String posted = subscribe(PushSubscribeWorker.class);
        assertTrue(posted, posted.contains("deviceToken=" + stubs.PushDelivery.TOKEN));
        assertTrue(posted, posted.contains("status=Register"));
        // the contact-us link's token
        assertEquals(stubs.PushDelivery.TOKEN, new PreferenceControl(context).getFCMToken());
    }

    /**
     * Shorthand for running the warning subscription worker.
     */
    static String subscribe() throws Exception {
        return subscribe(WarningSubscribeWorker.class);
    }

    /** Runs the subscription worker as WorkManager does (startWork, then its result) and gives what the server received. */
    static String subscribe(Class<?> type) throws Exception {
        ListenableFuture<ListenableWorker.Result> result = widgets.WidgetUpdateTest.worker(type).startWork();
        // firebase-messaging continues its topic tasks on the main thread
        for (int i = 0; i < 300 && !result.isDone(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ListenableWorker.Result.success(), result.get(1, TimeUnit.SECONDS));
        // Reads what the stub server recorded as posted to its English register path and decodes
        // it as UTF-8.
        return new String(new java.net.URL("http://127.0.0.1:18080/push/register_en").openStream().readAllBytes(), "UTF-8");
    }
}
