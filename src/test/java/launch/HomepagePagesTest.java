/*
 * Robolectric tests of the homepage's page handling: the location management list, adding a
 * station as a page, the District tab, the layout toggle, the shortcut links and the intro dialog.
 * Kept stations are written and read through PreferenceControl, and screen content comes from the
 * data served by stubs.ReplacementServer. Asynchronous work is waited for with idleUntil, which
 * advances the main looper's clock in 20 ms steps with real sleeps in between and fails with a
 * named message after about 100 rounds. findText searches a view tree for a TextView containing a
 * text, and row scrolls the management list until a station's view holder is bound.
 */
package launch;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.preference.PreferenceControl;
import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.homepage.stationlist.AddPageOptionListActivity;
import hko.homepage.stationlist.vo.AdapterItem;
import hko.homepage.stationlist.vo.Station;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;
import hko.homepage_v3.bottomsheet.fragment.TabFragment;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.LocationTabFragment;
import hko.homepage_v3.location.fragment.LocationWrapperFragment;
import hko.homepage_v3.management.LocationManageActivity;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;
import hko.homepage_v3.management.adapter.LocationManageViewHolder;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The homepage's pages: managing its locations, adding station pages, and the intro screens. Name order keeps the
 * intro test, which starts the homepage with the pages kept by the others, last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomepagePagesTest {
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() throws Exception {
        stubs.ReplacementServer.start();
    }

    private static PreferenceControl prefs() {
        // Each call builds a new PreferenceControl over the application context.
        return new PreferenceControl(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (frames included) until done holds, for at most ~5 s. */
    private static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so no time is spent once it holds; 100
        // rounds of 20 ms looper time plus 30 ms real sleep give the ~5 s bound.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor advances the looper's clock, so delayed messages such as frame callbacks and
            // timers run as well, which a plain idle() would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        // Asserted once more so that a timeout fails with the given description.
        assertTrue(what, done.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        // Matches by contains and ignores visibility, so hidden views count as well; the view
        // itself is tested before its children, and the first depth-first match is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown row of a station in the location management list, once the list has settled. */
    private static LocationManageViewHolder row(LocationManageActivity activity, String stationId, boolean selected) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A one-element array lets the lambda hand out the holder it found.
        LocationManageViewHolder[] found = new LocationManageViewHolder[1];
        idleUntil(stationId + " row", () -> {
            for (int p = 0; p < activity.adapter.items.size(); p++) {
                LocationManageAdapterItem item = activity.adapter.items.get(p);
                // A station can appear both as a selected and as an unselected row, so the flag
                // picks which of the two is wanted; rows without a search location are skipped.
                if (item.getSearchLocation() != null && stationId.equals(item.getSearchLocation().getStationId()) && (selected ? item.isItemSelected() : item.isItemUnselected())) {
                    // Scrolling brings the row into view so that the RecyclerView binds a holder
                    // for it; until layout runs in a later round the holder is null.
                    list.scrollToPosition(p);
                    found[0] = (LocationManageViewHolder) list.findViewHolderForAdapterPosition(p);
                    // The position check rejects a holder still bound to an older position after
                    // the list changed.
                    return found[0] != null && found[0].getAdapterPosition() == p;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The homepage's District page, opened by its button. */
    private static LocationTabFragment districtPage(HomepageActivity home) throws InterruptedException {
        // The click alone doesn't show the page, so the wrapper fragment is waited for until it
        // holds a child.
        home.findViewById(R.id.district_btn).performClick();
        idleUntil("District page", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LocationWrapperFragment && !f.getChildFragmentManager().getFragments().isEmpty()));
        // The first child of the first LocationWrapperFragment is cast to LocationTabFragment; the
        // wait above guarantees that child exists.
        return (LocationTabFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationWrapperFragment).findFirst().get().getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void homepageShortcutsOpenTheServedPages() throws Exception {
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // Each pair is a shortcut's label and a heading the served page must contain.
        for (String[] shortcut : new String[][] {{"What's New", "<h2>What's New</h2>"}, {"HKO Updates", "<h2>HKO Updates</h2>"}}) {
            idleUntil(shortcut[0], () -> findText(root, shortcut[0]) != null);
            View view = findText(root, shortcut[0]);
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            // The shortcut is expected to start a browser intent; its data URL is then fetched
            // straight from the server to check the page content.
            android.content.Intent browser = shadowOf(controller.get()).getNextStartedActivity();
            String page = new String(new java.net.URL(browser.getDataString()).openStream().readAllBytes(), "UTF-8");
            assertTrue(page, page.contains(shortcut[1]));
        }
        // Pausing, stopping and destroying in order takes the activity through its full teardown.
        controller.pause().stop().destroy();
    }

    @Test
    public void traditionalHomepageOpensOnItsLastCardWhenTheKeptPageIsGone() throws Exception {
        prefs().setHomepageTheme("VERSION_2");
        prefs().setHomepageDefaultPageIndex(2);  // a station page, since removed
        Homepage2Activity home = Robolectric.buildActivity(Homepage2Activity.class).setup().get();
        // The kept index 2 no longer names a page, so the pager is expected to land on item 1, its
        // last card.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void homepageWithAStationPageShowsItInTheDistrictTab() throws Exception {
        // Written with the same true flag under which the management test reads the list back; the
        // add-page test reads the list without the flag.
        prefs().setHomepageSelectedStationList(Arrays.asList("KP", "SHA"), true);
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        idleUntil("Sha Tin tab", () -> findText(root, "Sha Tin") != null);
        HomepageActivity.REFRESH_SELECTED_LIST.onNext(0L);  // the list kept again, as location management does
        for (int i = 0; i < 20; i++) {  // let the pages be laid out again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        // findText also searches hidden views, so this only shows that the tab's text is still in
        // the tree.
        assertNotNull("Sha Tin tab after a refresh", findText(root, "Sha Tin"));
        LocationTabFragment tabs = districtPage(controller.get());
        tabs.binding.viewPager.setCurrentItem(3, false);  // wohk, Current, KP, SHA
        // 22.1 is the reading expected from the served file named in the message.
        idleUntil("Sha Tin's readings (locspc/aws/0710_en.json)", () -> findText(tabs.binding.viewPager, "22.1") != null);
        // The fragment is picked by its location id because the pager can hold fragments of other
        // tabs; the photo arrives after the readings, so it gets its own wait.
        idleUntil("Sha Tin's photo (its WeatherPhoto, wxphoto/hd/KLT_large_noTitle.jpg)", () -> tabs.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LocationFragment && "SHA".equals(((LocationFragment) f).getLocationId()) && ((LocationFragment) f).binding.weatherPhoto.getDrawable() != null));
        // Two parents up from the add-location button is taken as the District page's content,
        // whose width the card must fill.
        View district = (View) controller.get().findViewById(R.id.add_location_btn).getParent().getParent();
        idleUntil("King's Park cards", () -> district.findViewById(R.id.wx_detail_card) != null);
        // An unnarrowed card is exactly as wide as its container; any smaller width fails as
        // squeezed.
        assertEquals("cards squeezed", district.getWidth(), district.findViewById(R.id.wx_detail_card).getWidth());
        controller.pause().stop().destroy();
    }

    @Test
    public void homepageLayoutToggleSwitchesTheSheetAndTheToolbar() throws Exception {
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        HomepageActivity home = controller.get();
        // The tabbed layout is expected to be the first one shown, and switch_btn must be present
        // before it can be clicked later.
        idleUntil("tabbed sheet", () -> home.findViewById(R.id.switch_btn) != null && sheetIs(home, TabFragment.class));
        home.onOptionsItemSelected(shadowOf(home).getOptionsMenu().findItem(90012));  // the toolbar's toggle
        idleUntil("scrolling sheet", () -> sheetIs(home, ScrollFragment.class));
        // The toggle's title follows the layout: Horizontal Layout while the sheet scrolls,
        // Vertical Layout while it is tabbed.
        assertEquals("Horizontal Layout", shadowOf(home).getOptionsMenu().findItem(90012).getTitle().toString());
        home.findViewById(R.id.switch_btn).performClick();  // the sheet's own switch
        idleUntil("tabbed sheet again", () -> sheetIs(home, TabFragment.class));
        assertEquals("Vertical Layout", shadowOf(home).getOptionsMenu().findItem(90012).getTitle().toString());
        controller.pause().stop().destroy();
    }

    private static boolean sheetIs(HomepageActivity home, Class<?> layout) {
        // Looks two fragment levels down: among the children of the activity's fragments it takes
        // each ContainerFragment, then checks that container's children for an instance of the
        // given class.
        return home.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ContainerFragment).anyMatch(f -> f.getChildFragmentManager().getFragments().stream().anyMatch(layout::isInstance));
    }

    @Test
    public void aNewUsersDistrictPageShowsTheDefaultLocations() throws Exception {
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        LocationTabFragment tabs = districtPage(controller.get());
        // With no stations kept, the tab row is expected to hold just the two default entries.
        idleUntil("the default locations' tabs", () -> tabs.binding.tabLayout.getTabCount() == 2);
        assertEquals("Hong Kong", tabs.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Current Location", tabs.binding.tabLayout.getTabAt(1).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void locationManagementAddsRemovesAndReordersTheHomepageLocations() throws Exception {
        LocationManageActivity activity = Robolectric.buildActivity(LocationManageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Rows are filled asynchronously from the served location list, so a station name is
        // waited for first.
        idleUntil("rows from location_list", () -> findText(root, "King's Park") != null);

        // KP is taken from its unselected row; its add button puts it in the kept homepage list.
        row(activity, "KP", false).binding.addBtn.performClick();
        idleUntil("KP kept", () -> prefs().getHomepageSelectedStationList(true).equals(Arrays.asList("KP")));
        row(activity, "SHA", false).binding.addBtn.performClick();
        // The kept order follows the order of adding, so SHA comes after KP.
        idleUntil("SHA kept after KP", () -> prefs().getHomepageSelectedStationList(true).equals(Arrays.asList("KP", "SHA")));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 10; i++) {  // let the list refreshes of both adds finish
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // After both adds, each station also has a selected row, and those are the rows the drag
        // callback works on.
        LocationManageViewHolder sha = row(activity, "SHA", true);
        LocationManageViewHolder kp = row(activity, "KP", true);
        // onMove is called directly, as a drag of KP onto SHA would call it; it returns true when
        // the move is accepted, and the kept list is expected to be reordered at once, with no
        // wait.
        assertTrue(activity.adapter.getCallback().onMove(list, kp, sha));
        assertEquals(Arrays.asList("SHA", "KP"), prefs().getHomepageSelectedStationList(true));

        // Looked up again, since the holder found before the move may have been rebound.
        row(activity, "SHA", true).binding.removeBtn.performClick();
        idleUntil("SHA removed", () -> prefs().getHomepageSelectedStationList(true).equals(Arrays.asList("KP")));
    }

    @Test
    public void stationAddedAsAPageIsKeptAndListedInThePageOrder() throws Exception {
        AddPageOptionListActivity activity = Robolectric.buildActivity(AddPageOptionListActivity.class).setup().get();
        // The add-page list is opened only once the view model holds some selectable stations.
        idleUntil("stations loaded", () -> activity.viewModel.getSelectableStation() != null
                && !activity.viewModel.getSelectableStation().isEmpty());
        // Menu item 6000 is selected directly, and the expandable station list is expected to
        // appear with at least one group.
        activity.onOptionsItemSelected(new RoboMenuItem(6000));
        idleUntil("add-page list", () -> activity.findViewById(R.id.expandableListView) != null
                && ((ExpandableListView) activity.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListView stations = activity.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = stations.getExpandableListAdapter();
        // Both stay -1 until SHA is found; the outer loop stops after the group that holds it.
        int group = -1, child = -1;
        for (int g = 0; g < adapter.getGroupCount() && group < 0; g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                Object item = adapter.getChild(g, c);
                // Children that aren't AdapterItem are skipped, and each remaining one is compared
                // by station id.
                if (item instanceof AdapterItem && "SHA".equals(((AdapterItem<Station>) item).getElement().getStationId())) {
                    group = g;
                    child = c;
                }
            }
        }
        assertTrue("Sha Tin listed", group >= 0);
        stations.expandGroup(group);
        // Flat positions count group headers and the children of expanded groups, so the group is
        // expanded first; for example, child 2 of expanded group 0 has flat position 3.
        int flat = stations.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // setSelection scrolls the row into range, and requestLayout makes the list lay out so
        // that the row gets a child view.
        stations.setSelection(flat);
        stations.requestLayout();
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted from the flat position.
        idleUntil("Sha Tin row shown", () -> !stations.isLayoutRequested() && stations.getChildAt(flat - stations.getFirstVisiblePosition()) != null);
        stations.performItemClick(stations.getChildAt(flat - stations.getFirstVisiblePosition()), flat, stations.getItemIdAtPosition(flat));
        // Read without the flag, the kept page list holds wohk and Current ahead of the added SHA.
        idleUntil("page kept", () -> prefs().getHomepageSelectedStationList().equals(Arrays.asList("wohk", "Current", "SHA")));

        // Item 5000 is expected to show the page-order tab, where Sha Tin must now be listed.
        activity.onOptionsItemSelected(new RoboMenuItem(5000));
        idleUntil("the page order lists Sha Tin", () -> findText(activity.findViewById(R.id.option_tab), "Sha Tin") != null);
    }

    @Test
    public void theIntroScreensShowOncePerVersionAndPageThroughToClose() throws Exception {
        ActivityController<HomepageActivity> controller = Robolectric.buildActivity(HomepageActivity.class).setup();
        HomepageActivity home = controller.get();
        // After this reset the intro is expected to be due, and onDialogChanged below must show
        // it.
        prefs().setFriendlyReminderRead("");
        home.onDialogChanged();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("intro shown", dialog);
        assertTrue(dialog.isShowing());
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        assertEquals("what's-new page + the 2 screens of IntroScreen.json", 3, pager.getAdapter().getCount());
        // Idling lays out the dialog's pages, so the what's-new text view gets a size before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        TextView whatsNew = findText(dialog.getWindow().getDecorView(), "Manage up to 8 locations");
        assertNotNull("what's new text", whatsNew);
        assertTrue("what's new text has no room", whatsNew.getWidth() > 0 && whatsNew.getHeight() > 0);

        ImageView next = dialog.findViewById(R.id.btn_friendly_reminder_skip);
        // Two clicks move from page 0 to page 2, the last of the three.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the last page the same button closes the dialog instead of paging.
        next.performClick();
        assertFalse("closed on the last page", dialog.isShowing());

        home.onDialogChanged();
        // The latest dialog still being the same object shows that no new dialog was created.
        assertSame("not shown again for the same version", dialog, ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();  // ends its REFRESH_SELECTED_LIST subscription
    }
}
