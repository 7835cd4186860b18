/*
 * Robolectric test that opens the meteorological chat of the day against the data served by
 * stubs.ReplacementServer and checks its text, its time and its photo. It reuses InfoScreensTest's
 * waitForText and screenText to poll the visible text.
 */
package info;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import hko.CalleVo_v1_0.R;
import hko._metchat_for_the_day.MetChatForTheDayActivity;

import static info.InfoScreensTest.screenText;
import static info.InfoScreensTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The meteorological chat of the day shows the served chat (push/gcm_data_en.json): its sharing text, time and photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MetChatTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        // Started before any test so that the chat data can be downloaded when the activity is set
        // up.
        stubs.ReplacementServer.start();
    }

    @Test
    public void servedChatIsShownWithItsTimeAndPhoto() throws Exception {
        Activity chat = Robolectric.buildActivity(MetChatForTheDayActivity.class).setup().get();
        // The screen text is the assertion message, so a timeout shows what was visible instead.
        assertTrue(screenText(chat), waitForText(chat, "Why do we see more haze in winter?"));
        assertTrue(screenText(chat), screenText(chat).contains("#HKObservatory"));
        // Matched together with its leading space, so the time must follow a space in some visible
        // text.
        assertTrue(screenText(chat), screenText(chat).contains(" 09:00"));
        ImageView photo = chat.findViewById(R.id.metchat_for_the_day_image);
        // The cast throws if the view holds any other drawable type, and 240 pixels is the width
        // the served photo is expected to have once decoded.
        assertEquals(240, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }
}
