package radar;

import android.content.Context;

import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rainfall map: the hourly chart's time list from the server, its newest map shown, the hour buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RainfallMapTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void hourlyChartListsTheTimesAndShowsTheNewestMap() throws Exception {
        // a new user's start, who has picked no language
        Robolectric.buildActivity(calleVo_app_SplashScreen.class).create();
        RuntimeEnvironment.getApplication().getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).edit()
                .putString("rainfallMapChart", "0").commit();
        calleVo_app_RainfallMap map = Robolectric.buildActivity(calleVo_app_RainfallMap.class).setup().get();
        RadarScreensTest.waitFor(() -> map.timeSpinner.getCount() == 3 && map.rainfallMapView.getDrawable() != null);
        assertEquals("07:00,14/12/2024", map.timeSpinner.getItemAtPosition(0));
        assertEquals("rfmap202412140700e.png", map.appPrefs.readData("rainfallMapDateTimeListLink"));

        assertFalse(map.prevDayButton.isShown());  // the day buttons go with their group, hidden on the hourly chart
        RadarScreensTest.tap(map, map.prevHourButton);  // where the user sees it
        RadarScreensTest.waitFor(() -> "rfmap202412140600e.png".equals(map.appPrefs.readData("rainfallMapDateTimeListLink")));
        assertEquals(1, map.timeSpinner.getSelectedItemPosition());
    }
}
