package launch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import common.preference.PreferenceControl;
import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.URLSchemeRoutingActivity;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko.UIComponent.BadgeImageView;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.localweather.adapter.CardAdapter;
import hko.vo.jsonconfig.JSONMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch path: agreement, splash, homepage, its drawer menu and bookmarks, and callevo:// links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreensTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();

    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash's permission steps answered in advance: permissions granted, disclosure shown, no positioning. */
    private static void permissionsAnswered() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        PreferenceControl prefs = new PreferenceControl(app());
        // 258 is the value the splash is expected to take as the disclosure already shown.
        prefs.setBackgroundLocationDisclosureNbr(258);
        prefs.setAutoPositionInd("false");
    }

    /** Runs the main looper until the activity starts another one (background work and timers included). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 100 rounds of idle() and a 50 ms sleep, about 5 s in all, then null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a later call only sees
            // activities started after this one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static TextView findText(View view, String prefix) {
        // Matches by prefix, unlike the contains search in HomepagePagesTest: '0mm' matches a text
        // starting with it but not '10mm'.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the view or null, so callers assert it non-null with their own message.
     */
    private static TextView waitForText(Activity activity, String prefix) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = findText(activity.getWindow().getDecorView(), prefix);
            if (found != null) return found;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void agreementKeepsBothAcceptancesAndOpensTheSplash() throws Exception {
        AgreementPage page = Robolectric.buildActivity(AgreementPage.class).setup().get();
        // The same title view shows first the disclaimer and then the privacy statement, so its
        // text is captured for comparison after the first click.
        TextView title = page.findViewById(R.id.txt_title);
        String disclaimerTitle = title.getText().toString();
        assertTrue("disclaimer title shown", disclaimerTitle.length() > 0);

        page.findViewById(R.id.btn_agree).performClick();
        // After the first agree, 231 is the value expected to be stored as the disclaimer
        // acceptance.
        assertEquals(231, new PreferenceControl(app()).getAppDisclaimerAgreementNbr());
        assertTrue("privacy statement follows", !disclaimerTitle.equals(title.getText().toString()));

        // The same button now accepts the privacy statement, after which the splash is expected to
        // have been started.
        page.findViewById(R.id.btn_agree).performClick();
        assertEquals(231, new PreferenceControl(app()).getAppPrivacyAgreementNbr());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(calleVo_app_SplashScreen.class.getName(), next.getComponent().getClassName());
        // The agreement page is expected to be finishing once it has started the splash.
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashSeedsFirstRunSettingsAndOpensTheHomepage() throws Exception {
        permissionsAnswered();
        // Built after permissionsAnswered, so its permission steps are already answered.
        calleVo_app_SplashScreen splash = Robolectric.buildActivity(calleVo_app_SplashScreen.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull("splash opened nothing", next);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        // Read from the raw SharedPreferences file calleVo_v1.0 in mode 0 (MODE_PRIVATE); firstRun
        // is expected to be stored as the string false.
        assertEquals("false", app().getSharedPreferences("calleVo_v1.0", 0).getString("firstRun", null));
    }

    @Test
    public void homepageShowsTheServedLocalWeather() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // locspc/aws/0509_en.json: temperature 23.4, gust 28, rainfall 0, at the Observatory; swt/headlines_en.txt: the fire danger headline card
        assertNotNull("temperature not shown", waitForText(home, "23.4°C"));
        assertNotNull("gust not shown", waitForText(home, "28km/h"));
        assertNotNull("rainfall not shown", waitForText(home, "0mm"));
        assertNotNull("place not shown", waitForText(home, "Hong Kong Observatory"));
        assertNotNull("headline card not shown", waitForText(home, "The Yellow Fire Danger Warning is in force"));
        // swt/headlines_en.txt has two headlines: the card's badge reads "index/total"
        ViewGroup badge = (ViewGroup) home.findViewById(R.id.badge_text).getParent();
        StringBuilder badgeText = new StringBuilder();
        for (int i = 0; i < badge.getChildCount(); i++) {
            if (badge.getChildAt(i) instanceof TextView) badgeText.append(((TextView) badge.getChildAt(i)).getText());
        }
        // The index may be 1 or 2, since the card may already have rotated to the second headline;
        // '2/2' passes, '3/2' fails.
        assertTrue("badge reads " + badgeText, badgeText.toString().matches("[12]/2"));
        // Each of these views must have a nonzero width and height, that is, it got room in the
        // layout.
        for (int id : new int[] {R.id.date, R.id.lunar_date, R.id.time, R.id.temperature, R.id.temperature_range}) {
            View view = home.findViewById(id);
            assertTrue(home.getResources().getResourceEntryName(id) + " has no room", view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    @Test
    public void homepageThunderstormBadgeCountsTheServedRegionsInForce() throws Exception {
        // the served data with the thunderstorm warning in force too (the served list has only the fire danger warning)
        withServedFile("warning/warning_list.txt", "firey#ts", () -> {
            HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
            String badge = null;
            // Polls until some warning icon carries badge text, stopping at the first round that
            // finds one, for up to 100 rounds.
            for (int i = 0; i < 100 && badge == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView warnings = home.findViewById(R.id.warning_recyclerview);
                // The null check covers rounds before the RecyclerView exists, which is why it is
                // looked up again each round.
                for (int j = 0; warnings != null && j < warnings.getChildCount(); j++) {
                    BadgeImageView icon = warnings.getChildAt(j).findViewById(R.id.warningIconView);
                    // Within one round, the last icon with nonempty text wins.
                    if (icon != null && icon.text != null && !icon.text.isEmpty()) badge = icon.text;
                }
                Thread.sleep(50);
            }
            // warning/wts_region_en.json: the New Territories alone in force
            assertEquals("1", badge);
        });
    }

    @Test
    public void homepageShowsTheServedRainfallWhenTheWindReadingIsMissing() throws Exception {
        // the served data with no regional reading (temperature, humidity, wind) and 5 mm of rain
        withServedFile("locspc/aws/0509_en.json", "{\"Rainfall\": {\"GridMapping\": \"0509\", \"Value\": \"5\", \"IsDisplay\": true}}", () -> {
            HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
            // With the regional reading absent, the rainfall is still expected to show; '5mm' is
            // matched as a prefix.
            assertNotNull("rainfall not shown", waitForText(home, "5mm"));
        });
    }

    /**
     * Lets a check throw checked exceptions, which Runnable doesn't allow.
     */
    interface Check { void run() throws Exception; }

    /** Runs the check against a copy of the served data in which the one file reads the given text. */
    static void withServedFile(String file, String text, Check check) throws Exception {
        // The copy goes into a new temporary directory, so the served data itself is never
        // written.
        Path served = stubs.ReplacementServer.dataDir(), data = Files.createTempDirectory("served-data");
        try (Stream<Path> files = Files.walk(served)) {
            // Files.walk lists each directory before its entries, so directories are created
            // before their files are copied; REPLACE_EXISTING covers the root, which already
            // exists as the empty temp directory.
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(served.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The file is a path relative to the data root, such as warning/warning_list.txt; the
        // copied file is overwritten with the text.
        Files.writeString(data.resolve(file), text);
        // The previous value is kept so that the finally block can restore it, or clear the
        // property if it was unset.
        String property = System.getProperty("stubs.data");
        System.setProperty("stubs.data", data.toString());
        try {
            check.run();
        } finally {
            // Restored even when the check fails, so later tests read the original data again.
            if (property == null) System.clearProperty("stubs.data"); else System.setProperty("stubs.data", property);
        }
    }

    @Test
    public void recreatedHomepageHoldsOneFragmentInEachContainer() throws Exception {
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        assertNotNull("gust not shown", waitForText(controller.get(), "28km/h"));
        // recreate() destroys the activity and builds a new one from its saved state, so restored
        // fragments must not be added a second time.
        controller.recreate();
        // controller.get() now returns the new activity instance, so the gust is waited for again.
        assertNotNull("gust not shown again", waitForText(controller.get(), "28km/h"));
        assertOneFragmentPerContainer(controller.get().getSupportFragmentManager());
    }

    private static void assertOneFragmentPerContainer(FragmentManager manager) {
        Set<Integer> containers = new HashSet<>();
        for (Fragment fragment : manager.getFragments()) {
            // Fragments with id 0 have no container and are skipped; for the rest, a failed add
            // means a second fragment in the same container. The set is kept per manager, so the
            // same id under different parents doesn't clash.
            assertTrue(fragment + " added twice", fragment.getId() == 0 || containers.add(fragment.getId()));
            assertOneFragmentPerContainer(fragment.getChildFragmentManager());
        }
    }

    @Test
    public void collapsedBottomSheetShowsItsWholeTabRow() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Waiting for a tab label makes sure the sheet is laid out before positions are read.
        assertNotNull("forecast tabs not shown", waitForText(home, "9-Day Weather Forecast"));
        View sheet = home.findViewById(R.id.bottom_sheet);
        View tabs = sheet.findViewById(R.id.tab_layout);
        View coordinator = (View) sheet.getParent();
        int[] tabsAt = new int[2];
        int[] coordinatorAt = new int[2];
        // Both positions are in window coordinates, so the bottom edges compare directly: tabs at
        // y=560 with height 48 end at 608 and fit a coordinator that ends at 640.
        tabs.getLocationInWindow(tabsAt);
        coordinator.getLocationInWindow(coordinatorAt);
        assertTrue("tab row cut off", tabs.getHeight() > 0 && tabsAt[1] + tabs.getHeight() <= coordinatorAt[1] + coordinator.getHeight());
    }

    @Test
    public void languageChosenFromTheHomepageMenuReloadsItsCardsInThatLanguage() throws Exception {
        // positioning allowed: each load asks Play services for the device's fix (the Observatory's headquarters)
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertNotNull("headline card not shown", waitForText(home, "The Yellow Fire Danger Warning is in force"));
        CardAdapter cards = (CardAdapter) ((RecyclerView) home.findViewById(R.id.card_recyclerview)).getAdapter();
        // A copy of the English cards, taken before the switch, to check afterwards that their
        // rotation was stopped.
        List<CardAdapter.Card> english = new ArrayList<>(cards.cards);
        WorkManager work = WorkManager.getInstance(app());
        // The unique work's current entries are noted, so that an entry enqueued after the switch
        // can be told apart.
        List<WorkInfo> subscribed = work.getWorkInfosForUniqueWork("FCM_SUBSCRIBE_ONCE").get();

        // Item 90006 is expected to open the dialog whose list of languages is used next.
        home.onOptionsItemSelected(new RoboMenuItem(90006));
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        languages.performItemClick(languages.getChildAt(0), 0, 0);  // 繁體中文
        // swt/headlines_tc.txt, locspc/aws/0509_tc.json, the fix's place in locspc/location_name/0509_tc.json
        assertNotNull("headline card not reloaded in Chinese", waitForText(home, "黃色火災危險警告現正生效"));
        // The reading is the same number in either language, so the bare value is searched.
        assertNotNull("weather card lost its reading", waitForText(home, "23.4"));
        assertNotNull("gust not reloaded in Chinese", waitForText(home, "28公里/小時"));
        assertNotNull("place not reloaded in Chinese", waitForText(home, "尖沙咀"));
        // The date must read year, month and day, each with its Chinese unit and a space after it,
        // followed by a bracketed weekday.
        assertTrue("date not in Chinese", ((TextView) home.findViewById(R.id.date)).getText().toString().matches("\\d{4}年 \\d{2}月 \\d{2}日 \\(.+\\)"));
        // Row 1 of the drawer's adapter must be this entry; row 0 isn't checked.
        assertEquals("drawer not rebuilt in Chinese (menu_tc)", "本港天氣預報", ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getItem(1));
        // push is re-subscribed in the new language, as the Settings route does
        assertTrue("push not re-subscribed", work.getWorkInfosForUniqueWork("FCM_SUBSCRIBE_ONCE").get().stream()
                .anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED && subscribed.stream().noneMatch(old -> old.getId().equals(w.getId()))));
        for (CardAdapter.Card card : english) {
            // Each old card must have either no rotation subscription or a disposed one; a live
            // subscription fails the test.
            assertTrue("an English card still rotates its texts", card.disposable == null || card.disposable.isDisposed());
        }
    }

    @Test
    public void homepageMenuOpensTheServedGuideAndFaq() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Each row holds a menu item id, the served path the browser should open and a text found
        // on that page.
        String[][] pages = {{"90003", "web/android_guide_en.html", "Add the app's widgets"}, {"90008", "web/faq_en.html", "up to 8 locations"}};
        for (String[] page : pages) {
            home.onOptionsItemSelected(new RoboMenuItem(Integer.parseInt(page[0])));
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://127.0.0.1:18080/" + page[1], browser.getDataString());
            // The page is fetched with the app's own DownloadData, so its download path reads the
            // served file.
            String html = new hko.CalleVo_v1_0.DownloadData(home).downloadText(browser.getDataString());
            assertTrue(page[1], html != null && html.contains(page[2]));
        }
    }

    @Test
    public void homepageShowsTheIntroOnceAVersionAndItsButtonPagesThrough() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The weather reading is waited for first, and the intro is then expected to be the latest
        // dialog.
        assertNotNull("homepage data not loaded", waitForText(home, "23.4"));
        android.app.Dialog intro = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("intro not shown", intro != null && intro.isShowing());
        androidx.viewpager.widget.ViewPager pager = intro.findViewById(R.id.view_pager);
        View button = intro.findViewById(R.id.btn_friendly_reminder_skip);
        // Starts at 1 because each click moves one page: after click i the pager is on page i, up
        // to the last page, count-1.
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            button.performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        // A click on the last page closes the intro.
        button.performClick();
        assertTrue("intro not closed", !intro.isShowing());
        home.onDialogChanged();
        // The same instance means onDialogChanged created no new dialog.
        assertTrue("intro shown twice", org.robolectric.shadows.ShadowDialog.getLatestDialog() == intro);
    }

    @Test
    public void drawerMenuListsGroupedScreensAndOpensThem() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertNotNull("homepage data not loaded", waitForText(home, "23.4"));
        ListView drawer = home.findViewById(R.id.left_drawer);
        int radar = -1;
        // The drawer rows and the display list are indexed alike, so the position found in the
        // list is used as the drawer row; the last match is kept.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            JSONMenuItem item = home.menuListAdapter.getDisplayList().get(i);
            if ("radar".equals(item.getId())) radar = i;
        }
        // Being above 0 leaves room for the sub-header row checked just before the entry.
        assertTrue("no radar entry", radar > 0);
        assertEquals("sub-header before the observation group", "Weather Observation", drawer.getAdapter().getItem(radar - 1));
        // performItemClick returns true only when an item click listener ran.
        assertTrue(drawer.performItemClick(drawer.getAdapter().getView(radar, null, drawer), radar, radar));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(calleVo_app_RadarMenu.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerOpensTheBayAreaAndWorldWeatherPagesByTheirMenuIds() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertNotNull("homepage data not loaded", waitForText(home, "23.4"));
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (String id : new String[] {"GBA", "wwis"}) {
            int row = -1;
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                if (id.equals(home.menuListAdapter.getDisplayList().get(i).getId())) row = i;
            }
            drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
            Intent next = shadowOf(home).getNextStartedActivity();
            // The started intent carries the menu id under app_menu_id.
            assertEquals(id, next.getStringExtra("app_menu_id"));
            // The target class is taken from the intent's component and started with the same
            // intent, so it receives the menu id.
            Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The page not finishing during setup is taken as the page having opened.
            assertTrue(id + " page not opened", !page.isFinishing());
        }
    }

    @Test
    public void drawerEntryBookmarkedByLongPressGetsAShortcutThatOpensIt() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertNotNull("homepage data not loaded", waitForText(home, "23.4"));
        ListView drawer = home.findViewById(R.id.left_drawer);
        int radar = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if ("radar".equals(home.menuListAdapter.getDisplayList().get(i).getId())) radar = i;
        }
        View row = drawer.getAdapter().getView(radar, null, drawer);
        // The long-press listener is called directly, as a long press on the row would call it,
        // and is expected to start an action mode.
        drawer.getOnItemLongClickListener().onItemLongClick(drawer, row, radar, radar);
        assertNotNull("no action mode", home.mainMenuActionMode);
        // A new callback instance bound to home handles the add_shorcut action item, as the action
        // bar would pass it.
        home.new MainMenuActionBarCallBack().onActionItemClicked(home.mainMenuActionMode, new RoboMenuItem(R.id.add_shorcut));
        // The kept shortcut string is read with an empty default and must mention radar.
        assertTrue(new PreferenceControl(app()).getMainMenuShortCut("").contains("radar"));

        ViewGroup shortcuts = home.findViewById(R.id.shortcut_icon_table);
        View radarShortcut = null;
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            // Shortcut views are matched by the JSONMenuItem held in their tag.
            Object tag = shortcuts.getChildAt(i).getTag();
            if (tag instanceof JSONMenuItem && "radar".equals(((JSONMenuItem) tag).getId())) radarShortcut = shortcuts.getChildAt(i);
        }
        assertNotNull("bookmark not in the drawer's shortcut row", radarShortcut);
        radarShortcut.performClick();
        assertEquals(calleVo_app_RadarMenu.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysWarningLinkOpensItsSummaryWithTheServedState() throws Exception {
        permissionsAnswered();
        // The link carries todaywarning and firey as parameters, and the splash is expected to
        // route it to the warning summary.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("callevo://main?param=todaywarning&param2=firey"));
        calleVo_app_SplashScreen splash = Robolectric.buildActivity(calleVo_app_SplashScreen.class, link).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(calleVo_app_WarningSummary.class.getName(), next.getComponent().getClassName());
        // The summary is built with the splash's intent, so it receives the same parameters.
        Activity summary = Robolectric.buildActivity(calleVo_app_WarningSummary.class, next).setup().get();
        ListView rows = summary.findViewById(R.id.warningsummary_list_view);
        TextView inForce = null;
        for (int i = 0; i < rows.getAdapter().getCount() && inForce == null; i++) {
            // Rows are built through the adapter rather than read from the screen, so rows that
            // aren't laid out are searched too.
            inForce = findText(rows.getAdapter().getView(i, null, rows), "Now in force");
        }
        assertNotNull("warning/warning_info.json: the yellow fire danger warning is in force", inForce);
    }

    @Test
    public void callevoLinkGoesThroughTheAgreementAndOpensItsScreen() throws Exception {
        Uri link = Uri.parse("callevo://open?page=radar");
        URLSchemeRoutingActivity router = Robolectric.buildActivity(URLSchemeRoutingActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // With no agreement accepted yet, the router is expected to send the link to the agreement
        // page as that intent's data.
        Intent toAgreement = shadowOf(router).getNextStartedActivity();
        assertEquals(AgreementPage.class.getName(), toAgreement.getComponent().getClassName());
        assertEquals(link, toAgreement.getData());

        // agreement already accepted: the page passes the link straight on to the splash
        PreferenceControl prefs = new PreferenceControl(app());
        // Both acceptances are set to 231, the value the agreement test sees stored after
        // accepting.
        prefs.setAppDisclaimerAgreementNbr(231);
        prefs.setAppPrivacyAgreementNbr(231);
        // Built with the intent the router sent, so it carries the link.
        AgreementPage page = Robolectric.buildActivity(AgreementPage.class, toAgreement).setup().get();
        Intent toSplash = shadowOf(page).getNextStartedActivity();
        assertEquals(calleVo_app_SplashScreen.class.getName(), toSplash.getComponent().getClassName());
        assertEquals(link, toSplash.getData());

        permissionsAnswered();
        calleVo_app_SplashScreen splash = Robolectric.buildActivity(calleVo_app_SplashScreen.class, toSplash).setup().get();
        // The link's page=radar is expected to end at the radar menu once the splash has run.
        Intent target = nextStarted(splash);
        assertNotNull(target);
        assertEquals(calleVo_app_RadarMenu.class.getName(), target.getComponent().getClassName());
    }
}
