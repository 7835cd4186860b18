package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.ListenableWorker;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._widget.Widget1x1Info;
import hko._widget.Widget2x1Forecast;
import hko._widget.Widget2x1Info;
import hko._widget.Widget4x1Forecast;
import hko._widget.Widget4x1Info;
import hko._widget.Widget4x2Forecast;
import hko._widget.Widget4x2ForecastV2;
import hko._widget.Widget4x2Info;
import hko._widget.Widget4x4Forecast;
import hko.widget.RadarImageryWidget;
import hko.widget.service.WidgetUpdateWorker;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every widget size, placed on the home screen, shows the served weather (and forecast) in its RemoteViews after one update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetSizesTest {

    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void eachSizeShowsTheServedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        prefs.setAutoPositionInd(false);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        Map<String, Integer> ids = new LinkedHashMap<>();
        ids.put("1x1", widgets.createWidget(Widget1x1Info.class, R.layout.hko_widget_1x1_info_new));
        ids.put("2x1", widgets.createWidget(Widget2x1Info.class, R.layout.hko_widget_2x1_info_new));
        ids.put("2x1f", widgets.createWidget(Widget2x1Forecast.class, R.layout.hko_widget_2x1_forecast));
        ids.put("4x1", widgets.createWidget(Widget4x1Info.class, R.layout.hko_widget_4x1_info_new));
        ids.put("4x1f", widgets.createWidget(Widget4x1Forecast.class, R.layout.hko_widget_4x1_forecast_new));
        ids.put("4x2", widgets.createWidget(Widget4x2Info.class, R.layout.hko_widget_4x2));
        ids.put("4x2f", widgets.createWidget(Widget4x2Forecast.class, R.layout.hko_widget_4x2_forecast_new));
        ids.put("4x2f2", widgets.createWidget(Widget4x2ForecastV2.class, R.layout.hko_widget_4x2_forecast_new));
        ids.put("4x4f", widgets.createWidget(Widget4x4Forecast.class, R.layout.hko_widget_4x4_forecast_new));

        int radarId = widgets.createWidget(RadarImageryWidget.class, R.layout.hko_widget_radar_layout);

        ListenableWorker worker = WidgetUpdateTest.worker(WidgetUpdateWorker.class);
        assertEquals(ListenableWorker.Result.success(), ((WidgetUpdateWorker) worker).doWork());
        shadowOf(Looper.getMainLooper()).idle();

        // locspc/aws/0509_en.json: 23.4 degrees, 72 %; the 9-day forecast's first day 21-25 degrees; wind E 15 km/h; sunrise 06:45
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            StringBuilder t = new StringBuilder();
            texts(widgets.getViewFor(e.getValue()), t);
            String shown = e.getKey() + ": " + t;
            assertTrue(shown, shown.contains("23.4"));
            if (!e.getKey().equals("1x1")) assertTrue(shown, shown.contains("72%"));
            if (e.getKey().endsWith("f") || e.getKey().endsWith("f2")) assertTrue(shown, shown.contains("|21-25|"));
            if (e.getKey().startsWith("4x2f") || e.getKey().equals("4x4f")) assertTrue(shown, shown.contains("E 15 km/h"));
            if (e.getKey().equals("4x4f")) assertTrue(shown, shown.contains("|06:45|"));
        }
        View radar = widgets.getViewFor(radarId);
        StringBuilder t = new StringBuilder();
        texts(radar, t);
        // the radar widget: the time of the served observation, its readings and the radar picture drawn into it
        assertTrue(t.toString(), t.toString().matches(".*\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
        assertEquals("23.4", ((TextView) radar.findViewById(R.id.txtViewTemp)).getText().toString());
        assertEquals("72%", ((TextView) radar.findViewById(R.id.txtViewRH)).getText().toString());
        assertNotNull(((ImageView) radar.findViewById(R.id.radar_image)).getDrawable());
    }
}
