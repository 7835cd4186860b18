/*
 * Checks three ways placed widgets get redrawn: by the update worker, by the package-replaced
 * broadcast, and by a refresh tap that queues a manual update. It also checks one tap mode of the
 * older update service. Widgets are created on the shadow AppWidgetManager. Results are read from
 * the view the shadow keeps for each id, or from WorkManager's unique work entries.
 * WidgetSizesTest also uses the static worker helper.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.R;
import hko._widget.Widget4x1Info;
import hko._widget.WidgetUpdateService;
import hko.widget.service.WidgetUpdateWorker;
import hko.widget.util.WidgetServiceUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The widget update worker downloads the weather and each placed widget shows it in its RemoteViews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetUpdateTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Builds a worker of the given class without scheduling it. The parameters are made by hand,
     * with a fresh random id, empty input, no tags and run attempt 0. The application's own
     * WorkManager configuration supplies the factory, and createWorkerWithDefaultFallback
     * constructs the class reflectively when that factory returns null. The cast requires the
     * application to be a CalleVoApplication.
     */
    public static ListenableWorker worker(Class<?> type) {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        return ((CalleVoApplication) context).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, type.getName(), params);
    }

    @Test
    public void updateWorkerFillsThePlacedWidgetFromTheServedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        prefs.setAutoPositionInd(false);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(Widget4x1Info.class, R.layout.hko_widget_4x1_info_new);

        ListenableWorker worker = worker(WidgetUpdateWorker.class);
        // doWork is called directly on the test thread, so it returns only when the worker's own
        // work is done; the idle then runs anything it posted to the main looper.
        assertEquals(ListenableWorker.Result.success(), ((WidgetUpdateWorker) worker).doWork());
        shadowOf(Looper.getMainLooper()).idle();

        // stubs/data/locspc/aws/0509_en.json: 23.4 degrees at the Observatory
        View widget = widgets.getViewFor(widgetId);
        assertEquals("23.4", ((TextView) widget.findViewById(R.id.txtViewTemp)).getText().toString());
    }

    @Test
    public void appUpdateBroadcastRedrawsThePlacedWidgets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(Widget4x1Info.class, R.layout.hko_widget_4x1_info_new);
        new PreferenceControl(context).setTemperature("23.4");  // the reading kept from before the update

        // sent by the system to the updated app; reaches the receivers whose manifest filter names it
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // No worker is run here, so the expected 23.4 is the stored temperature, redrawn by the
        // broadcast's receivers once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("23.4", ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.txtViewTemp)).getText().toString());
    }

    @Test
    public void refreshButtonOfAWidgetQueuesAManualUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(Widget4x1Info.class, R.layout.hko_widget_4x1_info_new);
        // Draws the widgets first, so the refresh area and its click PendingIntent exist in the
        // shadow's view for this id.
        WidgetServiceUtils.refreshWidgetUI(context);
        shadowOf(Looper.getMainLooper()).idle();

        // the refresh area's PendingIntent goes to PendingIntentReceiver, which queues the one-off update worker
        widgets.getViewFor(widgetId).findViewById(R.id.clickableAreaForRefresh).performClick();
        // The idle delivers the fired PendingIntent, and the manual update is then expected as
        // exactly one queued entry under WIDGET_MANUAL_UPDATE.
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("WIDGET_MANUAL_UPDATE").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void switchDayTapWithNoCachedTemperatureStillDrawsTheRainfall() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes straight into the calleVo_v1.0 preference file: language en and a rainfall of 12,
        // with no temperature stored, which is the case the test name describes.
        context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE).edit().putString("lang", "en").putString("mainAppRainfall", "12").commit();
        // The tap intent carries type 4x2, mode switch_day and an empty widget_ids array.
        Intent tap = new Intent(context, WidgetUpdateService.class).putExtra("type", "4x2").putExtra("mode", "switch_day").putExtra("widget_ids", new int[0]);
        // create().handleIntent() runs onHandleIntent synchronously on the test thread.
        WidgetUpdateService service = Robolectric.buildIntentService(WidgetUpdateService.class, tap).create().handleIntent().get();
        // the views it pushes, applied to the one layout holding this old service's view ids
        View views = LayoutInflater.from(context).inflate(R.layout.hko_widget_2x1_forecast_normal_xhigh_meizu_mx, null);
        // Reads the service's private remote_views field by reflection and reapplies it onto the
        // inflated layout. This works only where that layout holds the view ids the RemoteViews
        // actions target.
        ReflectionHelpers.<RemoteViews>getField(service, "remote_views").reapply(context, views);
        // The stored "12" is expected to appear as Rainfall 12mm.
        assertEquals("Rainfall 12mm", ((TextView) views.findViewById(R.id.txt_accurf)).getText().toString());
    }
}
