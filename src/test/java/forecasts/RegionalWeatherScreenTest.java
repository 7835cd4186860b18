/*
 * Exercises the regional weather screens against the stubs server under Robolectric. The agreement
 * page, on agreeing, starts RegionalWeatherActivity and stores an agreement number. The map tests
 * then open RegionalWeatherActivity, three of them after first setting the last-access preference,
 * and wait until the view model's AWS collection is loaded, because the tabs, titles, source
 * strings and data layer are filled from that download. Assertions read the activity's public
 * fields rather than scanning text. Menu items are clicked by numeric id through the shadow, and
 * started activities are read from the shadow's recorded intents.
 */
package forecasts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.regionalweather.RegionalWeatherActivity;
import hko.regionalweather.RegionalWeatherAgreementActivity;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WorldForecastScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Regional weather: its agreement, then the static terrain map: the types of the station config, each type's readings
 * downloaded with their time, and the page of the chosen type drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegionalWeatherScreenTest {
    /**
     * Each test runs with its own instance of this rule, created with the test instance.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Starts the server once for the class before any test runs.
     */
    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void agreementShowsItsTextAndAgreeingOpensTheMap() {
        // open instantiates the class named in the intent's component, so the inferred type is
        // RegionalWeatherAgreementActivity. Its binding exposes the disclaimer text and the agree
        // button.
        RegionalWeatherAgreementActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RegionalWeatherAgreementActivity.class));
        assertTrue(activity.binding.disclaimerText.getText().toString().contains("measured by automatic weather stations"));

        activity.binding.agreeButton.performClick();
        assertEquals(RegionalWeatherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The value is read back through a new PreferenceControl over the activity, so it must be
        // held in preferences and not only in the page.
        assertEquals(246, new PreferenceControl(activity).getRegionalWeatherAgreementNumber());
    }

    @Test
    public void staticMapShowsTheReadingsOfTheChosenType() {
        Context context = RuntimeEnvironment.getApplication();
        // The static-map test sets 1 here, while the other map tests set 0. The layout checked
        // below is the one that follows this value.
        new PreferenceControl(context).setRegionalWeatherLastAccess(1);
        // The uri's data=todayMaxTemp selects the type to show. The test expects the pager at
        // index 2, the third of five static tabs, whose type id is "maxtemp".
        Intent intent = new Intent(context, RegionalWeatherActivity.class)
                .putExtra("uri", android.net.Uri.parse("hko://regionalweather?data=todayMaxTemp"));
        RegionalWeatherActivity activity = open(intent);
        // The tabs and each type's source string are filled only after the collection arrives, so
        // every check below depends on this wait.
        waitFor(() -> activity.viewModel.getJsonAwsCollection().getValue() != null);

        assertEquals(5, activity.staticTabs.getTabCount());
        assertEquals("Relative Humidity", activity.staticTabs.getTabAt(1).getText().toString());
        assertEquals(2, activity.staticPager.getCurrentItem());
        JSONRegionalWeatherType type = activity.getTypeAt(2);
        assertEquals("maxtemp", type.getId());
        // The source string holds the downloaded readings for the type. "HKO,19.4,16.9" is the
        // line expected from the served data.
        assertTrue(type.getSourceString(), type.getSourceString().contains("HKO,19.4,16.9"));
        assertEquals("Maximum Temperature Since Midnight (°C)", activity.titleView.getText().toString());
        // The reading time is checked only by its shape: a four-digit year, month, day and an hour
        // ending in ":00".
        assertTrue(activity.windText.getText().toString(), activity.windText.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00"));

        // The data layer is drawn after the readings load, so a second wait checks that the view
        // exists and also that it has a drawable.
        waitFor(() -> activity.findViewById(R.id.data_layer) != null
                && ((ImageView) activity.findViewById(R.id.data_layer)).getDrawable() != null);
        ImageView page = activity.findViewById(R.id.data_layer);
        assertNotNull(page.getDrawable());
        assertEquals("Maximum Temperature Since Midnight", page.getContentDescription().toString());
        assertEquals(720, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void choosingATypeTabHeadsTheMapWithThatType() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceControl(context).setRegionalWeatherLastAccess(0);
        RegionalWeatherActivity activity = open(new Intent(context, RegionalWeatherActivity.class));
        waitFor(() -> activity.viewModel.getJsonAwsCollection().getValue() != null);

        // tabs is a separate TabLayout from staticTabs. Selecting its fifth tab, index 4, retitles
        // the map with that type.
        activity.tabs.getTabAt(4).select();
        assertEquals("10-Minute Mean Wind (km/h)", activity.titleView.getText().toString());
    }

    @Test
    public void theMapToggleOffersTheOtherMap() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceControl(context).setRegionalWeatherLastAccess(0);
        RegionalWeatherActivity activity = open(new Intent(context, RegionalWeatherActivity.class));
        waitFor(() -> activity.viewModel.getJsonAwsCollection().getValue() != null);
        assertEquals("Static Map", activity.mapToggleItem.getTitle().toString());

        // The item's title changes asynchronously after the click, hence the wait before the
        // assertion.
        shadowOf(activity).clickMenuItem(12350);
        waitFor(() -> "Interactive Map".contentEquals(activity.mapToggleItem.getTitle()));
        assertEquals("Interactive Map", activity.mapToggleItem.getTitle().toString());
    }

    @Test
    public void remarkMenuOpensTheServedRemarksInTheAppsWebView() {
        RegionalWeatherActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RegionalWeatherActivity.class));
        // In this test no uri extra is given, and the remarks URL below carries rw_type=temp.
        shadowOf(activity).clickMenuItem(12351);

        // Passing the recorded intent to open actually builds the next activity, so its WebView's
        // last loaded URL can be checked.
        android.app.Activity page = open(shadowOf(activity).getNextStartedActivity());
        assertTrue(!page.isFinishing());
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("/regional/remark.html?device=android") && url.contains("rw_type=temp"));
    }
}
