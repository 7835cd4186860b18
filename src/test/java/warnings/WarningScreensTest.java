/*
 * Opens the warning screens under Robolectric at a fixed 360 by 640 dp xhdpi configuration, fed by
 * the stub server. Screens are built with buildActivity, and started activities are read from
 * their shadows instead of being launched. waitFor idles the main looper until asynchronous
 * loading has shown its result. The map test swaps the stub data directory for a temporary one and
 * restores it afterwards, so the other tests keep the usual served data.
 */
package warnings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_WarningDetails;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko.warningdetails.WarningDetailsActivity;
import hko.warningdetails.fragment.WarningDetailsFragment;

import com.google.android.gms.maps.model.LatLng;

import java.nio.file.Files;
import java.nio.file.Path;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The warnings in force (info), one warning's summary and the warning details pages, from the served data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WarningScreensTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Runs up to 100 rounds of idle and a 50 ms sleep, about five seconds. A final idle runs
     * whatever the last round posted, even when the condition was already true. Timing out does
     * not fail here, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first, appending each visible TextView's text followed by '|'.
     * Visibility is checked on the view itself only, so a TextView inside a hidden parent is still
     * included.
     */
    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void warningInfoMarksTheServedWarningAndItsSummaryShowsWhenIssued() throws Exception {
        // setup() creates, starts and resumes the activity, whose loading fills the shared
        // preferences that are waited on below.
        calleVo_app_WarningInfo info = Robolectric.buildActivity(calleVo_app_WarningInfo.class).setup().get();
        SharedPreferences prefs = info.getSharedPreferences("calleVo_v1.0", 0);
        waitFor(() -> "TRUE".equals(prefs.getString("WarningInforceSet_WFIREY", "")));
        // warning_info.json: today the yellow fire danger warning (in force) and the strong monsoon signal (cancelled)
        assertEquals("TRUE", prefs.getString("WarningInforceSet_WFIREY", ""));
        assertEquals("TRUE", prefs.getString("WarningInforceSet_WMSGNL", ""));
        assertEquals("FALSE", prefs.getString("WarningInforceSet_TC1", ""));
        // The in-force fire danger icon is kept at full alpha 255, while TC1, not in force, is
        // dimmed to 120.
        assertEquals("255", prefs.getString("fireyAlpha", ""));
        assertEquals("120", prefs.getString("tc1Alpha", ""));

        // Clicking the icon starts the summary screen. The started intent is taken from the
        // shadow, and the summary screen is built from it.
        info.findViewById(R.id.warninginforce_firey).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(calleVo_app_WarningSummary.class.getName(), next.getComponent().getClassName());
        assertEquals("16", prefs.getString("warningSummaryNum", ""));

        Activity summary = Robolectric.buildActivity(calleVo_app_WarningSummary.class, next).setup().get();
        ListView list = summary.findViewById(R.id.warningsummary_list_view);
        StringBuilder texts = new StringBuilder();
        View inForceRow = null;
        // Each row is built through the adapter with no view to recycle. Its text comes from the
        // header view when one is present, and otherwise from the warning name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.warningsummary_header) != null
                    ? row.findViewById(R.id.warningsummary_header) : row.findViewById(R.id.warningsummary_warningName);
            texts.append(text.getText()).append('\n');
            if ("firey#0".equals(text.getTag())) inForceRow = row;
        }
        // The issue-time label is looked up by resource name with the language suffix, defaulting
        // to en, so the check follows the app's language.
        String issueLabel = summary.getString(summary.getResources().getIdentifier("todaywarning_summary_issuetime_" + prefs.getString("lang", "en"), "string", summary.getPackageName()));
        assertTrue(texts.toString(), texts.toString().contains(issueLabel + " - "));
        assertTrue(texts.toString(), texts.toString().contains("Yellow Fire Danger Warning\n"));
        assertNotNull("no in-force row in " + texts, inForceRow);

        ((ListView) list).performItemClick(inForceRow, 3, 3);
        Intent details = shadowOf(summary).getNextStartedActivity();
        assertEquals(WarningDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("firey", details.getStringExtra("bundle_warning_id"));
    }

    @Test
    public void warningDetailsShowTheServedTextOfTheWarning() throws Exception {
        Intent intent = WarningDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "firey", false);
        // visible() attaches the window, so the content view gets laid out before its text is
        // read.
        WarningDetailsActivity activity = Robolectric.buildActivity(WarningDetailsActivity.class, intent).setup().visible().get();
        waitFor(() -> {
            TextView content = activity.findViewById(R.id.content);
            return content != null && content.getText().toString().contains("Yellow Fire Danger Warning is in force");
        });
        TextView content = activity.findViewById(R.id.content);
        assertNotNull("no details page", content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("Yellow Fire Danger Warning is in force"));
        // One tab, since the served warning list holds only the fire danger warning.
        assertEquals(1, activity.tabLayout.getTabCount());
    }

    @Test
    public void thunderstormWarningsMapNotesOpenTheirPage() {
        Intent intent = WarningDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "ts", false);
        WarningDetailsActivity activity = Robolectric.buildActivity(WarningDetailsActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(10);  // Notes, read from text/warning_details/maps/remark_<lang>.json
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the notes opened no page", notes);
        // The notes page receives its text in the BUNDLE_PARAM_CONTENT extra.
        assertTrue(notes.getStringExtra("BUNDLE_PARAM_CONTENT").contains("Thunderstorm Warning"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thunderstormWarningsMapFillsTheServedRegion() throws Exception {
        // the served data with the thunderstorm warning in force too (the served list has only the fire danger warning)
        Path data = Files.createTempDirectory("ts-data");
        // Builds a minimal data tree: a list with firey and ts separated by '#', plus the ts
        // details and region files copied from the usual data.
        Path warning = Files.createDirectories(data.resolve("warning/details"));
        Files.writeString(data.resolve("warning/warning_list.txt"), "firey#ts");
        Files.copy(stubs.ReplacementServer.dataDir().resolve("warning/details/ts_en.json"), warning.resolve("ts_en.json"));
        Files.copy(stubs.ReplacementServer.dataDir().resolve("warning/wts_region_en.json"), data.resolve("warning/wts_region_en.json"));
        // The previous value is kept so the finally block can restore it, or clear the property if
        // it was unset.
        String served = System.getProperty("stubs.data");
        System.setProperty("stubs.data", data.toString());
        try {
            Intent intent = WarningDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "ts", false);
            WarningDetailsActivity activity = Robolectric.buildActivity(WarningDetailsActivity.class, intent).setup().visible().get();
            // A one-element array lets the lambda below store the fragment it finds, since
            // captured locals must be effectively final.
            WarningDetailsFragment[] page = new WarningDetailsFragment[1];
            // Waits for a WarningDetailsFragment whose secondaryLayer has been set.
            waitFor(() -> (page[0] = (WarningDetailsFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WarningDetailsFragment && ((WarningDetailsFragment) f).secondaryLayer != null)
                    .findFirst().orElse(null)) != null);
            assertNotNull("no thunderstorm region drawn", page[0]);
            View map = page[0].mapFragment.getView();
            // The map view is drawn into an ARGB_8888 bitmap of its own size, so single pixels can
            // be compared.
            Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
            map.draw(new Canvas(drawn));
            // wts_region_en.json: the New Territories (polygon 3) in force, Kowloon (polygon 2) not
            Point newTerritories = page[0].googleMap.getProjection().toScreenLocation(new LatLng(22.45, 114.15));
            Point kowloon = page[0].googleMap.getProjection().toScreenLocation(new LatLng(22.32, 114.18));
            // Different colours at the two points show that the two regions are drawn differently.
            assertNotEquals(drawn.getPixel(kowloon.x, kowloon.y), drawn.getPixel(newTerritories.x, newTerritories.y));
        } finally {
            if (served == null) System.clearProperty("stubs.data"); else System.setProperty("stubs.data", served);
        }
    }

    @Test
    public void oldHomepageEntryOpensTheDetailsOfTheTappedWarning() {
        // commit() writes synchronously, so the entry screen finds the list when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("calleVo_v1.0", 0).edit()
                .putString("mainAppWarning", "raina#firey").commit();
        common.preference.PreferenceControl prefs = new common.preference.PreferenceControl(RuntimeEnvironment.getApplication());
        // With index 1 selected, the test expects the second entry of "raina#firey", which is
        // "firey", in the details intent.
        prefs.setSelectedIconIndex(1);
        // Only create() is run. By then the screen has started the details page and is finishing
        // itself.
        calleVo_app_WarningDetails entry = Robolectric.buildActivity(calleVo_app_WarningDetails.class).create().get();
        Intent details = shadowOf(entry).getNextStartedActivity();
        assertEquals("firey", details.getStringExtra("bundle_warning_id"));
        assertTrue(entry.isFinishing());
    }
}
