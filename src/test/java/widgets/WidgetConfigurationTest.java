/*
 * Drives three widget configuration screens under Robolectric and checks what each one stores and
 * schedules. Each test builds the activity with Robolectric.buildActivity, changes its controls,
 * presses OK and polls with waitFor until the screen finishes. It then reads the results back
 * through PreferenceControl and WorkManager's unique work entries. The shadow AppWidgetManager
 * kept by agree plays the launcher's part by creating the placed widget ids that the screens
 * receive.
 */
package widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x2Forecast;
import hko._widget.WidgetConfigurationActivity;
import hko._widget.WidgetConfigurationInSetting;
import hko.callevo.widget.WidgetRadarConfigurationActivity;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.widget.RadarImageryWidget;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widget configuration screens: from a placed widget (colour, interval), the radar widget's options, and from settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetConfigurationTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    Context context;
    PreferenceControl prefs;
    ShadowAppWidgetManager widgets;

    /**
     * Runs before every test. It marks both agreements accepted, so the screens run as for a user
     * who has accepted them, and it keeps the shadow widget manager for creating widget ids.
     */
    @Before
    public void agree() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    /**
     * Polls at most 60 times, each time running the main looper's pending tasks and then sleeping
     * 50 ms, so it gives up after about 3 s. It returns quietly on timeout, and the assertions
     * that follow report the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Blocks on the future and returns every entry of the unique work named WIDGET_AUTO_UPDATE;
     * the list is empty when none was ever enqueued.
     */
    static List<WorkInfo> autoUpdate(Context context) throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("WIDGET_AUTO_UPDATE").get();
    }

    @Test
    public void placingAWidgetSavesItsColourAndTheIntervalAndStartsTheUpdates() throws Exception {
        int id = widgets.createWidget(Widget4x2Forecast.class, R.layout.hko_widget_4x2_forecast_new);
        // Registers provider info naming Widget4x2Forecast for this id, so the shadow's
        // getAppWidgetInfo(id) returns it to the screen.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, Widget4x2Forecast.class);
        widgets.putWidgetInfo(id, info);
        Intent intent = new Intent(context, WidgetConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetConfigurationActivity screen = Robolectric.buildActivity(WidgetConfigurationActivity.class, intent).setup().get();

        screen.greenOption.performClick();
        ((SeekBar) screen.findViewById(R.id.timeIntervalPicker)).setProgress(2);
        // Seek position 2 is expected to mean 60 minutes, both in this title and in the interval
        // stored below.
        assertTrue(((TextView) screen.findViewById(R.id.timeIntervalPicker_title)).getText().toString().contains("Update frequency: 60 minutes"));
        screen.findViewById(R.id.buttonOk).performClick();
        waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // A launcher keeps a newly placed widget only when its configuration activity returns
        // RESULT_OK with the same EXTRA_APPWIDGET_ID, so both are checked.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals("green", prefs.getWidgetBackgroundColor(Widget4x2Forecast.class.getName()));
        assertEquals(60, prefs.getWidgetUpdateInterval());
        // Saving is expected to leave exactly one auto-update entry, queued and not yet run.
        List<WorkInfo> work = autoUpdate(context);
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void radarWidgetKeepsItsRadarRangeAndTerrain() throws Exception {
        int id = widgets.createWidget(RadarImageryWidget.class, R.layout.hko_widget_radar_layout);
        Intent intent = new Intent(context, WidgetRadarConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetRadarConfigurationActivity screen = Robolectric.buildActivity(WidgetRadarConfigurationActivity.class, intent).setup().get();
        // Checked before any change: the radar screen is expected to hide the background colour
        // choices.
        assertEquals("no background colours", android.view.View.GONE, screen.findViewById(R.id.conf_background_group).getVisibility());

        ((Spinner) screen.findViewById(R.id.radarTypeSpinner)).setSelection(2);
        ((CheckBox) screen.findViewById(R.id.terrainCheckBox)).setChecked(false);
        // Spinner position 2 is expected to be saved as radar_128_3km, and the unchecked terrain
        // box as the Integer 1, under this widget's id.
        screen.findViewById(R.id.buttonOk).performClick();
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RadarWidgetConfig saved = RadarWidgetConfig.create(prefs, id);
        assertEquals("radar_128_3km", saved.radarType);
        assertEquals(Integer.valueOf(1), saved.radarTerrain);
    }

    @Test
    public void manualOnlyFromSettingsStopsTheAutomaticUpdates() throws Exception {
        // A placed widget exists before the settings screen opens, and the screen's intent carries
        // no widget id.
        widgets.createWidget(Widget4x2Forecast.class, R.layout.hko_widget_4x2_forecast_new);
        WidgetConfigurationInSetting screen = Robolectric.buildActivity(WidgetConfigurationInSetting.class).setup().get();
        ((SeekBar) screen.findViewById(R.id.timeIntervalPicker)).setProgress(3);
        // Seek position 3 is expected to be the manual-only choice, whose title is the whole
        // widget_manually_update_only string rather than a number of minutes.
        assertEquals(screen.getString(R.string.widget_manually_update_only), ((TextView) screen.findViewById(R.id.timeIntervalPicker_title)).getText().toString());
        screen.findViewById(R.id.buttonOk).performClick();
        waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(-1, prefs.getWidgetUpdateInterval());
        // Manual only is stored as -1, and every auto-update entry must end up cancelled. If none
        // had ever been enqueued, the loop checks nothing and passes.
        for (WorkInfo info : autoUpdate(context)) assertEquals(WorkInfo.State.CANCELLED, info.getState());
    }
}
