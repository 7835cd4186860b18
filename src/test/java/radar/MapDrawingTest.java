package radar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.List;

import hko.lightning.LightningPositionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The lightning map: the served strikes become markers on the map the screen gets, with the three distance rings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapDrawingTest {

    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void lightningMapMarksTheServedStrikes() throws Exception {
        LightningPositionActivity screen = Robolectric.buildActivity(LightningPositionActivity.class).setup().get();
        // stubs/data/lightning/c2g.txt: six cloud-to-ground strikes in three time slots
        List<LatLng> served = Arrays.asList(new LatLng(22.41, 114.05), new LatLng(22.44, 114.10), new LatLng(22.38, 114.21),
                new LatLng(22.25, 113.95), new LatLng(22.28, 114.00), new LatLng(22.20, 114.30));
        RadarScreensTest.waitFor(() -> screen.mapFragment.gMap != null && screen.mapFragment.gMap.shapes.stream()
                .filter(s -> s instanceof Marker && served.contains(((Marker) s).getPosition())).count() == 6);
        GoogleMap map = screen.mapFragment.gMap;
        assertEquals(3, map.shapes.stream().filter(s -> s instanceof Circle).count());
        assertEquals("15:20-15:30", screen.timeslot3Text.getText().toString());
    }
}
