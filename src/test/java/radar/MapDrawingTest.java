package radar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.List;

import hko.CalleVo_v1_0.R;
import hko.lightning.LightningPositionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The lightning map: the served strikes become markers on the map the screen gets, with the three distance rings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapDrawingTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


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
        // the slots are the ten minutes of the hour before the current one (dated by tokens)
        assertTrue(screen.timeslot3Text.getText().toString(), screen.timeslot3Text.getText().toString().matches("(\\d\\d):20-\\1:30"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lightningMarkersShowTheLegendsColoursAndTheChosenTypeStandsOut() throws Exception {
        LightningPositionActivity screen = Robolectric.buildActivity(LightningPositionActivity.class).setup().get();
        // stubs/data/lightning/c2g.txt: six ten-minute slots, the oldest (22.41, 114.05) first, the newest (22.30, 114.08) last
        RadarScreensTest.waitFor(() -> screen.mapFragment.gMap != null && screen.mapFragment.gMap.shapes.stream()
                .filter(s -> s instanceof Marker && ((Marker) s).getPosition().equals(new LatLng(22.30, 114.08))).count() == 1);
        GoogleMap map = screen.mapFragment.gMap;
        View mapView = screen.findViewById(R.id.map);
        Bitmap drawn = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(drawn));
        // as the legend names them: red within the last 10 minutes, yellow 30 to 60 minutes
        assertEquals(Color.RED, hue(drawn, map, new LatLng(22.30, 114.08)));
        assertEquals(Color.YELLOW, hue(drawn, map, new LatLng(22.41, 114.05)));

        RadarScreensTest.tap(screen, screen.c2cButton);
        assertEquals("c2c", screen.preferenceControl.getLightningSelectedType());
        assertNotEquals(ground(screen.c2cButton), ground(screen.c2gButton));
    }

    /** The colour family (pure red, yellow, ...) drawn at a served strike's marker. */
    private static int hue(Bitmap drawn, GoogleMap map, LatLng strike) {
        Marker marker = (Marker) map.shapes.stream().filter(s -> s instanceof Marker && strike.equals(((Marker) s).getPosition())).findFirst().get();
        RectF at = marker.getScreenBounds(map.getProjection());
        int c = drawn.getPixel((int) at.centerX(), (int) at.centerY());
        return Color.rgb(Color.red(c) > 160 ? 255 : 0, Color.green(c) > 160 ? 255 : 0, Color.blue(c) > 160 ? 255 : 0);
    }

    /** The colour a button is drawn in beside its word. */
    private static int ground(View button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        return drawn.getPixel(8, button.getHeight() / 2);
    }
}
