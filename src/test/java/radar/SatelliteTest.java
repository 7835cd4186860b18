/*
 * Robolectric tests for the satellite loop screen, each started against the stub server with fresh
 * preferences. The first waits for the frames of the served index to load, pauses, steps with the
 * seek bar, then picks another region in the settings dialog and opens the screen that dialog
 * starts. The second opens the notes from the menu and checks the text shown for the current
 * region and image type. Each test stops playback at its end.
 */
package radar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoMainActivity;

import hko.satellite.SatelliteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The satellite loop: the served index's frames downloaded and shown, play/pause and stepping, another region; its notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SatelliteTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Runs once, before any test in the class.
     */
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
        // With six frames the seek bar spans 0 to 5, so imageFiles[5] is the last frame's file.
        assertEquals(6, sat.currentImageIndex);
        assertEquals(5, sat.binding.seekBar.getMax());
        assertTrue(sat.imageFiles[5].length() > 0);
        assertTrue(sat.playing);

        // Clicking the button while playing pauses the loop.
        sat.binding.playButton.performClick();
        assertFalse(sat.playing);
        // The drawable is captured after pausing, so any later change can only come from the seek
        // bar.
        Drawable before = sat.binding.imageView.getDrawable();
        sat.binding.seekBar.setProgress(3);
        RadarScreensTest.waitFor(() -> sat.binding.imageView.getDrawable() != before);
        assertNotSame(before, sat.binding.imageView.getDrawable());

        // another region chosen in the settings: its frames are served too (satellite/images/wa_infrared_*.png)
        sat.binding.editButton.performClick();
        // The settings dialog opened by the edit button is the latest dialog shown.
        Dialog settings = ShadowDialog.getLatestDialog();
        // The first spinner in the dialog's view tree is the region choice.
        spinners(settings.getWindow().getDecorView()).get(0).setSelection(0);  // Wide Area
        ((AlertDialog) settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the positive button's work, so the new activity is started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen for the new region is built from the intent the old one started.
        SatelliteActivity wide = Robolectric.buildActivity(SatelliteActivity.class, shadowOf(sat).getNextStartedActivity()).setup().get();
        RadarScreensTest.waitFor(() -> wide.shareVisible && wide.binding.imageView.getDrawable() != null);
        assertEquals("Wide Area - Infrared - 12 hours", wide.binding.selectionText.getText().toString());
        assertTrue(wide.imageFiles[5].length() > 0);
        // Stops the new screen's loop before the test ends.
        wide.stopPlayback();
    }

    @Test
    public void notesShowTheNotesOfTheChosenRegionAndType() throws Exception {
        SatelliteActivity sat = Robolectric.buildActivity(SatelliteActivity.class).setup().get();
        // Clicks the menu item with id 10000, which must start the notes screen as the next
        // activity.
        shadowOf(sat).clickMenuItem(10000);
        CalleVoMainActivity notes = Robolectric.buildActivity(CalleVoMainActivity.class, shadowOf(sat).getNextStartedActivity()).setup().get();
        // satellite/details_en.json: South China Coast, infrared
        TextView text = notes.findViewById(R.id.txt_notes);
        RadarScreensTest.waitFor(() -> text.getText().toString().contains("Infrared images show"));
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("The images of the South China Coast region"));
        assertEquals("Notes", String.valueOf(notes.getSupportActionBar().getTitle()));
        // Stops the loop of the satellite screen that was opened.
        sat.stopPlayback();
    }

    /**
     * Collects every Spinner in the tree, depth first with a parent before its children; the list
     * is empty when there is none, and then get(0) in the caller throws.
     */
    private static List<Spinner> spinners(View view) {
        List<Spinner> found = new ArrayList<>();
        if (view instanceof Spinner) found.add((Spinner) view);
        // The loop condition also checks for a ViewGroup, so a leaf view adds nothing past itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found.addAll(spinners(((ViewGroup) view).getChildAt(i)));
        return found;
    }
}
