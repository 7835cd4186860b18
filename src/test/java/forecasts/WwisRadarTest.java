/*
 * Drives the world-weather radar activity under Robolectric against served frames, checking its
 * heading, playback, pausing and seeking, the legend toggle, the settings bottom sheet with its
 * saved speed and back handling, and that a failed download leaves an existing file as it was.
 * openTokyo builds the city record the activity reads from a JSON extra, opens it and waits for
 * three frames and a map image, so each playback test starts from a loaded screen. colour reads
 * one pixel's RGB, so the frames can be told apart by the colour each is expected to show. The
 * replacement server is started once, before any test runs.
 */
package forecasts;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.preference.PreferenceControl;

import hko.callevo.wwis.WWISRadarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import unnamed.CityUiData;
import unnamed.HttpClientHelper;
import unnamed.WeatherRadarFragment;
import unnamed.WwisRadarAnimationBinding;

import static forecasts.WeatherForecastScreensTest.open;
import static forecasts.WeatherForecastScreensTest.texts;
import static forecasts.WorldForecastScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The world-weather radar screen, started as the city page starts it: Tokyo's served radar frames.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WwisRadarTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Builds the city record and passes it as JSON under the extra the activity reads, then
     * returns only after the wait sees three frames held and an image on the map.
     */
    private static WeatherRadarFragment openTokyo() {
        CityUiData city = new CityUiData();
        city.cityId = "101";
        city.memberName = "Japan";
        city.cityName = "Tokyo";
        city.dataSourceName = "Japan Meteorological Agency";
        city.dataSourceUrl = "https://www.jma.go.jp/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WWISRadarActivity.class).putExtra("bundle_city_ui_data", city.toJson());
        WWISRadarActivity activity = open(intent);
        // Takes the first fragment of the activity as the radar fragment, so the cast relies on it
        // being added first.
        WeatherRadarFragment fragment = (WeatherRadarFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.radarFrames.size() == 3 && fragment.binding.mapView.getDrawable() != null);
        return fragment;
    }

    /**
     * Reads the pixel at x 16 on the given row and masks off the alpha byte, so an opaque red
     * 0xffff0000 compares as 0xff0000; the cast requires the map to hold a BitmapDrawable.
     */
    private static int colour(ImageView view, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(16, y) & 0xffffff;
    }

    @Test
    public void showsThePlaceAndPlaysTheServedFrames() {
        WeatherRadarFragment fragment = openTokyo();
        WwisRadarAnimationBinding b = fragment.binding;
        assertTrue(texts(b.root).startsWith("Tokyo, Japan\n"));
        assertTrue(texts(b.root).contains("\nSource: Japan Meteorological Agency\n"));
        // Three frames give a seek bar running from 0 to 2, one position per frame.
        assertEquals(2, b.seekBar.getMax());
        assertEquals(View.VISIBLE, b.pauseButton.getVisibility());
        int frame = b.seekBar.getProgress();
        // Playback may be on any frame when this runs, so the expected colour is looked up by the
        // current progress: progress 1 expects green 0x00a000.
        assertEquals(new int[]{0xff0000, 0x00a000, 0x0000ff}[frame], colour(b.mapView, 16));
        // The seek bar moves by itself while playing, so a changed progress shows the animation
        // advanced.
        waitFor(() -> b.seekBar.getProgress() != frame);
        assertTrue(b.seekBar.getProgress() != frame);
    }

    @Test
    public void withoutACityTheScreenStillOpens() {
        // No city extra at all: the screen must still come up, with an empty place name.
        WWISRadarActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WWISRadarActivity.class));
        WeatherRadarFragment fragment = (WeatherRadarFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, fragment.binding.root.getVisibility());
        assertEquals("", fragment.binding.placeName.getText().toString());
    }

    @Test
    public void pauseStopsSeekShowsTheFrameAndTheLegendCoversTheMap() {
        WeatherRadarFragment fragment = openTokyo();
        WwisRadarAnimationBinding b = fragment.binding;
        // Pausing swaps the pause button for the play button.
        b.pauseButton.performClick();
        assertEquals(View.VISIBLE, b.playButton.getVisibility());
        // Picks a frame other than the current one so the progress really changes: from 1 it goes
        // to 2, from 0 or 2 it goes to 1.
        b.seekBar.setProgress(b.seekBar.getProgress() == 1 ? 2 : 1);
        int frame = b.seekBar.getProgress();
        // The label counts from one, so progress 2 reads 3/3; waiting on both the label and the
        // map colour allows the frame to be drawn after the seek.
        waitFor(() -> b.frameLabel.getText().toString().equals((frame + 1) + "/3") && colour(b.mapView, 16) == new int[]{0xff0000, 0x00a000, 0x0000ff}[frame]);
        assertEquals((frame + 1) + "/3", b.frameLabel.getText().toString());
        // The second map view has its own colour per frame, read at row 5, so both layers are
        // checked to follow the seek.
        assertEquals(new int[]{0xffc800, 0x00c8c8, 0xc800c8}[frame], colour(b.secondMapView, 5));

        // The legend toggles: the first click hides the radar panel and shows the legend image,
        // the second brings the panel back, and playback stays paused throughout.
        b.legendButton.performClick();
        assertEquals(View.GONE, b.radarPanel.getVisibility());
        assertTrue(b.legendImageView.getDrawable() != null);
        b.legendButton.performClick();
        assertEquals(View.VISIBLE, b.radarPanel.getVisibility());
        assertEquals(View.VISIBLE, b.playButton.getVisibility());
    }

    @Test
    public void theSettingsSheetKeepsTheSpeedAndBackClosesItThenTheScreen() {
        WeatherRadarFragment fragment = openTokyo();
        WwisRadarAnimationBinding b = fragment.binding;
        FragmentActivity activity = fragment.requireActivity();
        // Clicking this menu item opens the settings sheet, waited on until fully expanded; while
        // it is open the controls panel shows and playback is paused.
        shadowOf(activity).clickMenuItem(10003);
        waitFor(() -> fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(View.VISIBLE, b.controlsPanel.getVisibility());
        assertEquals(View.VISIBLE, b.playButton.getVisibility());
        // The speed set here is read back from the preferences only after the sheet has collapsed.
        b.playerControls.speedSeekBar.setProgress(10);
        // The first back press collapses the sheet instead of leaving the screen, and playback
        // resumes with the pause button shown.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // The fallback 800 differs from the expected 500, so a speed that was never saved fails
        // this check.
        assertEquals(500, new PreferenceControl(activity).mainPreferences.getInt("wwis_radar_playing_speed", 800));
        assertEquals(View.GONE, b.controlsPanel.getVisibility());
        assertEquals(View.VISIBLE, b.pauseButton.getVisibility());
        // With the sheet already closed, the second back press finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServerErrorKeepsTheFrameAlreadyFetched() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress; every path
        // answers 500 with a five-byte body.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(500, 5);
            ex.getResponseBody().write("error".getBytes());
            ex.close();
        });
        server.start();
        try {
            // The cache file already holds earlier bytes; the failed download must return false
            // and leave them unchanged.
            File frame = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png");
            Files.write(frame.toPath(), "frame".getBytes());
            assertFalse(new HttpClientHelper(RuntimeEnvironment.getApplication())
                    .downloadToFile("http://127.0.0.1:" + server.getAddress().getPort() + "/frame.png", frame, true));
            assertEquals("frame", new String(Files.readAllBytes(frame.toPath())));
        } finally {
            // Stopping with no delay frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }
}
