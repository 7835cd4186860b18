/*
 * Drives the GBA weather page through CalleVoMainActivity's "GBA" route under Robolectric and
 * checks what it shows against what stubs.ReplacementServer serves. Each test first seeds
 * preferences, either a list of selected location codes or an automatic location result, and then
 * opens the page through openGba. Downloads finish in the background, so tests poll with waitFor
 * until an expected line appears before asserting. Screen text comes from texts, which joins
 * visible TextViews one per line, so the expected strings contain embedded newlines. find picks
 * out a view by its exact text so buttons can be clicked without their ids.
 */
package forecasts;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.gba.weather.model.GBASelectedLocations;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WeatherForecastScreensTest.texts;
import static forecasts.WorldForecastScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bay-area (GBA) weather page, opened as the app routes to it (CalleVoMainActivity, "GBA").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GbaWeatherTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own rule instance and
     * writes whatever preferences it needs before opening the page.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Runs once before this class's tests. The shared helpers open and waitFor do not start the
     * server, so each test class that fetches data starts it itself.
     */
    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Builds a new PreferenceControl over the application on every call, so tests never hold one
     * across steps.
     */
    static PreferenceControl prefs() {
        return new PreferenceControl(RuntimeEnvironment.getApplication());
    }

    /**
     * open builds the activity class named in the intent's component. Here that is
     * CalleVoMainActivity, set up and given 500 ms of main-looper time before it is returned.
     */
    static Activity openGba() {
        Context context = RuntimeEnvironment.getApplication();
        return open(CalleVoMainActivity.createIntent(context, "GBA", null));
    }

    @Test
    public void pageShowsTheServedWeatherOfTheSelectedPlaces() {
        // A LinkedHashSet keeps the two codes in insertion order, which is why the test expects
        // "Tianhe" on the line before "Macao".
        prefs().mainPreferences.set("gba_selected_location_list", new GBASelectedLocations(new LinkedHashSet<>(Arrays.asList("440106", "820000"))).toJson());
        View root = openGba().getWindow().getDecorView();
        // The weather card is filled from a background download. Without this wait the assertions
        // would read a card that is still empty.
        waitFor(() -> texts(root).contains("Relative humidity 82%"));

        String text = texts(root);
        assertTrue(text, text.contains("Tianhe\nMacao\n"));
        assertTrue(text, text.contains("Guangzhou Tianhe\nTemperature 18°C\nRelative humidity 82%\nCloudy"));
        // Day labels are built from the current time in English: day of month, short month and
        // bracketed weekday. The second label adds 86 400 000 ms, one day, so the served forecast
        // has to be dated relative to today.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("d MMM (EEE)", java.util.Locale.ENGLISH);
        assertTrue(text, text.contains(day.format(System.currentTimeMillis()) + "  15 - 22°C  Cloudy\n"
                + day.format(System.currentTimeMillis() + 86_400_000) + "  14 - 21°C  Cloudy"));
    }

    @Test
    public void addingALocationSavesItAndShowsItsWeather() {
        Activity activity = openGba();
        View root = activity.getWindow().getDecorView();
        // With no saved locations the page shows the empty prompt. Clicking the copy button leads
        // to a list, and the test waits there for the "Shenzhen Futian" entry.
        waitFor(() -> activity.findViewById(R.id.locspc_copy_btn) != null);
        assertTrue(texts(root), texts(root).contains("No location has been added yet.\nAdd a location to see its weather here.\n"));
        activity.findViewById(R.id.locspc_copy_btn).performClick();
        waitFor(() -> find(root, "Shenzhen Futian") != null);
        find(root, "Shenzhen Futian").performClick();

        // The saved list is read back while the chooser is still open, so clicking the entry alone
        // must persist code 440304.
        String saved = prefs().mainPreferences.getString("gba_selected_location_list", "");
        assertEquals("440304", GBASelectedLocations.create(saved).getLocations().get(0).getCode());
        // Going back returns to the weather page, which then downloads and shows the weather of
        // the newly added location.
        activity.onBackPressed();
        waitFor(() -> texts(root).contains("Shenzhen Futian\nTemperature 20°C\nRelative humidity 78%\nFine"));
        assertTrue(texts(root), texts(root).contains("Shenzhen Futian\nTemperature 20°C\nRelative humidity 78%\nFine"));
    }

    @Test
    public void localPageShowsTheWeatherOfTheDevicesPlace() {
        // Seeds an automatic location near Tsim Sha Tsui. With no selected GBA locations, the
        // page's card for that place is headed "Hong Kong Hong Kong".
        prefs().setAppAutoLocationResult(new MyLocationResult(new LatLng(22.3, 114.17), "Tsim Sha Tsui", "尖沙咀", "尖沙咀", MyLocationResult.Type.AUTO, true).toJson());
        View root = openGba().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Relative humidity 75%"));
        assertTrue(texts(root), texts(root).contains("Hong Kong Hong Kong\nTemperature 21°C\nRelative humidity 75%\nSunny"));
    }

    @Test
    public void currentWeatherCardShowsTheServedWarningTitles() {
        prefs().mainPreferences.set("gba_selected_location_list", new GBASelectedLocations(new LinkedHashSet<>(Arrays.asList("440106"))).toJson());
        View root = openGba().getWindow().getDecorView();
        // Waits for the warning title, which arrives with the weather. The assertion then checks
        // that the alert count line sits between the weather text and the title.
        waitFor(() -> texts(root).contains("Rainstorm"));
        assertTrue(texts(root), texts(root).contains("Cloudy\nWeather alerts in force (1)\nRainstorm Warning\n"));
    }

    @Test
    public void notesButtonOpensTheGbaNotes() {
        Activity activity = openGba();
        find(activity.getWindow().getDecorView(), "About").performClick();  // locspc_settings_btn
        // Robolectric does not actually start the next activity; getNextStartedActivity returns
        // the intent recorded by the shadow.
        assertEquals(AboutGBAActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warningButtonOpensTheServedWarningNotesOfTheAppsLanguage() throws Exception {
        Activity activity = openGba();
        find(activity.getWindow().getDecorView(), "Warnings").performClick();  // locspc_add_btn
        // The data string of the started intent is fetched over HTTP. A 200 response shows the
        // link points at a path the server answers.
        String url = shadowOf(activity).getNextStartedActivity().getDataString();
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void gbaPageStaysOpenWhenRecreated() {
        // Builds the controller directly instead of using open, because recreate has to be called
        // on it.
        ActivityController<CalleVoMainActivity> controller = Robolectric.buildActivity(CalleVoMainActivity.class,
                CalleVoMainActivity.createIntent(RuntimeEnvironment.getApplication(), "GBA", null)).setup();
        // After recreate, controller.get returns the rebuilt instance. The following 500 ms of
        // looper time lets its layout run before the checks that it has not finished and still
        // shows "About".
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(controller.get().isFinishing());
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("About"));
    }

    /**
     * A depth-first, pre-order search that returns the first TextView whose text equals the given
     * string exactly, or null when nothing matches. Unlike texts it ignores visibility, so it can
     * return a hidden view.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The loop condition tests for ViewGroup on every pass, so a leaf view skips the loop and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
