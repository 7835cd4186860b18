/*
 * Drives the nowcast activity's map fragment directly. It waits until the map and the location
 * marker exist, counts the drawn polygons, feeds map clicks in and out of Hong Kong, and fires the
 * refresh menu item. A second test recreates the activity, as on rotation, and checks the new
 * instance has an added fragment with a map.
 */
package radar;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import hko.nowcast.NowcastActivity;
import hko.nowcast.NowcastMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nowcast map: both service areas and the location marker drawn; a tap inside Hong Kong moves the marker there; the refresh item shows it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NowcastMapTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @Test
    public void tapInsideHongKongMovesTheLocationMarker() throws Exception {
        NowcastActivity nowcast = Robolectric.buildActivity(NowcastActivity.class).setup().get();
        NowcastMapFragment map = nowcast.mapFragment;
        RadarScreensTest.waitFor(() -> map.gMap != null && map.currentLocationMarker != null);
        // Counts only the Polygon entries in the map's shapes; exactly two must be drawn by the
        // time the marker exists.
        assertEquals(2, map.gMap.shapes.stream().filter(s -> s instanceof Polygon).count());

        LatLng shaTin = new LatLng(22.381, 114.188);
        // Calls the click listener directly rather than dispatching a touch, so the point is
        // exact.
        map.onMapClick(shaTin);
        RadarScreensTest.waitFor(() -> shaTin.equals(map.currentLocationMarker.getPosition()));
        map.onMapClick(new LatLng(23.1, 113.3));    // outside Hong Kong: stays
        RadarScreensTest.waitFor(() -> shaTin.equals(map.currentLocationMarker.getPosition()));

        // the refresh item shows the chosen location's nowcast again
        assertTrue(shadowOf(nowcast).getOptionsMenu().findItem(90001).isVisible());
        Marker before = map.currentLocationMarker;
        shadowOf(nowcast).clickMenuItem(90001);
        // Compares references, not positions: refresh must put a new marker object at the same
        // place, which the next two checks confirm.
        RadarScreensTest.waitFor(() -> map.currentLocationMarker != before);
        assertEquals(shaTin, map.currentLocationMarker.getPosition());
        assertNotSame(before, map.currentLocationMarker);
    }

    @Test
    public void rotationKeepsTheNowcastMap() throws Exception {
        org.robolectric.android.controller.ActivityController<NowcastActivity> controller = Robolectric.buildActivity(NowcastActivity.class).setup();
        // recreate destroys the activity and builds a new one, so get returns a different instance
        // whose fragment and map must be set up again before the wait ends.
        controller.recreate();
        NowcastActivity rotated = controller.get();
        RadarScreensTest.waitFor(() -> rotated.mapFragment != null && rotated.mapFragment.gMap != null);
        assertTrue(rotated.mapFragment.isAdded() && rotated.mapFragment.gMap != null);
    }
}
