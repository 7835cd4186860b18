/*
 * Robolectric tests that build each photo-related screen as an activity against the replacement
 * server, wait for its asynchronous loading, and then check what the views show. Some tests first
 * write values into shared preferences or run a forecast download, because the screens read that
 * stored data when they start. The waitFor helper drives the main looper until a condition holds.
 * The texts helper gathers a view tree's text into one string, which serves both for assertions
 * and as the failure message. The camera test stands in for the camera app by writing a JPEG to
 * the output URI that the screen requested.
 */
package photos;

import android.graphics.Matrix;
import android.os.Looper;
import android.webkit.WebView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.my_weather_observation.home.map.ContactUsActivity;
import hko.outdoor_photo.OutdoorPhotographyActivity;
import hko.photosharing.PhotoSharingActivity;
import hko.radiation.RadiationActivity;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radiation chart zoom, photo sharing's overlay pages, the outdoor photography page and the observation reports' contact page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the overlays fit their text sizes to measured glyphs
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoScreensTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every test can fetch from the same BASE_URL.
        stubs.ReplacementServer.start();
    }

    @Test
    public void imageZoomShowsTheStationChartAndZoomsIn() throws Exception {
        // The radiation map's marker keeps the chosen station in the preferences, then opens the zoom.
        Robolectric.buildActivity(RadiationActivity.class).setup().get().preferenceControl.setRadiationSelectedAWSID("KP");
        // The zoom is built only after the station has been stored, so that its startup can read
        // it.
        calleVo_app_ImageZoom activity = Robolectric.buildActivity(calleVo_app_ImageZoom.class).setup().get();
        // The chart arrives asynchronously, so the drawable is null right after setup.
        waitFor(() -> activity.imageView.getDrawable() != null);
        assertNotNull("the chart of the selected station is shown", activity.imageView.getDrawable());
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("Radiation levels at King's Park"));
        // One zoom-in click must leave the image matrix's horizontal scale at 1.1, within 0.001.
        // getValues copies the 3x3 matrix into the nine-element array, and MSCALE_X indexes its
        // x-scale entry.
        activity.findViewById(R.id.mainAppImageZoomZoomIn_btn).performClick();
        float[] values = new float[9];
        activity.imageView.getImageMatrix().getValues(values);
        assertEquals(1.1f, values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void photoSharingBuildsTheOverlayPagesFromTheServedWeather() throws Exception {
        // What the homepage keeps from its own downloads: the special weather tips and the sun times.
        RuntimeEnvironment.getApplication().getSharedPreferences("calleVo_v1.0", 0).edit()
                .putString("specialweathertips_json", "{\"t1\":{\"Action\":\"I\",\"Content\":\"Strong wind along the coast.\",\"ContentShortform\":\"Strong wind\"}}")
                .putString("astroTideTideData", "0642#1742#1310#0035").commit();
        new common.DownloadHelper(RuntimeEnvironment.getApplication()).downloadLocalWeatherForecast();  // and the local forecast
        PhotoSharingActivity activity = Robolectric.buildActivity(PhotoSharingActivity.class).setup().get();
        // The null check on viewPager comes first because the pager is not yet assigned when
        // waiting begins.
        waitFor(() -> activity.viewPager != null && activity.viewPager.getAdapter().getCount() > 0);
        // This is one page more than the eight built in the next test, where no special tip is
        // stored.
        assertEquals(9, activity.viewPager.getAdapter().getCount());
        String shown = texts(activity.viewPager);
        // texts only sees pages the pager has attached as child views, so both values must be on
        // those pages.
        assertTrue(shown, shown.contains("23°C") && shown.contains("72 %"));
        // page 8: the forecast's headline and text
        String forecast = texts(((unnamed.OverlayPagerAdapter) activity.viewPager.getAdapter()).views.get(7));
        assertTrue(forecast, forecast.contains("Weather forecast for this afternoon and tonight") && forecast.contains("Mainly fine."));
    }

    @Test
    public void photoSharingBuildsItsPagesWhenNoSpecialTipsAreStored() throws Exception {
        PhotoSharingActivity activity = Robolectric.buildActivity(PhotoSharingActivity.class).setup().get();
        waitFor(() -> activity.viewPager != null && activity.viewPager.getAdapter().getCount() > 0);
        assertEquals(8, activity.viewPager.getAdapter().getCount());
        // no sun times stored either (the astronomy screen was never opened): the pages after the sunrise page are filled too
        android.view.View last = ((unnamed.OverlayPagerAdapter) activity.viewPager.getAdapter()).views.get(7);
        // The whole pager's text is the failure message, which shows what the page held when its
        // date was empty.
        assertTrue(texts(last), ((android.widget.TextView) last.findViewById(R.id.date)).getText().length() > 0);
    }

    @Test
    public void landscapeCameraPhotoIsCroppedAndShared() throws Exception {
        PhotoSharingActivity activity = Robolectric.buildActivity(PhotoSharingActivity.class).setup().get();
        waitFor(() -> activity.viewPager != null);
        // In Robolectric the click only records the camera intent, and the test reads it back
        // next.
        activity.findViewById(R.id.button_take_photo).performClick();
        android.content.Intent camera = shadowOf(activity).getNextStartedActivity();
        // The test plays the camera app by writing the 320x240 JPEG to the URI that the screen
        // passed as EXTRA_OUTPUT.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/gallery/photo.jpg")));  // 320x240
        }
        // The result intent is empty because the photo already sits at the output URI.
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, new android.content.Intent());
        // A width above zero shows that the crop frame has been laid out, not merely inflated.
        waitFor(() -> activity.findViewById(R.id.crop_area_horizontal).getWidth() > 0);
        // A landscape photo like this 320x240 one is expected to get the horizontal crop frame.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.crop_area_horizontal).getVisibility());
        activity.findViewById(R.id.button_crop).performClick();
        activity.findViewById(R.id.button_share).performClick();
        // Sharing starts after asynchronous work, so the test peeks without consuming until some
        // activity has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(android.content.Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void outdoorPhotographyLoadsItsPage() {
        OutdoorPhotographyActivity activity = Robolectric.buildActivity(OutdoorPhotographyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Only the path's end is checked, so the host the page comes from is not fixed by this
        // test.
        assertTrue(url, url.endsWith("/web/outdoor_photography_en.html"));
    }

    @Test
    public void reportsContactPageLoadsTheServedPage() throws Exception {
        // as a report's info window on the observation map opens it
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class,
                ContactUsActivity.getIntent(RuntimeEnvironment.getApplication(), "C0001", "2026-12-14 10:00", "Hail")).setup().get();
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The query carries the app version number, so only the prefix up to appVerNo= is
        // compared.
        assertTrue(url, url.startsWith(stubs.ReplacementServer.BASE_URL + "cwos/contact_us_en.html?appVerNo="));
        // stubs/data/cwos/contact_us_en.html
        String page = new String(new java.net.URL(url.substring(0, url.indexOf('?'))).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("Contact us about a report"));
    }

    /**
     * Runs up to 60 rounds, each idling the main looper and then sleeping 100 ms, about six
     * seconds at most. The final idle runs tasks posted during the last sleep. It never fails by
     * itself, so a timeout only shows up in the caller's next assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth-first and adds each TextView's text plus a newline. Buttons count as well, since
     * they are TextViews. Non-group views end the recursion.
     */
    private static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView) sb.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
