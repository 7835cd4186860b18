package radar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.callevo.CalleVoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radar loops: the menus open each range, the loop downloads its frames, plays, pauses and steps, and opens its notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RadarScreensTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void menuOpensTheLoopOfTheTappedRange() throws Exception {
        calleVo_app_RadarMenu menu = Robolectric.buildActivity(calleVo_app_RadarMenu.class).setup().get();
        // the thumbnail of each range is downloaded from the server into the radar folder
        File thumbnail = new File(menu.radarDir.getFile(), "radar_128_3km/thumbnail.png");
        waitFor(thumbnail::exists);
        ((View) menu.binding.radar128Item).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(RadarAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("radar_128_3km", next.getStringExtra("radar_animation_type"));
    }

    @Test
    public void lightningMenuOpensTheLoopOfTheTappedEntry() throws Exception {
        calleVo_app_RadarLightningMenu menu = Robolectric.buildActivity(calleVo_app_RadarLightningMenu.class).setup().get();
        // the user taps the entry's title where it shows; the entry around it takes the tap
        tap(menu, menu.cg256Title);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(calleVo_app_RadarLightningAnimation.class.getName(), next.getComponent().getClassName());
        assertEquals("cg_256", next.getStringExtra("radarLightningAnimationType"));
    }

    /** A finger's tap at the middle of where the view shows; whatever lies there on the screen takes it. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the buttons' words measured as drawn
    public void loopDownloadsItsFramesPlaysPausesAndSteps() throws Exception {
        RadarAnimationActivity radar = Robolectric.buildActivity(RadarAnimationActivity.class,
                RadarAnimationActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "radar_064_2km")).setup().get();
        // the chain downloads the ten frames of the 64 km loop, then shows the latest and, as its last step, starts playing
        waitFor(() -> radar.dataReady && radar.binding.radarLayerView.getDrawable() != null && radar.frameTask != null);
        assertTrue(radar.radarCache.getPath("10.png").getFile().length() > 0);
        assertEquals(View.VISIBLE, radar.binding.resolutionToggleGroup.getVisibility());

        tap(radar, radar.binding.playButton);    // pause
        assertFalse(radar.isPlaying);
        radar.binding.seekBar.setProgress(3);        // step to the fourth frame
        waitFor(() -> "4/10".contentEquals(radar.binding.frameCounterText.getText()));
        radar.binding.playButton.performClick();    // play again
        assertTrue(radar.isPlaying);
        radar.stopAnimation();
        // the speed bar's sheet lies below the screen until the Settings button opens it; a tap on the screen beside it closes it
        View sheet = radar.binding.playerControls.root;
        int screen = radar.getWindow().getDecorView().getHeight();
        BooleanSupplier sheetShown = () -> { int[] at = new int[2]; sheet.getLocationInWindow(at); return at[1] < screen; };
        assertFalse(sheetShown.getAsBoolean());
        tap(radar, radar.binding.optionButton);
        waitFor(sheetShown);
        tap(radar, radar.binding.radarLayerView);
        waitFor(() -> !sheetShown.getAsBoolean());
        // a tap on the 3 km button opens the 3 km loop
        View km3 = radar.binding.resolution3kmButton;
        tap(radar, km3);
        assertEquals("radar_064_3km", shadowOf(radar).getNextStartedActivity().getStringExtra("radar_animation_type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the legend drawn as shown
    public void lightningLoopDownloadsItsFrames() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), calleVo_app_RadarLightningAnimation.class)
                .putExtra("radarLightningAnimationType", "cg_064");
        calleVo_app_RadarLightningAnimation lightning = Robolectric.buildActivity(calleVo_app_RadarLightningAnimation.class, intent).setup().get();
        waitFor(() -> lightning.binding.radarImage.getDrawable() != null);
        assertTrue(new File(lightning.radarDirPath, "10.png").length() > 0);
        // radar/lightning/cg_064/time.txt: the last frame's lightning in the 6 minutes up to its radar scan at the hour
        lightning.pauseAnimation();
        lightning.binding.seekBar.setProgress(9);
        waitFor(() -> lightning.binding.overlayText.getText().length() > 0);
        String time = lightning.binding.overlayText.getText().toString();
        assertTrue(time, time.matches("Lightning detected: \\d\\d:54 - \\d\\d:00\nRadar scan completed: \\d\\d:00"));
        // the legend button shows the scale, its steps in distinct bands
        tap(lightning, lightning.binding.legendButton);
        ImageView scale = lightning.binding.scaleImage;
        assertTrue(scale.isShown());
        Bitmap drawn = Bitmap.createBitmap(scale.getWidth(), scale.getHeight(), Bitmap.Config.ARGB_8888);
        scale.draw(new Canvas(drawn));
        Set<Integer> bands = new HashSet<>();
        for (int x = 0; x < drawn.getWidth(); x++) bands.add(drawn.getPixel(x, drawn.getHeight() / 2));
        assertTrue(bands.toString(), bands.stream().filter(c -> Color.alpha(c) == 255).count() >= 5);
    }

    @Test
    public void lightningNotesShowTheNoteOfTheLoopsType() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), calleVo_app_RadarLightningAnimation.class)
                .putExtra("radarLightningAnimationType", "cg_256");
        calleVo_app_RadarLightningAnimation lightning = Robolectric.buildActivity(calleVo_app_RadarLightningAnimation.class, intent).setup().get();
        shadowOf(lightning).clickMenuItem(10002);
        GenericRemarksActivity notes = Robolectric.buildActivity(GenericRemarksActivity.class, shadowOf(lightning).getNextStartedActivity()).setup().get();
        String shown = ((TextView) notes.findViewById(R.id.txt_content)).getText().toString();
        assertTrue(shown, shown.contains("within 256 km of Hong Kong") && shown.contains("cloud-to-ground lightning"));
    }

    @Test
    public void notesMenuShowsTheServedNotesOfTheLoopsRange() throws Exception {
        RadarAnimationActivity radar = Robolectric.buildActivity(RadarAnimationActivity.class,
                RadarAnimationActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "radar_064_2km")).setup().get();
        shadowOf(radar).clickMenuItem(10004);
        Intent next = shadowOf(radar).getNextStartedActivity();
        CalleVoMainActivity notes = Robolectric.buildActivity(CalleVoMainActivity.class, next).setup().get();
        // stubs/data/radar/details.json: the 64 km range's notes at 2 km
        TextView text = notes.findViewById(R.id.txt_notes);
        waitFor(() -> text.getText().toString().startsWith("The echoes are those at a height of 2 km"));
        assertEquals("Notes", String.valueOf(notes.getSupportActionBar().getTitle()));
        radar.stopAnimation();
    }
}
