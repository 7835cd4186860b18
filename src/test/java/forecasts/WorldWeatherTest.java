/*
 * Covers world weather reached through CalleVoMainActivity's "wwis" route, with the favourites
 * held as JSON under the preference key wwis_favourite_cities. Most tests seed that key through
 * openEntry, open the route, wait until the served weather appears, and compare whole runs of
 * lines from texts. The first test walks the flow with no favourites. It picks two cities from the
 * served list and saves them, then reopens with an empty list and checks that going back finishes
 * the activity. find collects the shown views of a type in tree order, so tests can click list
 * rows and the last button.
 */
package forecasts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CityUiData;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WeatherForecastScreensTest.texts;
import static forecasts.WorldForecastScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * World weather, opened by the app's "wwis" route: the server's city list, adding favourite cities and managing them, and
 * the favourite cities' weather pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorldWeatherTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void withoutFavouritesWorldWeatherOpensOnAddingACityWhoseChoicesItThenShows() {
        Context context = RuntimeEnvironment.getApplication();
        CalleVoMainActivity activity = open(CalleVoMainActivity.createIntent(context, "wwis", null));
        View screen = activity.getWindow().getDecorView();
        // the entry routes to adding a city: the served cities are listed
        waitFor(() -> texts(screen).contains("Seoul, Republic of Korea\nLondon, United Kingdom"));
        assertTrue(texts(screen).contains("Seoul, Republic of Korea\nLondon, United Kingdom"));
        // The first shown ListView in tree order is the served city list.
        ListView cities = find(screen, ListView.class).get(0);
        // Picks positions 1 and then 0. The saved JSON checked below lists ids 231 and then 101.
        cities.performItemClick(null, 1, 0);
        cities.performItemClick(null, 0, 0);
        List<Button> buttons = find(screen, Button.class);
        // The last shown Button in tree order is the one clicked to save the picks.
        buttons.get(buttons.size() - 1).performClick();

        // saved, the entry opens the favourites
        waitFor(() -> texts(screen).contains("Seoul, Republic of Korea\nCloudy"));
        // Compared as an exact string, so both the order of the ids and the JSON formatting must
        // match.
        assertEquals("{\"cities\":[{\"id\":\"231\"},{\"id\":\"101\"}]}", favourites(context));
        assertTrue(texts(screen), texts(screen).contains("Seoul, Republic of Korea\nCloudy"));
        // back from adding without a favourite leaves world weather
        new PreferenceControl(context).mainPreferences.set("wwis_favourite_cities", "{\"cities\":[]}");
        CalleVoMainActivity again = open(CalleVoMainActivity.createIntent(context, "wwis", null));
        waitFor(() -> find(again.getWindow().getDecorView(), ListView.class).size() == 1);
        // Going back through the dispatcher from that list is expected to finish the activity. The
        // finish is not immediate, hence the wait.
        again.getOnBackPressedDispatcher().onBackPressed();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aFavouriteCitysPageShowsItsServedWeatherAndOpensItsRadar() {
        Activity activity = openEntry("{\"cities\":[{\"id\":\"101\"}]}");
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("12.3°C"));
        // wwis/weather/101.json, dated by tokens: observed at the hour an hour ago, its first forecast day tomorrow
        String observed = new java.text.SimpleDateFormat("yyyy/MM/dd HH:00", java.util.Locale.ENGLISH).format(System.currentTimeMillis() - 3_600_000);
        String tomorrow = new java.text.SimpleDateFormat("(EEE)", java.util.Locale.ENGLISH).format(System.currentTimeMillis() + 86_400_000);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Tokyo, Japan\nSunny\nTemperature\n12.3°C\nRelative humidity\n60%\n") && shown.contains("Sunrise\n06:40\nSunset\n16:30\n")
                && shown.contains(observed) && shown.contains(tomorrow + "\nSunny\n6 - 14 °C") && shown.contains("Japan Meteorological Agency"));
        activity.findViewById(R.id.radar_button).performClick();
        // The radar intent names WWISRadarActivity and carries the city as JSON in
        // bundle_city_ui_data, which CityUiData.fromJson parses back to read "Tokyo".
        Intent radar = shadowOf(activity).getNextStartedActivity();
        assertEquals("hko.callevo.wwis.WWISRadarActivity", radar.getComponent().getClassName());
        assertEquals("Tokyo", CityUiData.fromJson(radar.getStringExtra("bundle_city_ui_data")).cityName);
    }

    @Test
    public void londonTheAddListsThirdCityShowsItsServedWeather() {
        View screen = openEntry("{\"cities\":[{\"id\":\"301\"}]}").getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("8.1°C"));
        assertTrue(texts(screen), texts(screen).contains("London, United Kingdom\nCloudy\nTemperature\n8.1°C\nRelative humidity\n85%\n") && texts(screen).contains("Met Office"));
    }

    /** Opens world weather with these favourites. */
    private static Activity openEntry(String favourites) {
        // The favourites are written before the route opens, because the route decides between the
        // list and the favourites when it opens.
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceControl(context).mainPreferences.set("wwis_favourite_cities", favourites);
        return open(CalleVoMainActivity.createIntent(context, "wwis", null));
    }

    private static String favourites(Context context) {
        return new PreferenceControl(context).mainPreferences.getString("wwis_favourite_cities");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
