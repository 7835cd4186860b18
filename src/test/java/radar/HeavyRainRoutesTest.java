/*
 * Checks that the main activity, started with a route id, hands off to the right screen. It also
 * checks that the regional heavy rain page loads its layered map URL from the stub server and
 * opens its notes from a menu item. Each test goes through route, which builds the main activity
 * and returns the intent it started; the regional test then builds its page from that same intent.
 */
package radar;

import android.content.Intent;

import hko.callevo.CalleVoMainActivity;
import hko.rainfallnowcast.LocspcHeavyRainAlertActivity;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The heavy rain routes of CalleVoMainActivity, and the regional heavy rain page's served map and notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeavyRainRoutesTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    /**
     * Builds the main activity with the id as its route and runs it through setup;
     * getNextStartedActivity then returns and consumes the intent it launched, so a route that
     * starts nothing gives null and the caller fails on it.
     */
    static Intent route(String id) {
        CalleVoMainActivity main = Robolectric.buildActivity(CalleVoMainActivity.class,
                CalleVoMainActivity.createIntent(RuntimeEnvironment.getApplication(), id, null)).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void alertRouteOpensTheAlertScreen() {
        assertEquals(LocspcHeavyRainAlertActivity.class.getName(), route("locspcheavyrainalert").getComponent().getClassName());
    }

    @Test
    public void regionalRouteLoadsTheLayersAndShowsTheNotes() {
        Intent intent = route("rhr");
        RegionalHeavyRainThunderstormActivity page = Robolectric.buildActivity(RegionalHeavyRainThunderstormActivity.class, intent).setup().get();
        // stubs/data/rhrt/index_en.html with the rainfall layers on by default
        assertEquals(stubs.ReplacementServer.BASE_URL + "rhrt/index_en.html?layer=ALHR%2CSAFNNT%2CRF%2CDNAME",
                shadowOf(page.webView).getLastLoadedUrl());
        // Selects the menu item with id 20 directly; the page must then start an activity whose
        // BUNDLE_PARAM_CONTENT extra holds the notes text.
        page.onOptionsItemSelected(new RoboMenuItem(20));
        String notes = shadowOf(page).getNextStartedActivity().getStringExtra("BUNDLE_PARAM_CONTENT");
        assertTrue(notes, notes.contains("heavy rain or thunderstorms"));
    }
}
