/*
 * Builds each lightning and rainfall nowcast text page in turn and checks what it shows or does.
 * Pages whose text arrives after setup are polled with RadarScreensTest.waitFor, which idles the
 * main looper and sleeps 20 ms up to 150 times before failing. The agreement pages are then agreed
 * to, and the test reads both the activity they start and the value they store in preferences.
 */
package radar;

import android.content.Intent;
import android.widget.TextView;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.lightning.LightingLegendActivity;
import hko.lightning.LightningAgreementActivity;
import hko.lightning.LightningPositionActivity;
import hko.nowcast.NowcastActivity;
import hko.nowcast.NowcastAgreementActivity;
import hko.nowcast.NowcastRemarkActivity;
import hko.rainfallnowcast.RainfallNowcastSettingsNotePage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lightning and rainfall nowcast text pages: legend, agreements (served notes, agree), remarks, settings notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NowcastLightningPagesTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    @Test
    public void lightningLegendShowsItsNotes() throws Exception {
        LightingLegendActivity legend = Robolectric.buildActivity(LightingLegendActivity.class).setup().get();
        // The notes fill in after setup returns, so the test waits for any text before checking
        // how it begins.
        RadarScreensTest.waitFor(() -> legend.notesText.getText().length() > 0);
        assertTrue(legend.notesText.getText().toString().startsWith("Cloud-to-ground lightning"));
    }

    @Test
    public void lightningAgreementShowsTheServedNotesAndAgreeOpensTheMap() throws Exception {
        LightningAgreementActivity agreement = Robolectric.buildActivity(LightningAgreementActivity.class).setup().get();
        // stubs/data/maps/notes/lightning_location.json
        RadarScreensTest.waitFor(() -> agreement.binding.disclaimerText.getText().toString().contains("lightning location network"));
        agreement.binding.agreeButton.performClick();
        // getNextStartedActivity returns the intent agree started, which must name the lightning
        // map screen.
        assertEquals(LightningPositionActivity.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
        // The expected value is the version string resource parsed as an int, and the stored value
        // is read from the calleVo_v1.0 preferences with 0 as the fallback, so an agree that
        // stored nothing fails unless the resource is 0.
        int version = Integer.parseInt(agreement.getString(R.string.lightning_agreement_version));
        assertEquals(version, agreement.getSharedPreferences("calleVo_v1.0", 0).getInt("calleVo.lightning_agree_version_number", 0));
    }

    @Test
    public void nowcastAgreementShowsTheServedNotesAndAgreeOpensTheNowcast() throws Exception {
        NowcastAgreementActivity agreement = Robolectric.buildActivity(NowcastAgreementActivity.class).setup().get();
        // stubs/data/maps/notes/nowcast.json
        RadarScreensTest.waitFor(() -> agreement.binding.disclaimerText.getText().toString().contains("updated every 12 minutes"));
        agreement.binding.agreeButton.performClick();
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(NowcastActivity.class.getName(), next.getComponent().getClassName());
        // Read back through PreferenceControl rather than a raw key, so the check holds whatever
        // key that class keeps the agreement number under.
        assertEquals(246, new PreferenceControl(RuntimeEnvironment.getApplication()).getNowcastAgreementNbr());
    }

    @Test
    public void nowcastRemarksLoadTheServedPage() throws Exception {
        NowcastRemarkActivity remarks = Robolectric.buildActivity(NowcastRemarkActivity.class).setup().get();
        String url = shadowOf(remarks.webView).getLastLoadedUrl();
        // Only the path and query are checked, so the assertion holds whatever host the stub
        // server runs on; the URL is the failure message.
        assertTrue(url, url.contains("/nowcast/remark_en.html?device=android"));
    }

    @Test
    public void settingsNotesPageShowsItsNotes() throws Exception {
        RainfallNowcastSettingsNotePage notes = Robolectric.buildActivity(RainfallNowcastSettingsNotePage.class).setup().get();
        String text = ((TextView) notes.findViewById(R.id.txt_content)).getText().toString();
        // Passing the text as the message shows it on failure; the newline check requires the
        // notes to span more than one line.
        assertTrue(text, text.startsWith("The rainfall nowcast notification tells you") && text.contains("\n"));
    }
}
