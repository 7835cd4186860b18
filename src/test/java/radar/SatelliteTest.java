package radar;

import android.graphics.drawable.Drawable;

import hko.satellite.SatelliteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The satellite loop: the served index's frames downloaded and shown, play/pause and stepping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SatelliteTest {

    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void loopDownloadsTheIndexFramesAndSteps() throws Exception {
        SatelliteActivity sat = Robolectric.buildActivity(SatelliteActivity.class).setup().get();
        // stubs/data/satellite/index.json: South China Coast, infrared, 12 hours = six frames
        RadarScreensTest.waitFor(() -> sat.shareVisible && sat.binding.imageView.getDrawable() != null);
        assertEquals("South China Coast - Infrared - 12 hours", sat.binding.selectionText.getText().toString());
        assertEquals(6, sat.currentImageIndex);
        assertEquals(5, sat.binding.seekBar.getMax());
        assertTrue(sat.imageFiles[5].length() > 0);
        assertTrue(sat.playing);

        sat.binding.playButton.performClick();
        assertFalse(sat.playing);
        Drawable before = sat.binding.imageView.getDrawable();
        sat.binding.seekBar.setProgress(3);
        RadarScreensTest.waitFor(() -> sat.binding.imageView.getDrawable() != before);
        assertNotSame(before, sat.binding.imageView.getDrawable());
    }
}
