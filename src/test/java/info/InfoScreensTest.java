/*
 * Robolectric tests that open the app's information screens against the data served by
 * stubs.ReplacementServer and check what the rendered views show. Most tests build an activity and
 * then poll with waitForText, which idles the main looper and sleeps between checks so that
 * background downloads can land. The screen is read through screenText, which walks the decor view
 * and joins the text of every visible TextView. The server is started once per class, before any
 * test runs. Web-page screens are checked instead by the last URL their WebView loaded.
 */
package info;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;
import hko._leaflet.LeafletListPage;
import hko._leaflet.LeafletPage;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.education.EducationActivity;
import hko.hko_news.HKONewsActivity;
import hko.tourists.TouristsActivity;
import hko.weatherchitchat.WeatherChitChatActivity;
import hko.webservice.SubHeaderListAdapter;
import hko.webservice.WebServiceActivity;
import hko.whatsnew.HKOWhatsNewActivity;
import hko.youtube.WeatherVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information screens open and show what they parsed from the replacement server (stubs/data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoScreensTest {
    /**
     * A JUnit rule, so a new instance wraps each test method.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void startServer() {
        // Runs in @BeforeClass, so the server is up before any activity in this class asks for
        // data; every expected text below comes from what it serves.
        stubs.ReplacementServer.start();
    }

    @Test
    public void newsShowsTheServedNewsItem() throws Exception {
        // setup() runs create, start and resume, so loading begins here; the served text arrives
        // later, which is why it is waited for.
        Activity news = Robolectric.buildActivity(HKONewsActivity.class).setup().get();
        // Passing screenText as the message prints everything visible if the wait times out.
        assertTrue(screenText(news), waitForText(news, "The Observatory will hold its open day on"));
    }

    @Test
    public void videoListShowsThePlaylists() throws Exception {
        Activity videos = Robolectric.buildActivity(WeatherVideoActivity.class).setup().get();
        assertTrue(screenText(videos), waitForText(videos, "Why do thunderstorms bring hail?"));
        // Checked without another wait: once one served title shows, the playlist name is expected
        // in the same pass.
        assertTrue(screenText(videos).contains("Weather Wise"));
    }

    @Test
    public void leafletListShowsLeafletsAndOpensOne() throws Exception {
        Activity list = Robolectric.buildActivity(LeafletListPage.class).setup().get();
        assertTrue(waitForText(list, "Tropical Cyclones"));
        ListView listView = list.findViewById(R.id.list_view_gallery);
        // row 0 is the category "Weather and You", row 1 its first leaflet
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LeafletPage.class.getName(), next.getComponent().getClassName());
        // The exact '^'-joined string the list puts in the data extra for the first leaflet is
        // pinned here.
        assertEquals("Tropical Cyclones^tc_leaflet^p0^p1", next.getStringExtra("data"));
    }

    @Test
    public void blogListAndDetailsShowTheServedPosts() throws Exception {
        Activity list = Robolectric.buildActivity(HKOBlogActivity.class).setup().get();
        assertTrue(waitForText(list, "Under the Banyan Tree"));
        // Index 0 in the mainAppDirectorBlogSelected extra is expected to pick the served post
        // whose text is checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HKOBlogDetailsActivity.class)
                .putExtra("mainAppDirectorBlogSelected", 0);
        Activity details = Robolectric.buildActivity(HKOBlogDetailsActivity.class, intent).setup().get();
        assertTrue(waitForText(details, "Notes from Observatory"));
    }

    @Test
    public void webServicesListShowsOnlyVisibleServices() throws Exception {
        Activity services = Robolectric.buildActivity(WebServiceActivity.class).setup().get();
        assertTrue(waitForText(services, "Local Weather Forecast"));
        assertTrue(screenText(services).contains("Weather Information"));
        // screenText only collects visible views, so a service that is served but hidden must not
        // appear in it.
        assertFalse(screenText(services).contains("Retired Service"));
    }

    @Test
    public void webServicesListBuildsFromAConfigWithoutGroups() throws Exception {
        // The config has one item and no group list, so this checks that SubHeaderListAdapter can
        // be built from whatever getGroupList returns for it and still puts the item at position
        // 0.
        WebServiceActivity.ListCollection config = new com.fasterxml.jackson.databind.ObjectMapper().readValue(
                "{\"content\":[{\"name\":\"Local Weather Forecast\",\"group\":\"weather\"}]}", WebServiceActivity.ListCollection.class);
        // Not set up, so no lifecycle runs; the activity is only passed as the adapter's first
        // argument.
        WebServiceActivity services = Robolectric.buildActivity(WebServiceActivity.class).get();
        assertEquals("Local Weather Forecast", new SubHeaderListAdapter(services, config.getItemList(), config.getGroupList()).getItem(0));
    }

    @Test
    public void webPagesLoadTheirLinks() {
        assertLoads(TouristsActivity.class, R.string.tourists_link_en);
        assertLoads(EducationActivity.class, R.string.education_resource_web_link_en);
        assertLoads(WeatherChitChatActivity.class, R.string.weather_chit_chat_link_en);
        assertLoads(HKOWhatsNewActivity.class, R.string.homepage_whatsnew_link_en);
    }

    private static void assertLoads(Class<? extends GenericWebViewActivity> type, int link) {
        GenericWebViewActivity page = Robolectric.buildActivity(type).setup().get();
        // Idling runs any load posted after setup, so it reaches the WebView before its last
        // loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        // page.getString resolves the link in the activity's own configuration, so the expected
        // URL is the one the activity would read.
        assertEquals(page.getString(link), shadowOf(page.webView).getLastLoadedUrl());
    }

    /** Idles the main looper until the screen shows the text; background downloads get a few seconds. */
    static boolean waitForText(Activity activity, String text) throws InterruptedException {
        // 100 rounds with a 50 ms sleep give up after roughly 5 s plus idling time; the sleep lets
        // background threads run while the main looper waits.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (screenText(activity).contains(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        // Returns false rather than throwing, so the caller supplies the failure message.
        return false;
    }

    static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // An invisible or gone view is skipped together with all its children, so hidden text
        // never counts.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as Button also contribute; each text ends with a newline so
        // that texts from separate views don't run together.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
