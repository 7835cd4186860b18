/*
 * Opens screens that fetch their own data from the stubs server and asserts on their public fields
 * and visible text. The screens are the marine forecast with its agreement and abbreviations, the
 * major cities' forecasts, earth weather, astronomy and tides, the weather charts, and the map
 * notes. Fetches complete in the background, so most tests poll with waitFor, which is defined
 * here and shared with the other classes. It advances the main looper in 20 ms steps until a
 * condition holds or 10 s pass. station finds a tide fragment by its station id among the
 * activity's fragments.
 */
package forecasts;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import common.preference.PreferenceControl;

import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko.callevo.astrotide.AstroTideActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.MajorCitiesForecastRemarkActivity;
import hko.marineforecast.MarineForecastAbbreviationActivity;
import hko.marineforecast.MarineForecastActivity;
import hko.marineforecast.MarineForecastAgreement;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WeatherForecastScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens that download their own data: the marine forecast, the major cities' forecasts and earth weather,
 * and the notes of the map screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorldForecastScreensTest {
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
    public void marineForecastShowsTheGeneralSituationAndOnePagePerArea() {
        Context context = RuntimeEnvironment.getApplication();
        MarineForecastActivity activity = open(new Intent(context, MarineForecastActivity.class));
        // Waits for more than one area rather than exactly four, so a wrong count is reported by
        // the assertion below and not by a 10 s timeout.
        waitFor(() -> activity.areaList.size() > 1);

        assertEquals(4, activity.areaList.size());
        assertEquals("Taiwan Strait", activity.areaList.get(2).title);
        assertTrue(activity.areaList.get(2).content.contains("- NORTHEAST FORCE 5 TO 6"));
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("A northeast monsoon is affecting the northern part of the South China Sea."));
    }

    @Test
    public void mapNotesShowTheServedNotes() {
        Context context = RuntimeEnvironment.getApplication();
        MarineForecastAgreement agreement = open(new Intent(context, MarineForecastAgreement.class));
        // The disclaimer text is loaded asynchronously, so the test waits for it to be non-empty
        // before reading its opening words.
        waitFor(() -> agreement.binding.disclaimerText.getText().length() > 0);
        assertTrue(agreement.binding.disclaimerText.getText().toString().startsWith("The marine forecast covers the South China Sea"));
        // Each pair holds an activity class name and a phrase its served notes must contain. Each
        // page is opened by class name and its txt_content view is polled.
        String[][] pages = {{MajorCitiesForecastRemarkActivity.class.getName(), "meteorological services"},
                {WeatherChartNotePage.class.getName(), "surface isobars"}};
        for (String[] page : pages) {
            // The view is kept in a local variable because the waitFor lambda needs an effectively
            // final reference.
            android.widget.TextView notes = open(new Intent().setClassName(context, page[0])).findViewById(hko.CalleVo_v1_0.R.id.txt_content);
            waitFor(() -> notes.getText().length() > 0);
            assertTrue(notes.getText().toString(), notes.getText().toString().contains(page[1]));
        }
    }

    @Test
    public void marineAbbreviationsAreShownAsATable() {
        MarineForecastAbbreviationActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MarineForecastAbbreviationActivity.class));
        android.view.ViewGroup table = activity.findViewById(hko.CalleVo_v1_0.R.id.root);

        // The root holds 17 children. Its third child is a row whose two TextViews flatten to
        // "NE\nNortheast\n".
        assertEquals(17, table.getChildCount());
        String texts = texts(table.getChildAt(2));
        assertEquals("NE\nNortheast\n", texts);
    }

    @Test
    public void majorCitiesShowTheStoredForecastOfEachCity() {
        Context context = RuntimeEnvironment.getApplication();
        MajorCitiesForecastActivity activity = open(new Intent(context, MajorCitiesForecastActivity.class));
        // Requires both six adapter items and a rendered "°C". The items can be counted before
        // their views are bound with temperatures.
        waitFor(() -> activity.forecastAdapter.getItemCount() == 6 && texts(activity.getWindow().getDecorView()).contains("°C"));

        assertEquals("Asia", activity.forecastAdapter.regions.get(0).id);
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Tokyo"));
        assertTrue(texts, texts.contains("9°C / 16°C"));
        // The Europe data is checked only by its stored prefix in mainPreferences, which shows the
        // screen stored every region it fetched.
        assertTrue(new PreferenceControl(context).mainPreferences.getString("EuropeForecastData").startsWith("301#4#9#"));
        hko.major_cities_forecast.MajorCitiesMapFragment map = (hko.major_cities_forecast.MajorCitiesMapFragment)
                activity.getSupportFragmentManager().findFragmentById(hko.CalleVo_v1_0.R.id.map_layout);
        assertTrue(map.gMap.shapes.contains(map.HKMarker));
        // Checks latitude 35.0 to within 0.01.
        assertEquals(35.0, map.gMap.getCameraPosition().target.latitude, 0.01); // on the first region, Asia
    }

    @Test
    public void earthWeatherLoadsTheMapPageAndSwitchesToAMarineOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        EarthWeatherActivity activity = open(new Intent(context, EarthWeatherActivity.class));
        // The shadow WebView records the last URL it was asked to load. That URL points at the
        // local server on port 18080 with lang=en, model=eu and overlay=tt.
        String url = shadowOf(activity.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/earth_weather/index.html?lang=en"));
        assertTrue(url, url.contains("model=eu") && url.contains("overlay=tt"));

        // the sheet's last layer button has room (the sheet scrolls; it was 0 px high)
        assertTrue(activity.binding.seaCurrentSpeedButton.getHeight() > 0);
        // After the wave-height click the page reloads with overlay=wh and no model parameter, and
        // the stored background value becomes 7.
        activity.binding.waveHeightButton.performClick();
        waitFor(() -> shadowOf(activity.binding.webView).getLastLoadedUrl().contains("overlay=wh"));
        assertFalse(shadowOf(activity.binding.webView).getLastLoadedUrl().contains("model="));
        assertEquals(7, new PreferenceControl(context).getEarthWeatherBackground());
    }

    @Test
    public void astroTideShowsTheSunAndMoonTimesOfTheDay() {
        AstroTideActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AstroTideActivity.class));
        // Waits for the moonset time before checking all four rise and set times.
        waitFor(() -> activity.moonsetTime.getText().length() > 0);

        assertEquals("06:45", activity.sunriseTime.getText().toString());
        assertEquals("17:43", activity.sunsetTime.getText().toString());
        assertEquals("10:12", activity.moonriseTime.getText().toString());
        assertEquals("21:30", activity.moonsetTime.getText().toString());
    }

    @Test
    public void astroTideStationPagesShowTheirTideCharts() {
        AstroTideActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AstroTideActivity.class));
        // Waits until the QUB fragment exists and its chart has a drawable. Pager pages are
        // created only after layout passes, so station can return null at first.
        waitFor(() -> station(activity, "QUB") != null && station(activity, "QUB").binding.chart.getDrawable() != null);

        assertEquals("Tsim Bei Tsui", activity.tabLayout.getTabAt(1).getText().toString());
        unnamed.AstroTideStationFragment page = station(activity, "QUB");
        // The station's cache directory holds exactly three entries.
        assertEquals(3, new java.io.File(page.imageCache.file, "QUB").list().length); // tide data + both charts
        assertEquals(android.view.View.VISIBLE, page.binding.predictedButton.getVisibility());
        // Clicking the predicted button swaps the chart. The new chart is detected through its
        // content description, and the button's hint marks it as selected.
        page.binding.predictedButton.performClick();
        waitFor(() -> page.binding.chart.getContentDescription().toString().equals(activity.getString(hko.CalleVo_v1_0.R.string.base_tide_chart_predicted)));
        assertEquals(activity.getString(hko.CalleVo_v1_0.R.string.base_selected), page.binding.predictedButton.getHint().toString());

        // served astro/tide/QUB_<date>.json: each day highs 04:12 2.1 m and 15:55 2.3 m, lows 10:38 0.9 m and 22:47 0.5 m
        waitFor(() -> page.binding.high1Time.getText().toString().matches("\\d\\d:\\d\\d"));
        String highs = page.binding.high1Time.getText() + " " + page.binding.high1Height.getText() + ", "
                + page.binding.high2Time.getText() + " " + page.binding.high2Height.getText();
        // Either order of the two highs is accepted, so the check holds whichever one the page
        // lists first.
        assertTrue(highs, highs.equals("04:12 2.1m, 15:55 2.3m") || highs.equals("15:55 2.3m, 04:12 2.1m"));
        String low = page.binding.low1Time.getText() + " " + page.binding.low1Height.getText();
        assertTrue(low, low.equals("10:38 0.9m") || low.equals("22:47 0.5m"));
        assertTrue(page.binding.high1Date.getText().toString().matches("Sun|Mon|Tue|Wed|Thu|Fri|Sat"));
    }

    /**
     * Returns the first AstroTideStationFragment in the activity's fragment manager whose
     * stationId matches, or null. Child fragments nested inside other fragments are not searched.
     */
    private static unnamed.AstroTideStationFragment station(AstroTideActivity activity, String id) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof unnamed.AstroTideStationFragment && id.equals(((unnamed.AstroTideStationFragment) f).stationId)) {
                return (unnamed.AstroTideStationFragment) f;
            }
        }
        return null;
    }

    @Test
    public void weatherChartsListEachChartWithItsTime() {
        WeatherChartPage activity = open(new Intent(RuntimeEnvironment.getApplication(), WeatherChartPage.class));
        // Waits for at least one item, then asserts the exact count of 3. A short list therefore
        // fails on the count and does not time out.
        waitFor(() -> activity.adapter.getItemCount() > 0);

        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("chart_06.png", activity.adapter.charts.get(1).wxChart);
        String texts = texts(activity.getWindow().getDecorView());
        // (?s) lets .* cross newlines, so the date and time pattern can match anywhere in the
        // multi-line text.
        assertTrue(texts, texts.matches("(?s).*\\d{4}/\\d{2}/\\d{2} 12:00.*"));
        shadowOf(activity).clickMenuItem(10000);
        assertEquals(WeatherChartNotePage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds (background downloads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time. On timeout or interrupt the method returns silently,
        // and the caller's next assertion reports the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the paused main looper's clock 20 ms, running any tasks that come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after idling, so even a condition that already holds
            // costs one 20 ms step.
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                // Sleeps 50 ms of real time so background download threads can post their results
                // before the next step.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
