/*
 * A single test follows a weather photo from the camera list to its detail screen. It builds the
 * list activity, clicks a row, and builds the detail activity from the intent that the click
 * recorded. Then it waits until the detail text is filled and the large photo file has been
 * written, and checks the caption, the update schedule and the photo's sizing. waitFor matches the
 * helper of the same name in PhotoScreensTest.
 */
package photos;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.weatherphoto.WeatherPhotoActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather photo list names each camera; a tap opens the detail, which downloads the large photo and shows its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherPhotosTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void tappingAPhotoOpensItsDetailWithTheDownloadedPhoto() throws Exception {
        WeatherPhotoActivity list = Robolectric.buildActivity(WeatherPhotoActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Waiting for more than one child makes sure row 1 exists; a single child would not be
        // enough.
        waitFor(() -> recycler.getChildCount() > 1);
        // The second row's second child holds the camera's name.
        assertEquals("Tsim Sha Tsui", ((TextView) ((ViewGroup) recycler.getChildAt(1)).getChildAt(1)).getText().toString());

        recycler.getChildAt(1).performClick();
        // The click only records the intent, so the detail is built from that same intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WeatherPhotoDetailActivity.class.getName(), next.getComponent().getClassName());

        WeatherPhotoDetailActivity detail = Robolectric.buildActivity(WeatherPhotoDetailActivity.class, next).setup().get();
        TextView details = detail.findViewById(R.id.weather_photo_details);
        // The detail screen's download of the large photo is expected to land in this file under
        // the app's files directory.
        File large = new File(detail.getFilesDir(), "weatherPhoto/HKO_large.jpg");
        // Both the caption and the file must be ready, because either one can finish first.
        waitFor(() -> details.getText().toString().contains("Tsim Sha Tsui") && large.length() > 0);
        assertTrue(details.getText().toString(), details.getText().toString().startsWith("Tsim Sha Tsui (looking from the camera station)"));
        // wxphoto/update_time.txt: "7#19#1"
        waitFor(() -> details.getText().toString().contains("7 p.m."));
        assertTrue(details.getText().toString(), details.getText().toString().endsWith("Updated every 1 minute(s) from 7 a.m. to 7 p.m."));
        assertTrue(large.length() > 0);
        // the photo fills the page's width, keeping its aspect
        android.widget.ImageView photo = detail.findViewById(R.id.weather_photo);
        waitFor(() -> photo.getDrawable() != null && photo.getWidth() > 0);
        // Full width means the ImageView is as wide as the window's decor view.
        assertEquals(detail.getWindow().getDecorView().getWidth(), photo.getWidth());
        android.graphics.drawable.Drawable image = photo.getDrawable();
        // The expected height is width × intrinsic height / intrinsic width, within 2 px. For
        // example, a 720 px wide view showing a 640x480 image should be 540 px high.
        assertEquals(photo.getWidth() * image.getIntrinsicHeight() / (float) image.getIntrinsicWidth(), photo.getHeight(), 2);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
