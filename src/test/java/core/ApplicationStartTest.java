/*
 * Robolectric tests of app start-up and of several shared pieces. They build the real application
 * and its WorkManager worker factory, launch screens through Robolectric's activity controller,
 * and call plain objects such as the cookie store, a tropical cyclone bulletin parser, an image
 * view, locations and the push receiver directly. They then assert on the state these leave
 * behind.
 */
package core;

import android.graphics.Rect;
import android.view.View;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import common.location.vo.MyBaseLocation;
import common.location.vo.MyLatLng;

import hko.CalleVo_v1_0.C2DReceiver;
import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.CalleVoBaseActivity;
import hko.CalleVo_v1_0.DaggerCalleVoApplication_HiltComponents_SingletonC;
import hko.CalleVo_v1_0.DomainListStore;
import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.UIComponent.image.ImageScrollView;
import hko.vo.jsoncontent.JSONTCPart2;
import hko.warningdetails.WarningDetailsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the Application from the manifest, its Hilt component, WorkManager's factory and an injected screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    /**
     * A JUnit rule run around every test in this class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Fully qualified class names of the workers that the app's worker factory must be able to
     * build; the first test checks each one.
     */
    private static final String[] WORKERS = {
            "hko.hko_news.HKONewsNotifyWorker", "hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker",
            "hko.nowcast.service.NowcastGeofenceTransitionsWorker", "hko.nowcast.service.NowcastSubscribeWorker",
            "hko.nowcast.service.NowcastUpdateWorker", "hko._ongoing_notification.OngoingNotificationAutoUpdateWorker",
            "hko._ongoing_notification.OngoingNotificationUpdateWorker", "hko.push.service.PushPeriodicSubscribeWorker",
            "hko.push.service.PushSubscribeWorker", "hko.push.service.WarningSubscribeWorker",
            "hko.widget.service.WidgetAutoUpdateWorker", "hko.widget.service.WidgetUpdateWorker"};

    @Test
    public void applicationCreatesItsComponentAndHandsWorkManagerEveryWorker() {
        // Under Robolectric the application object is the class named in the manifest, so this
        // cast fails if another class is configured.
        CalleVoApplication app = (CalleVoApplication) RuntimeEnvironment.getApplication();
        // The app's component must be the generated Hilt singleton component, which shows that
        // Hilt set up the application.
        assertTrue(app.generatedComponent() instanceof DaggerCalleVoApplication_HiltComponents_SingletonC);
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        for (String name : WORKERS) {
            // The parameters are built by hand with empty input, no tags, two zero counts and
            // fresh single-thread executors, so the factory can be called directly without
            // WorkManager scheduling anything.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                    new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
            ListenableWorker worker = factory.createWorker(app, name, params);
            // A null result means the factory has no provider for that name; the class-name check
            // then rules out a different worker type being returned.
            assertNotNull("no provider for " + name, worker);
            assertEquals(name, worker.getClass().getName());
        }
    }

    @Test
    public void baseScreenIsInjectedAndShowsItsActionBarAndDrawer() {
        // setup() drives the activity through create, start, resume and visible, so injection and
        // the action bar and drawer setup have all run before the asserts.
        WarningDetailsActivity activity = Robolectric.buildActivity(WarningDetailsActivity.class,
                WarningDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "firey", false)).setup().get();
        // downloadHelper is filled by injection, so null here means the activity was not injected.
        assertNotNull("not injected", activity.downloadHelper);
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        // The left drawer list must have an adapter with at least one entry.
        assertTrue(((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount() > 0);
    }

    @Test
    public void sessionCookieIsKeptWhenALaterResponseSetsAnotherCookie() {
        // Both responses come from the same url. The expected string shows that saving the second
        // cookie keeps the first, and that each cookie's default path is /cwos, taken from the
        // directory of /cwos/login.
        DomainListStore jar = new DomainListStore(new DownloadData(RuntimeEnvironment.getApplication()));
        HttpUrl url = HttpUrl.get("http://127.0.0.1:18080/cwos/login");
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "JSESSIONID=abc")));
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "lang=en")));
        assertEquals("[JSESSIONID=abc; path=/cwos, lang=en; path=/cwos]", jar.loadForRequest(url).toString());
    }

    @Test
    public void tcBulletinWithANullFlagStillParsesItsLaterFields() {
        // The bulletin's display flag is null; parsing must not stop there, and the signal type
        // and time that follow it must still be read.
        JSONTCPart2 part2 = JSONTCPart2.create("{\"WTCB\":{\"isTCPart2Display\":null,\"signalType\":\"TC8NE\",\"bulletinTime\":\"1045\"}}");
        assertNotNull(part2);
        assertEquals(Arrays.asList("TC8NE", "1045"), Arrays.asList(part2.getSignalType(), part2.getTime()));
    }

    @Test
    public void imageSmallerThanTheViewIsShownFromItsCorner() {
        ImageScrollView view = new ImageScrollView(RuntimeEnvironment.getApplication());
        // The image size is written straight into the view's fields, so measuring alone decides
        // the rectangle.
        view.mImageWidth = 100;
        view.mImageHeight = 50;
        // The view is measured at 300 by 200 pixels, larger than the 100 by 50 image. The expected
        // rect sits at 0,0 at the image's own size, so the image is neither scaled nor centred.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(new Rect(0, 0, 100, 50), view.mRect);
    }

    @Test
    public void locationReadFromStoredJsonEqualsTheSamePosition() {
        // One position is read from stored JSON and the other is built from numbers, and their
        // names differ. The test therefore requires equality and hash code to follow the position
        // alone.
        MyBaseLocation stored = new MyBaseLocation(MyLatLng.create("{\"latitude\":22.302,\"longitude\":114.174}"), "HKO", "HKO", "HKO");
        MyBaseLocation current = new MyBaseLocation(new MyLatLng(22.302, 114.174), "Tsim Sha Tsui", "Tsim Sha Tsui", "Tsim Sha Tsui");
        assertEquals(current, stored);
        assertEquals(current.hashCode(), stored.hashCode());
    }

    @Test
    public void pushOfAWarningCodeMissingFromTheListStillPostsItsNotification() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The test expects a notification with id 7, the number after # in msg.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New warning issued").putExtra("msg", "WNEW#7");
        // The receiver's onReceive is called directly instead of sending a broadcast.
        new C2DReceiver().onReceive(context, push);
        NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertNotNull(org.robolectric.Shadows.shadowOf(manager).getNotification(7));
    }

    @Test
    public void progressBarTurnedOnByADownloadThreadShowsTheRefreshItem() throws Exception {
        CalleVoBaseActivity activity = Robolectric.buildActivity(CalleVoBaseActivity.class).setup().get();
        // The mode is set, then the menu is rebuilt and the main looper idled, so refreshMenuItem
        // exists before the background thread runs.
        activity.refreshButtonMode = "progress_bar_only";
        activity.invalidateOptionsMenu();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Throwable[] thrown = new Throwable[1];
        // setProgressBarOn is called from a non-main thread, as a download thread would call it;
        // any exception it throws is captured instead of being lost.
        Thread download = new Thread(activity::setProgressBarOn);
        download.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        download.start();
        download.join();
        // Idling the main looper again runs any work the call posted to the main thread before the
        // checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // No exception may escape the background call, and the refresh item must then be visible
        // with an action view.
        assertEquals(null, thrown[0]);
        assertTrue(activity.refreshMenuItem.isVisible() && activity.refreshMenuItem.getActionView() != null);
    }
}
