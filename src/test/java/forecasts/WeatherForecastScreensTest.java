/*
 * Checks that WeatherForecastActivity shows forecasts that DownloadHelper stored before the screen
 * opened. Each test calls a download, opens the screen with no waiting, and asserts on the
 * collected text, so the data has to be stored by the time the download call returns. The class
 * also holds helpers that the other test classes import. open builds and sets up an activity from
 * an intent's component class, then advances the main looper 500 ms. texts flattens the visible
 * text of a view tree, one line per TextView.
 */
package forecasts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import common.DownloadHelper;

import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.multidaysforecast.FNDRemarkActivity;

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

/**
 * The weather forecast screen shows what the homepage's downloads stored: the local forecast tab and the
 * nine-day tab (with its remarks menu).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherForecastScreensTest {
    /**
     * Each test runs with its own instance of this rule.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void localForecastTabShowsTheDownloadedForecast() {
        Context context = RuntimeEnvironment.getApplication();
        // No waitFor follows this call, so the local forecast has to be stored when the call
        // returns.
        new DownloadHelper(context).downloadLocalWeatherForecast();

        Activity activity = open(new Intent(context, WeatherForecastActivity.class));

        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Weather forecast for this afternoon and tonight\n\nMainly fine."));
        assertTrue(texts, texts.contains("The Yellow Fire Danger Warning is in force."));
    }

    @Test
    public void nineDayTabShowsTheForecastAndOpensItsRemarks() {
        Context context = RuntimeEnvironment.getApplication();
        new DownloadHelper(context).downloadMultipleDaysForecastJSON();

        // fragment_index 1 opens the nine-day tab. The other test passes no index and sees the
        // local forecast.
        WeatherForecastActivity activity = open(new Intent(context, WeatherForecastActivity.class).putExtra("fragment_index", 1));

        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("An anticyclone over southeastern China will bring dry and fine weather"));
        assertTrue(texts, texts.contains("Sunny. Dry."));
        // A loose check that a temperature figure such as 21 appears somewhere on the tab.
        assertTrue(texts, texts.contains("21"));

        // Clicks the menu item with this id through the shadow. The test expects the recorded
        // started activity to be FNDRemarkActivity.
        shadowOf(activity).clickMenuItem(10000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FNDRemarkActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * T is inferred from the caller's assignment. Because the cast is unchecked, a mismatched
     * target type fails only at the caller, with a ClassCastException.
     */
    static <T extends Activity> T open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) (Class<?>) classOf(intent);
        // setup drives the activity through create, start, post-create, resume and visible before
        // it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // frames (layout passes that create the pager's pages) run as the clock moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /**
     * The intent must carry an explicit component. A class name that cannot be loaded becomes an
     * AssertionError, which fails the test without forcing callers to declare a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts on the screen (visible views only), one a line. */
    static String texts(View view) {
        // Walks the tree in pre-order, so a parent's own text comes before its children's. For a
        // layout with a visible title "A" and a hidden label "B" the result is "A\n".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only the view's own visibility is tested, but returning here also skips the whole
        // subtree. Children of an INVISIBLE or GONE parent never appear.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so blank views add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
