/*
 * Places every home-screen widget size plus the radar widget, runs the update worker once against
 * the replacement server, and checks the texts each widget's views then show. Each widget is
 * checked twice. First, texts collects every visible TextView as pushed. Then laidOut lays the
 * same view out at that size's minimum dimensions, asserts each shown text fits uncut, and returns
 * the texts for stricter checks of which values sit next to which labels. Map keys such as 4x2f
 * name the sizes, and the checks choose among them by key prefix and suffix.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every widget size, placed on the home screen, shows the served weather (and forecast) in its RemoteViews after one update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetSizesTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    /**
     * Runs once before any test in the class, so the server is up before the update worker makes
     * its requests.
     */
    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * Walks the tree depth first and appends each VISIBLE TextView's text plus '|'. Unlike shown,
     * it still descends into hidden groups, so a visible text inside a GONE parent is collected.
     * An empty text adds a bare '|'.
     */
    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Lays the view out in a parent of widthDp x heightDp as a launcher or the notification shade does, draws it to
     * -Dpng's path plus "-" + name + ".png" when that is given, fails on a shown text that has no room there, and
     * returns the shown texts in order, each followed by '|'.
     */
    public static String laidOut(View view, int widthDp, int heightDp, String name) throws Exception {
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted at the xhdpi density of the test's qualifiers, 2.0, so 250 x 110 dp
        // becomes 500 x 220 px.
        int w = Math.round(widthDp * density), h = Math.round(heightDp * density);
        FrameLayout parent = new FrameLayout(context);
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is first detached from wherever an earlier call left it.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, new FrameLayout.LayoutParams(w, h));
        // EXACTLY specs force the frame to w x h, and the child's layout params ask for the same
        // size.
        parent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, w, h);
        // Drawing is optional: with -Dpng=out/w, the 4x2f view is written to out/w-4x2f.png, drawn
        // over a solid fill.
        if (System.getProperty("png") != null) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xff8a9a7a); // a wallpaper
            parent.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(System.getProperty("png") + "-" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Starting with '|' puts every text between two bars, so a check such as |23.4|°C| matches
        // whole texts and never the head or tail of a longer one.
        StringBuilder shown = new StringBuilder("|");
        shown(view, 0, 0, w, h, name, shown);
        return shown.toString();
    }

    /**
     * Skips a hidden view along with all its children. It adds each view's left and top to the
     * offsets, so x and y stay relative to the frame. For each non-empty TextView, it fails unless
     * the text's box lies fully within w x h and its text is neither ellipsized nor taller than
     * the room between its compound paddings.
     */
    static void shown(View view, int x, int y, int w, int h, String name, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        x += view.getLeft();
        y += view.getTop();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            String what = name + ": \"" + text.getText() + "\" at " + x + "," + y + " " + text.getWidth() + "x" + text.getHeight();
            assertTrue(what + " has no room", text.getWidth() > 0 && text.getHeight() > 0 && x >= 0 && y >= 0 && x + text.getWidth() <= w && y + text.getHeight() <= h);
            // Only the last line's ellipsis count is read, and the text layout may be up to 1 px
            // taller than the inner height before it counts as cut.
            assertTrue(what + " is cut", layout.getEllipsisCount(layout.getLineCount() - 1) == 0
                    && layout.getHeight() <= text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom() + 1);
            out.append(text.getText()).append('|');
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), x, y, w, h, name, out);
    }

    @Test
    public void eachSizeShowsTheServedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceControl prefs = new PreferenceControl(context);
        prefs.setAppDisclaimerAgreementIsAccepted(true);
        prefs.setAppPrivacyAgreementIsAccepted(true);
        // setAutoPositionInd is set false before the update, as the update test also does.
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
        // doWork runs on the test thread and is expected to finish with success; the idle then
        // runs whatever it posted to the main looper before the views are read.
        assertEquals(ListenableWorker.Result.success(), ((WidgetUpdateWorker) worker).doWork());
        shadowOf(Looper.getMainLooper()).idle();

        // locspc/aws/0509_en.json: 23.4 degrees, 72 %; the 9-day forecast's first day 21-25 degrees; wind E 15 km/h; sunrise 06:45
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            StringBuilder t = new StringBuilder();
            texts(widgets.getViewFor(e.getValue()), t);
            String shown = e.getKey() + ": " + t;
            assertTrue(shown, shown.contains("23.4"));
            if (!e.getKey().equals("1x1")) assertTrue(shown, shown.contains("72%"));
            // Keys ending in f or f2 are the forecast sizes: 2x1f, 4x1f, 4x2f, 4x4f and 4x2f2, the
            // last matching only through f2.
            if (e.getKey().endsWith("f") || e.getKey().endsWith("f2")) assertTrue(shown, shown.contains("|21-25|"));
            // startsWith("4x2f") takes 4x2f and 4x2f2; together with 4x4f, these three must show
            // the wind.
            if (e.getKey().startsWith("4x2f") || e.getKey().equals("4x4f")) assertTrue(shown, shown.contains("E 15 km/h"));
            // and the 4x4 four tide events of astro/tide/QUB_<date>.json (highs 2.1 m, 2.3 m, lows 0.9 m, 0.5 m each day)
            if (e.getKey().equals("4x4f")) assertTrue(shown, shown.contains("|06:45|") && shown.contains("|2.1m|") && shown.contains("|0.5m|"));
            // drawn at its provider info's minimum size (res/xml/hko_widget_*_config.xml), each value shows with its
            // unit and label; the 2x1s show the warnings in force (warning_list.txt) in its temperature's place
            int[] size = e.getKey().equals("1x1") ? new int[]{40, 40} : e.getKey().startsWith("2x1") ? new int[]{110, 40}
                    : e.getKey().startsWith("4x1") ? new int[]{250, 40} : e.getKey().equals("4x4f") ? new int[]{250, 250} : new int[]{250, 110};
            // Sizes in dp by key: 1x1 is 40 x 40, both 2x1 keys 110 x 40, both 4x1 keys 250 x 40,
            // 4x4f 250 x 250, and the three 4x2 keys 250 x 110.
            String drawn = e.getKey() + ": " + laidOut(widgets.getViewFor(e.getValue()), size[0], size[1], e.getKey());
            // The 1x1 shows temperature and unit as one text, and the wider sizes as two adjacent
            // texts. The 2x1s are skipped because warnings take that place.
            if (!e.getKey().startsWith("2x1")) assertTrue(drawn, drawn.contains(e.getKey().equals("1x1") ? "|23.4°C|" : "|23.4|°C|"));
            if (!e.getKey().equals("1x1")) assertTrue(drawn, drawn.contains("|RH|72%|"));
            // Matches 4x1, 4x2, 4x2f, 4x2f2 and 4x4f, which is every 4x key except 4x1f.
            if (e.getKey().startsWith("4x") && !e.getKey().equals("4x1f")) assertTrue(drawn, drawn.contains("|Max|25°C|Min|21°C|"));
        }
        View radar = widgets.getViewFor(radarId);
        StringBuilder t = new StringBuilder();
        texts(radar, t);
        // the radar widget: the time of the served observation, its readings and the radar picture drawn into it
        assertTrue(t.toString(), t.toString().matches(".*\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
        assertEquals("23.4", ((TextView) radar.findViewById(R.id.txtViewTemp)).getText().toString());
        assertEquals("72%", ((TextView) radar.findViewById(R.id.txtViewRH)).getText().toString());
        assertNotNull(((ImageView) radar.findViewById(R.id.radar_image)).getDrawable());
        // The radar widget is laid out at 238 x 118 dp, which is 476 x 236 px at density 2.
        String drawn = laidOut(radar, 238, 118, "radar");
        assertTrue(drawn, drawn.contains("|Hong Kong Observatory|") && drawn.contains("|23.4|°C|RH|72%|Chance of rain|10%|"));
    }
}
