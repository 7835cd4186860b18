package warnings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import hko.fcm.core.FCMListenerService;
import hko.fcm.core.FCMLogic;
import hko.notification.WarningPollingWorker;
import hko.push.service.WarningSubscribeWorker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A warning push turned into a notification by the app's message service, the polling worker notifying a served warning, and the warning subscription posting this device's registration. */
@RunWith(RobolectricTestRunner.class)
public class PushAndPollingTest {

    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    static void startFirebase() {
        // Android creates the manifest's FirebaseInitProvider before the application; Robolectric only on first use
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "hko.CalleVo_v1_0.firebaseinitprovider");
        }
    }

    static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void warningPushPostsAWarningNotification() {
        startFirebase();
        FCMListenerService service = Robolectric.buildService(FCMListenerService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("from", FCMLogic.getSenderId());
        bundle.putString("messageType", "Warning message");
        bundle.putString("dataContent", "Yellow Fire Danger Warning issued#黃色火災危險警告發出#WFIREY#I#202612140700");
        service.onMessageReceived(new RemoteMessage(bundle));

        Notification notification = onlyNotification();
        assertEquals("Yellow Fire Danger Warning issued", shadowOf(notification).getContentText().toString());
        assertEquals("hko.CalleVo.notif.ch.id.00001000.warning", notification.getChannelId());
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
    public void warningSubscriptionRegistersTheDeviceOnTheServer() throws Exception {
        startFirebase();
        Context context = RuntimeEnvironment.getApplication();
        // as the warning settings ask for it; WorkManager's scheduler runs nothing in Robolectric, so the app's factory makes the worker
        WarningSubscribeWorker.enqueueSubscribe(context);
        assertEquals(WorkInfo.State.ENQUEUED, BackgroundWorkTest.queued(context, "WARNING_SUBSCRIBE").get(0).getState());
        // after the post it waits on FCM's topic subscriptions, which need Google Play services: its result is not awaited
        widgets.WidgetUpdateTest.worker(WarningSubscribeWorker.class).startWork();

        java.net.URL server = new java.net.URL("http://127.0.0.1:18080/push/register_en");
        String posted = "";
        for (int i = 0; i < 100 && !posted.contains("deviceToken"); i++, Thread.sleep(100)) {
            posted = new String(server.openStream().readAllBytes(), "UTF-8");
        }
        assertTrue(posted, posted.contains("deviceToken=" + stubs.PushDelivery.TOKEN));
        // without Google Play services (none here) the app has the server delete the device's registration (warnings then come by polling)
        assertTrue(posted, posted.contains("status=delete"));
        assertTrue(posted, posted.contains("WFIREY=1"));
    }
}
