package warnings;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.fcm.core.FCMListenerService;
import hko.fcm.core.FCMLogic;
import hko.fcm.core.FCMSubscriptionManager;
import hko.notification.WarningPollingWorker;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A warning push turned into a notification by the app's message service, and the polling worker notifying a served warning. */
@RunWith(RobolectricTestRunner.class)
public class PushAndPollingTest {

    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    static void initFirebase() {
        // the app's google-services values are not in the build; the message service needs a default FirebaseApp
        if (!FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) return;
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000").setProjectId("stand-in").setApiKey("stand-in")
                .setGcmSenderId("000000000000").build());
    }

    static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void warningPushPostsAWarningNotification() {
        initFirebase();
        FCMListenerService service = Robolectric.buildService(FCMListenerService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("from", FCMLogic.getSenderId());
        bundle.putString("messageType", "Warning message");
        bundle.putString("dataContent", "Yellow Fire Danger Warning issued#黃色火災危險警告發出#WFIREY#I#202612140700");
        service.onMessageReceived(new RemoteMessage(bundle));

        Notification notification = onlyNotification();
        assertEquals("Yellow Fire Danger Warning issued", shadowOf(notification).getContentText().toString());
        assertEquals("hko.CalleVo.notif.ch.id.00001000.warning", notification.getChannelId());
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void pollingWorkerNotifiesTheServedWarning() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        ListenableWorker worker = ((CalleVoApplication) context).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, WarningPollingWorker.class.getName(), params);
        assertEquals(ListenableWorker.Result.success(), ((WarningPollingWorker) worker).doWork());

        // stubs/data/warning/notification_en.txt: the yellow fire danger warning issued an hour ago
        String text = shadowOf(onlyNotification()).getContentText().toString();
        assertTrue(text, text.startsWith("Yellow Fire Danger Warning issued at "));
    }

    @Test
    public void registrationPostsTheDeviceTokenAndWarningChoicesToTheServer() throws Exception {
        // the subscription workers get the token from Firebase (a stand-in here); the post that follows it is the app's own
        Context context = RuntimeEnvironment.getApplication();
        FCMSubscriptionManager manager = new FCMSubscriptionManager(context);
        assertTrue(manager.postRegistration("device-token-1", FCMSubscriptionManager.ACTION_REGISTER));

        String posted = new String(new java.net.URL("http://127.0.0.1:18080/push/register_en").openStream().readAllBytes(), "UTF-8");
        assertTrue(posted, posted.contains("deviceToken=device-token-1"));
        assertTrue(posted, posted.contains("status=Register"));
        assertTrue(posted, posted.contains("lang=en"));
    }
}
