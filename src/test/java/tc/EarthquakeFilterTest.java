/*
 * Tests the earthquake filter screen and list together. A magnitude picked on the filter screen is
 * saved in preferences. A list activity built afterwards shows Saumlaki and Shenzhen but not
 * Hualien. A sort option chosen there reorders the list and is saved as well. A second test feeds
 * hand-built XML straight to the parser to check that events outside an EventGroup are still read.
 */
package tc;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;

import hko.CalleVo_v1_0.R;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeFilterActivity;
import hko.earthquake.EarthquakeParser;
import hko.vo.EarthquakeReport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A magnitude chosen on the filter screen is kept, and the list then shows only the events that pass it, in the chosen order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EarthquakeFilterTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Starts the server once before any test in the class.
     */
    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void keptMagnitudeFiltersTheListButKeepsFeltEventsAndSortingIsKept() throws Exception {
        EarthquakeFilterActivity filter = Robolectric.buildActivity(EarthquakeFilterActivity.class).setup().get();
        Spinner magnitude = filter.findViewById(R.id.eq_filter_magnitude_spinner);
        // The spinner gets its items only when the filter's data arrives, so a count of 0 means
        // not ready yet. Up to 60 rounds of about 100 ms.
        for (int i = 0; i < 60 && magnitude.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Position 2 must be stored as "7", which is checked next. The idle lets the selection
        // callback run before the preference is read.
        magnitude.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", filter.prefControl.getEarthquakeMagnitude());

        Activity list = Robolectric.buildActivity(EarthquakeActivity.class).setup().get();
        String shown = "";
        for (int i = 0; i < 60 && !shown.contains("Saumlaki"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            // Uses the package-visible text walk from TcScreensTest.
            shown = TcScreensTest.texts(list.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("Saumlaki") && shown.contains("Shenzhen") && shown.contains("Earthquake Information"));
        assertFalse(shown, shown.contains("Hualien"));

        ((Spinner) list.findViewById(R.id.sorting)).setSelection(2);
        // Idling runs the sorting spinner's selection callback. After it, Saumlaki must come
        // before Shenzhen and option 2 must be saved.
        shadowOf(Looper.getMainLooper()).idle();
        shown = TcScreensTest.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.indexOf("Saumlaki") < shown.indexOf("Shenzhen"));
        assertEquals(2, ((EarthquakeActivity) list).prefControl.getEarthquakeSortingOption());
    }

    @Test
    public void eventsAfterAnEventGroupAreKept() throws Exception {
        // A template with two %s slots, magnitude then city. Every other field is the same for
        // both events.
        String event = "<Event><HKTDate>20261214</HKTDate><HKTTime>0312</HKTTime><Lat>23.95</Lat><Lon>121.60</Lon><Mag>%s</Mag>"
                + "<City>%s</City><HKDist>760</HKDist><HKDir>E</HKDir><Verify>Y</Verify></Event>";
        // The first event sits inside EventGroup and the second directly under the root, followed
        // by TimeStamp. Both must be read, giving 2 events with Taitung second.
        String xml = "<Earthquake><EventGroup>" + String.format(event, "6.1", "Hualien") + "</EventGroup>"
                + String.format(event, "5.0", "Taitung") + "<TimeStamp>20261214100000</TimeStamp></Earthquake>";
        EarthquakeReport report = new EarthquakeParser().parseEarthquakeXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, report.getEqList().size());
        assertEquals("Taitung", report.getEqList().get(1).getCountryCity());
    }
}
