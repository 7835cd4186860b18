/*
 * Robolectric tests for the rainfall nowcast screens, run against the stub server and a fresh
 * preference store. The first test stores a user location, opens the nowcast page and checks the
 * message, the time labels and the map image once the page has filled them in. The second checks
 * that leaving the page through pause, stop and destroy also ends its refresh timer thread. The
 * third opens the animation map page and checks the downloaded frame files, the play button and
 * the time window label.
 */
package radar;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.rainfallnowcast.RainfallNowcastAnimMapPage;
import hko.rainfallnowcast.RainfallNowcastPage;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rainfall nowcast page (served forecast of the nearest grid point) and its animation map (served frames played). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RainfallNowcastPageTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void pageShowsTheNowcastOfTheNearestGridPoint() throws Exception {
        // Storage and location permissions are granted first, and the location is written to
        // preferences, before the page is built so that it reads them on creation.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Tsim Sha Tsui: nearest grid point of the mapping asset is 22.3#114.15 (stubs/data/rainfall_nowcast/22.3_114.15.xml)
        app.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).edit()
                .putFloat("rainfall_nowcast.user_location_lat", 22.302f)
                .putFloat("rainfall_nowcast.user_location_lng", 114.174f).commit();
        // setup() drives the activity through create, start and resume; the text is filled in
        // later, so the assertions wait until the message is non-empty.
        RainfallNowcastPage page = Robolectric.buildActivity(RainfallNowcastPage.class).setup().get();
        TextView message = page.findViewById(R.id.txt_rain_message);
        RadarScreensTest.waitFor(() -> message.getText().length() > 0);
        assertEquals("At your selected location: Moderate to heavy rain is expected in the next 2 hours", message.getText().toString());
        assertEquals("+2 hrs", ((TextView) page.findViewById(R.id.txt_t5)).getText().toString());
        // The first time label must be a whole hour written as two-digit hours and ":00".
        assertTrue(((TextView) page.findViewById(R.id.txt_t1)).getText().toString().matches("\\d\\d:00"));
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.img_animation_map)).getDrawable());
        // Closes the page through the back path that the next test avoids.
        page.onBackPressed();
    }

    @Test
    public void pageClosedOtherThanByBackStopsItsRefreshTimer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.android.controller.ActivityController<RainfallNowcastPage> page = Robolectric.buildActivity(RainfallNowcastPage.class).setup();
        // Waiting for exactly one timer thread first shows the timer had started, so the later
        // count of zero means it was stopped and not simply never begun.
        RadarScreensTest.waitFor(() -> refreshTimers() == 1);
        page.pause().stop().destroy();
        RadarScreensTest.waitFor(() -> refreshTimers() == 0);
    }

    /** Live threads running the page's three-minute refresh timer. */
    private static long refreshTimers() {
        // Counts the live threads whose current stack holds a frame from a class whose name starts
        // with RainfallNowcastPage$TimerTask; a thread counts once however many such frames it
        // has, and a timer thread whose stack holds no such frame at that moment is not counted.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().isAlive() && java.util.Arrays.stream(e.getValue())
                .anyMatch(f -> f.getClassName().startsWith(RainfallNowcastPage.class.getName() + "$TimerTask"))).count();
    }

    @Test
    public void animationMapDownloadsTheFramesAndPlaysThem() throws Exception {
        // Neither permissions nor a location are set up for the map page.
        RainfallNowcastAnimMapPage map = Robolectric.buildActivity(RainfallNowcastAnimMapPage.class).setup().get();
        View playback = map.findViewById(R.id.layout_1);
        TextView time = map.findViewById(R.id.txt_time);
        RadarScreensTest.waitFor(() -> playback.getVisibility() == View.VISIBLE && time.getText().length() > 0);
        File frames = new File(Environment.getExternalStorageDirectory(), "app/callevo/rainfall_nowcast");
        // One file is expected every six minutes from 30 to 120, which is (120 - 30) / 6 + 1 = 16
        // non-empty PNGs.
        for (int min = 30; min <= 120; min += 6) {
            assertTrue("frame " + min, new File(frames, "rainfall_nowcast_anim_" + min + ".png").length() > 0);
        }
        View play = map.findViewById(R.id.img_play_btn);  // the play/pause button shows with the playback
        assertTrue(play.isShown() && play.getWidth() > 0 && ((android.widget.ImageView) play).getDrawable() != null);
        // a 30-minute window, labelled from the served start time
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        map.onBackPressed();
    }
}
