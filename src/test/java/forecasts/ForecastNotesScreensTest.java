/*
 * Robolectric tests that open the forecast notes and information screens and check what they load
 * or show. The screens are sized by the class's qualifiers to 360 by 640 dp at xhdpi. Each test
 * opens a screen with the shared open helper, and the tests whose content fills in later poll with
 * waitFor before asserting.
 */
package forecasts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import common.DownloadHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;
import hko.arwf.ARWFRemarkActivity;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.astrotide.AstroTideNotesFragment;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.wwis.AboutWWISActivity;
import hko.callevo.rhr.RHRNotesActivity;
import hko.callevo.space_weather.SpaceWeatherActivity;
import hko.earthweather.RemarkActivity;
import hko.hiking.HikingTrailWeatherServiceActivity;
import hko.homepage.ARWFActivity;
import hko.multidaysforecast.FNDRemarkActivity;
import hko.multidaysforecast.NDaysForecastActivity;
import hko.uv.UVForecastActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WeatherForecastScreensTest.texts;
import static forecasts.WorldForecastScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notes pages of the forecasts (web pages, the ARWF remarks, the astronomical notes through
 * CalleVoMainActivity), the UV and space weather pages, the ARWF station forecast and the older n-day forecast screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForecastNotesScreensTest {
    /**
     * A JUnit rule applied around each test here, as in the other screen test classes.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void webPagesLoadTheirServedPages() {
        Context context = RuntimeEnvironment.getApplication();
        // Each row holds the activity class name, the path it must load relative to the server
        // root, and a phrase its page must contain.
        String[][] pages = {
                {AboutGBAActivity.class.getName(), "gba/notes.html", "Weather of the Greater Bay Area"},
                {AboutWWISActivity.class.getName(), "wwis/notes.html", "World Meteorological Organization"},
                {HikingTrailWeatherServiceActivity.class.getName(), "web/hiking_trail_en.html", "Dragon's Back"},
                {RHRNotesActivity.class.getName(), "rhrt/remark.html", "Notes on heavy rain and thunderstorms"},
                {UVForecastActivity.class.getName(), "uv/forecast_en.html", "Forecast maximum UV Index"},
                {SpaceWeatherActivity.class.getName(), "space_weather/index.html", "Geomagnetic activity"},
                {FNDRemarkActivity.class.getName(), "forecast/fnd_remark_en.html?device=android", "coming nine days"},
                {RemarkActivity.class.getName(), "earth_weather/notes.html", "numerical weather prediction"}};
        for (String[] page : pages) {
            GenericWebViewActivity activity = open(new Intent().setClassName(context, page[0]));
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            // The url is compared exactly, so a query such as ?device=android on the nine-day
            // remark must be part of it.
            assertEquals("http://127.0.0.1:18080/" + page[1], url);
            // The page is downloaded separately through DownloadData, because Robolectric's shadow
            // web view only records the loaded url and does not render the page.
            String html = new DownloadData(context).downloadText(url);
            assertTrue(page[1], html != null && html.contains(page[2]));
        }
    }

    @Test
    public void arwfRemarkShowsTheNotesWithTheWeatherIcons() {
        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), ARWFRemarkActivity.class));
        TextView remark = activity.findViewById(R.id.remark_text);
        // The remark text fills in after the screen opens, so the test waits until it is non-empty
        // before reading it.
        waitFor(() -> remark.getText().length() > 0);

        String text = remark.getText().toString();
        assertTrue(text, text.startsWith("Automatic Regional Weather Forecast"));
        assertTrue(text, text.contains("Light rain: rain is expected in the hour."));
        // The text must hold five ImageSpans, the weather icons placed inline in the notes.
        assertEquals(5, ((Spanned) remark.getText()).getSpans(0, text.length(), ImageSpan.class).length);
    }

    @Test
    public void arwfShowsTheNineDayForecastOfTheStation() {
        // The station id and name extras choose the station whose forecast the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARWFActivity.class)
                .putExtra(ARWFActivity.EXTRAS_STATION_ID_KEY, "HKO")
                .putExtra(ARWFActivity.EXTRAS_STATION_NAME_KEY, "Hong Kong Observatory");
        ARWFActivity activity = open(intent);
        // The wait checks that the adapter has rows and that km/h appears on screen, so both the
        // daily list and the hourly winds are filled.
        waitFor(() -> activity.adapter.getItemCount() > 0 && texts(activity.getWindow().getDecorView()).contains("km/h"));

        // Nine daily rows are expected for the station.
        assertEquals(9, activity.adapter.getItemCount());
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("21 - 25°C"));
        assertTrue(texts, texts.contains("10%"));
        // arwf/HKO.json: the hours' winds (direction and speed over the unit; which hours show follows the clock), and the days'
        // tabs with their month and weekday
        assertTrue(texts, texts.matches("(?s).*\\b[NESW]{1,3} \\d+\nkm/h.*"));
        // Matches a day tab: two digits, a space, a capitalised three-letter month, and a
        // three-letter weekday in brackets.
        assertTrue(texts, texts.matches("(?s).*\\d{2} [A-Z][a-z]{2} \\([A-Z][a-z]{2}\\).*"));
    }

    @Test
    public void mainActivityRoutesToTheAstronomicalNotes() {
        // The app_menu_id extra tells the main activity which destination to open; the test
        // expects astrotide_notes to land on AstroTideNotesFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalleVoMainActivity.class).putExtra("app_menu_id", "astrotide_notes");
        CalleVoMainActivity activity = open(intent);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // Navigation and the notes text both finish later, so the wait checks that the primary
        // navigation fragment is the notes page and that its text is filled.
        waitFor(() -> {
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof AstroTideNotesFragment && ((AstroTideNotesFragment) shown).textView.getText().length() > 0;
        });

        AstroTideNotesFragment notes = (AstroTideNotesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        String text = notes.textView.getText().toString();
        assertTrue(text, text.contains("1. Times of sunrise, sunset, moonrise and moonset are for Hong Kong"));
        assertTrue(text, text.contains("4. Real-time tide charts show the heights measured"));
    }

    @Test
    public void nDaysForecastShowsTheStoredForecast() {
        Context context = RuntimeEnvironment.getApplication();
        // The forecast is downloaded and stored before the screen opens, so the screen has it to
        // show without a wait.
        new DownloadHelper(context).downloadMultipleDaysForecastJSON();

        Activity activity = open(new Intent(context, NDaysForecastActivity.class));

        TextView situation = activity.findViewById(R.id.mainAppSevenDayGenSit);
        assertTrue(situation.getText().toString(), situation.getText().toString().startsWith("An anticyclone over southeastern China will bring dry and fine weather"));
        // Nine entries are expected in the forecast list.
        assertEquals(9, ((android.widget.ListView) activity.findViewById(R.id.mainAppSevenDayView)).getAdapter().getCount());
    }
}
