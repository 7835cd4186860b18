/*
 * Builds the rainfall map activity against the stub server after a splash screen create and a
 * stored chart choice, then waits for its time list and image. The hourly test checks the list's
 * first entry and stored link against times computed from one instant, and that the previous-hour
 * button steps both. The daily test compares the shown image file byte for byte with the served
 * maps of the listed days.
 */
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

/** The rainfall map: the hourly chart's time list from the server, its newest map shown, the hour buttons; the daily chart's listed days. */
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
        // commit writes synchronously, so the chart choice is in place before the map activity
        // reads it on create; this test stores 0 and the daily test stores 4.
        RuntimeEnvironment.getApplication().getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).edit()
                .putString("rainfallMapChart", "0").commit();
        calleVo_app_RainfallMap map = Robolectric.buildActivity(calleVo_app_RainfallMap.class).setup().get();
        RadarScreensTest.waitFor(() -> map.timeSpinner.getCount() == 3 && map.rainfallMapView.getDrawable() != null);
        // rainfall/map/hourly_e.txt: the maps of the three hours before this one, dated by tokens
        java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("'rfmap'yyyyMMddHH'00e.png'", java.util.Locale.ENGLISH);
        long now = System.currentTimeMillis();
        // Entry 0 is one hour before now, truncated to the hour: a run at 14:35 expects 13:00
        // followed by that hour's date.
        assertEquals(new java.text.SimpleDateFormat("HH:00,dd/MM/yyyy", java.util.Locale.ENGLISH).format(now - 3_600_000), map.timeSpinner.getItemAtPosition(0));
        assertEquals(hour.format(now - 3_600_000), map.appPrefs.readData("rainfallMapDateTimeListLink"));

        assertFalse(map.prevDayButton.isShown());  // the day buttons go with their group, hidden on the hourly chart
        RadarScreensTest.tap(map, map.prevHourButton);  // where the user sees it
        // In that example, one previous-hour tap moves the link from the 13:00 map to the 12:00
        // one and the spinner from entry 0 to entry 1.
        RadarScreensTest.waitFor(() -> hour.format(now - 7_200_000).equals(map.appPrefs.readData("rainfallMapDateTimeListLink")));
        assertEquals(1, map.timeSpinner.getSelectedItemPosition());
    }

    @Test
    public void dailyChartsPreviousDayShowsThatListedDaysMap() throws Exception {
        Robolectric.buildActivity(calleVo_app_SplashScreen.class).create();
        RuntimeEnvironment.getApplication().getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).edit()
                .putString("rainfallMapChart", "4").commit();
        calleVo_app_RainfallMap map = Robolectric.buildActivity(calleVo_app_RainfallMap.class).setup().get();
        // This is the file compared against the served maps; each wait ends once its bytes equal
        // the named day's map.
        java.io.File shown = map.imageFileResolver.getFile("rainfall_distribution_map.png");
        RadarScreensTest.waitFor(() -> map.rainfallMapView.getDrawable() != null && served("rfmap24hrs{{+0d:MMdd}}0000e.png", shown));
        RadarScreensTest.tap(map, map.prevDayButton);  // daily_list.txt's second day
        RadarScreensTest.waitFor(() -> served("rfmap24hrs{{-1d:MMdd}}0000e.png", shown));
    }

    /**
     * Reads the stub file by its literal name, tokens included, relative to the working directory,
     * and compares every byte with the shown file. Any read failure, such as the shown file not
     * being written yet, gives false, so waitFor keeps polling instead of the test failing at
     * once.
     */
    private static boolean served(String name, java.io.File shown) {
        try {
            return java.util.Arrays.equals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/rainfall/map", name)),
                    java.nio.file.Files.readAllBytes(shown.toPath()));
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
