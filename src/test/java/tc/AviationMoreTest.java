/*
 * Robolectric tests that build the aviation station, wind time series, soaring, legend and sports
 * activities against the server started once for the class. Each test waits for the served values
 * by polling the main looper, then checks texts, drawables, view positions or the address a
 * WebView loaded. The two private helpers walk the view tree. texts joins every TextView's text
 * depth-first, with a newline after each. webView returns the first WebView it finds. The last
 * test runs the cyclone data downloader directly and reads the config it parsed.
 */
package tc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko._tc_track.util.TCFrontDataDownloader;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.CalleVo_app_AvaitionLegend;
import hko.aviation.CalleVo_app_Aviation;
import hko.aviation.CalleVo_app_AviationSoaring;
import hko.aviation.MyObservartory_app_AviationSoaringAbout;
import hko.aviationsports.AviationSportsActivity;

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

/** The aviation station details, wind time series, soaring, legend and aviation-sports screens with the served data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AviationMoreTest {
    /**
     * JUnit applies this rule around each test method, because it is a public instance field
     * annotated with Rule.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Runs once before any test in the class, so every activity built afterwards fetches from the
     * same started server.
     */
    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void stationDetailsShowTheServedAwsDataAndPastWind() throws Exception {
        // setup() drives the activity to its resumed, visible state, but the downloads it starts
        // finish later, which is why the loop below polls.
        CalleVo_app_Aviation activity = Robolectric.buildActivity(CalleVo_app_Aviation.class).setup().get();
        // Page 0 is the station checked here; page 1 is read further down for the direction of its
        // first photo.
        View page = (View) activity.pagerAdapter.pages.get(0);
        String shown = "";
        // At most 80 rounds of idling the main looper and sleeping 100 ms, about 8 s in all,
        // stopping as soon as the pressure value is on screen. The text is re-read after every
        // round, so the assertions see the last state even on a timeout.
        for (int i = 0; i < 80 && !shown.contains("1019.5"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shown = texts(page);
        }
        // The whole screen text is the failure message, so a failed run shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("1019.5 hPa"));
        assertTrue(shown, shown.contains("Visibility: 9 km"));
        assertTrue(shown, shown.contains("19.8\u00b0C"));
        assertEquals("km/h", ((TextView) page.findViewById(R.id.wind_speed_unit)).getText().toString());
        // the table runs oldest first: pass4hr (14) in the first row, pass0hr (13) in the last
        assertEquals("14", ((TextView) page.findViewById(R.id.pass1hr).findViewById(R.id.wind_speed)).getText().toString());
        assertEquals("13", ((TextView) page.findViewById(R.id.pass5hr).findViewById(R.id.wind_speed)).getText().toString());
        // each row is headed by the hour of its served time (pass4hr four hours ago ... pass0hr this hour, Hong Kong time)
        java.util.Calendar now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
        assertEquals(String.valueOf(now.get(java.util.Calendar.HOUR_OF_DAY)), ((TextView) page.findViewById(R.id.wind_speed_heading_5)).getText().toString());
        now.add(java.util.Calendar.HOUR_OF_DAY, -4);
        assertEquals(String.valueOf(now.get(java.util.Calendar.HOUR_OF_DAY)), ((TextView) page.findViewById(R.id.wind_speed_heading_1)).getText().toString());
        // the current wind shows its value with its unit once, beside Chek Lap Kok's own direction icon
        assertEquals("14\nkm/h\n", texts(page.findViewById(R.id.wind_speed_icon_layout)));
        assertNotNull(((ImageView) page.findViewById(R.id.wind_speed_icon)).getDrawable());
        // the served station photo, and Shek Kong's first photo names the direction it looks
        assertNotNull(((ImageView) page.findViewById(R.id.wearther_photo)).getDrawable());
        assertEquals("Towards west", ((TextView) ((View) activity.pagerAdapter.pages.get(1)).findViewById(R.id.toward_str)).getText().toString());
        // every station's tab has room, and the temperature lies under the update time (they lay stacked, the tabs 0 px high)
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.indicator);
        // A tab whose view height is 0 fails with the tab's own text as the message.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertTrue(tabs.getTabAt(i).getText().toString(), tabs.getTabAt(i).view.getHeight() > 0);
        }
        int[] time = new int[2];
        int[] temperature = new int[2];
        page.findViewById(R.id.update_date_time).getLocationInWindow(time);
        page.findViewById(R.id.temperature).getLocationInWindow(temperature);
        // getLocationInWindow fills [x, y], so index 1 is each view's top. The temperature's top
        // must lie at or below the time view's top plus its height.
        assertTrue(temperature[1] >= time[1] + page.findViewById(R.id.update_date_time).getHeight());
    }

    @Test
    public void windTimeSeriesLoadsTheStationCharts() throws Exception {
        // The station name is shown as given, and the id "hka" selects which station's charts are
        // fetched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AviationWindTimeSeriesActivity.class)
                .putExtra("extra_station_name", "Chek Lap Kok").putExtra("extra_station_id", "hka");
        Activity activity = Robolectric.buildActivity(AviationWindTimeSeriesActivity.class, intent).setup().get();
        ImageView direction = activity.findViewById(R.id.wind_direction_img);
        // The direction chart's drawable stays null until it loads, so its presence is the ready
        // signal, polled for up to about 8 s.
        for (int i = 0; i < 80 && direction.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Chek Lap Kok", ((TextView) activity.findViewById(R.id.location_name)).getText().toString());
        // the charts' titles, from the asset text/aviation/time_series/config.json
        assertEquals("Wind direction (degrees) in the past 3 hours", ((TextView) activity.findViewById(R.id.wind_direction_txt)).getText().toString());
        assertNotNull(direction.getDrawable());
        // the served chart is 360 x 200 (Glide scales it to the screen); the "image not available" text is one line high
        assertEquals(1.8, direction.getDrawable().getIntrinsicWidth() / (double) direction.getDrawable().getIntrinsicHeight(), 0.01);
    }

    @Test
    public void windSpeedTitleColoursItsMarkers() {
        // Built without extras, and the title is read right after setup with no polling.
        Activity activity = Robolectric.buildActivity(AviationWindTimeSeriesActivity.class).setup().get();
        Spanned speed = (Spanned) ((TextView) activity.findViewById(R.id.wind_speed_txt)).getText();
        assertEquals("Wind speed (knots)   ___ mean   - gust   | lull", speed.toString());
        // Looks up the colour spans over the three underscore characters. The last one returned
        // must be red, so another span that also covers them does not decide the result.
        ForegroundColorSpan[] mean = speed.getSpans(speed.toString().indexOf("___"), speed.toString().indexOf("___") + 3, ForegroundColorSpan.class);
        assertEquals(Color.RED, mean[mean.length - 1].getForegroundColor());
    }

    @Test
    public void windTimeSeriesTypeCodesLoadTheirOwnCharts() {
        AviationWindTimeSeriesActivity activity = Robolectric.buildActivity(AviationWindTimeSeriesActivity.class).setup().get();
        // the codes are the types' ordinals + 1: speed 1, direction 2
        assertTrue(activity.getWindImageUrl(AviationWindTimeSeriesActivity.Type.SPEED.ordinal() + 1, "hka").endsWith("/hka_speed.png"));
        assertTrue(activity.getWindImageUrl(AviationWindTimeSeriesActivity.Type.DIRECTION.ordinal() + 1, "hka").endsWith("/hka_direction.png"));
    }

    @Test
    public void soaringLoadsTheIndexPageAndTheAboutPageExplainsIt() {
        Activity soaring = Robolectric.buildActivity(CalleVo_app_AviationSoaring.class).setup().get();
        // Robolectric's WebView shadow records the last address passed to loadUrl. The WebView is
        // found by searching the whole decor view.
        String url = shadowOf(webView(soaring.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/aviation/weather_index_en.html"));
        Activity about = Robolectric.buildActivity(MyObservartory_app_AviationSoaringAbout.class).setup().get();
        String shown = texts(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Thermal Index"));
        assertTrue(shown, shown.contains("Conditions"));
    }

    @Test
    public void legendShowsTheWindIconMeanings() {
        Activity legend = Robolectric.buildActivity(CalleVo_app_AvaitionLegend.class).setup().get();
        String shown = texts(legend.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Calm: no wind"));
        assertTrue(shown, shown.contains("Wind at the airport (Chek Lap Kok)"));
    }

    @Test
    public void aviationSportsLoadsTheServedPage() {
        Activity sports = Robolectric.buildActivity(AviationSportsActivity.class).setup().get();
        String url = shadowOf(webView(sports.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/aviation/sports_en.html"));
    }

    @Test
    public void tcDownloadGetsTheStrikeProbabilityMapConfig() {
        // Any activity of the app's fragment-activity type can serve as the downloader's context.
        // download() is then read at once, with no polling, so the config must be ready when it
        // returns.
        CalleVoFragmentActivity activity = Robolectric.buildActivity(CalleVo_app_AvaitionLegend.class).setup().get();
        TCFrontDataDownloader downloader = new TCFrontDataDownloader(activity);
        downloader.download();
        assertNotNull(downloader.getTCStrikeProbMapConfig());
        assertEquals("Usage notes", downloader.getTCStrikeProbMapConfig().getUsageNotes().getTitle());
        assertTrue(downloader.getTCStrikeProbMapConfig().getEmptyMessage().startsWith("There is currently no"));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * WebView, or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, a view's own text comes before its children's. Appending the CharSequence
     * copies only its characters, so spans are dropped from the result.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
