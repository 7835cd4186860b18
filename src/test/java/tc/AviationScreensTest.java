/*
 * Robolectric tests that build the METAR, TAF and aerodrome-warning activities, wait for the
 * served content by polling the main looper, and check its text and layout. The last test calls
 * the aerodrome-warning JSON parser directly. Each polling loop gives up after 50 rounds of about
 * 100 ms and then asserts on whatever is shown.
 */
package tc;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hko.aviation.AviationParser;
import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.vo.AviationAerodromeWarning;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The aviation METAR/SPECI screen shows the report the replacement server serves; the aerodrome-warning parser's rules. */
@RunWith(RobolectricTestRunner.class)
public class AviationScreensTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Starts the server once before any test in the class.
     */
    @BeforeClass
    public static void server() {
        stubs.ReplacementServer.start();
    }

    @Test
    public void metarScreenShowsTheServedReport() throws Exception {
        CalleVo_app_AviationMETARAndSPECI activity = Robolectric.buildActivity(CalleVo_app_AviationMETARAndSPECI.class).setup().get();
        String shown = "";
        // Up to 50 rounds of idling and a 100 ms sleep, about 5 s, re-reading the screen text
        // after each round.
        for (int i = 0; i < 50 && !shown.contains("METAR VHHH"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shown = texts(activity.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("METAR VHHH"));
        assertTrue(shown, shown.contains("Wind: 080 degrees 12 knots"));
    }

    @Test
    public void tafScreenDecodesTheServedForecastsValidTime() throws Exception {
        MyObersvatory_app_AviationTAF activity = Robolectric.buildActivity(MyObersvatory_app_AviationTAF.class).setup().get();
        TextView valid = activity.findViewById(R.id.taf_decode_valid_date);
        // The valid-time view stays empty until the forecast is decoded, so a non-empty text is
        // the ready signal.
        for (int i = 0; i < 50 && valid.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Decoded TAF", ((TextView) activity.findViewById(R.id.taf_decode_title)).getText().toString());
        // The pattern requires two-digit hours, two two-digit groups and a four-digit year on both
        // sides of "to".
        assertTrue(valid.getText().toString(), valid.getText().toString().matches("Valid from \\d\\d UTC, \\d\\d \\d\\d \\d{4} to \\d\\d UTC, \\d\\d \\d\\d \\d{4}"));
    }

    @Test
    public void aerodromeWarningsScreenListsTheServedMessagesOneUnderAnother() throws Exception {
        CalleVo_app_AviationAerodromeWarnings activity = Robolectric.buildActivity(CalleVo_app_AviationAerodromeWarnings.class).setup().get();
        ViewGroup messages = activity.findViewById(R.id.content_view);
        // Waits until at least two message views have been added.
        for (int i = 0; i < 50 && messages.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(2, messages.getChildCount());
        // Each message is its own TextView directly under the content view.
        assertTrue(((TextView) messages.getChildAt(0)).getText().toString().startsWith("Thunderstorm warning"));
        // the messages lay one over the other in a FrameLayout
        assertTrue(messages.getChildAt(1).getTop() >= messages.getChildAt(0).getBottom());
    }

    @Test
    public void aerodromeWarningKeepsThePlaceOfAMessageLessElement() {
        // The second element has no message key. The parser keeps its slot as null instead of
        // dropping it, so the list has 2 entries and each index lines up with its element.
        AviationAerodromeWarning warning = AviationParser.readAviationAerodromeWarning(
                "{\"aerodrome_warning\":{\"update_time_hk\":\"202401011200\",\"notify_flag\":true,"
                        + "\"element\":[{\"message\":\"Thunderstorm warning\"},{}]}}");
        assertEquals(2, warning.getMessageList().size());
        assertEquals("Thunderstorm warning", warning.getMessageList().get(0));
        assertNull(warning.getMessageList().get(1));
        // Input that is not JSON makes the parser return null rather than throw.
        assertNull(AviationParser.readAviationAerodromeWarning("not json"));
    }

    /**
     * Same depth-first text walk as the other test classes, one line per TextView.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
