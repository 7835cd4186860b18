/*
 * Robolectric tests for the settings screens, each run with a fresh preference store and the stub
 * server. Each test writes the starting preferences through PreferenceControl, opens a screen,
 * acts on a row, a switch or a dialog, and then checks the stored value and what the screen shows.
 * Several tests reopen the same screen to check that a change is read back, and the channel tests
 * pause and resume a screen to check that its rows are read again. The splash screen is run first
 * in the tests that need the notification channels.
 */
package settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko._DND.DoNotDisturb;
import hko._settings.ContactUsActivity;
import hko._settings.LocSpecHeavyRainSettingActivity;
import hko._settings.NotificationSettingActivity;
import hko._settings.PositioningActivity;
import hko._settings.PositioningAgreementActivity;
import hko._settings.RainfallNowcastSettingActivity;
import hko._settings.Setting2Activity;
import hko.homepage.AddPageActivity;
import hko.homepage.HomepageSettingFragment;
import hko.notification.NotificationUtils;
import hko.settings.about.AboutPreferenceActivity;
import hko.settings.other.OtherServicesPreferenceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings part: each case opens a screen by its route, changes a setting or follows a row, and
 * checks what is kept and what the user then sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsScreensTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();

    /**
     * Reads and writes the app's preferences; it is made anew for each test.
     */
    private PreferenceControl prefs;

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() {
        stubs.ReplacementServer.start();
    }

    /**
     * The language is set to English before each test, so the English texts asserted below match.
     */
    @Before
    public void setUp() {
        prefs = new PreferenceControl(RuntimeEnvironment.getApplication());
        prefs.setLanguage("en");
    }

    /**
     * Builds the activity through setup(), then idles the main looper so work posted during
     * creation has run before the test looks at the screen.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Casts the fragment in R.id.fragment; if that is not a preference fragment the cast throws,
     * and if there is none the result is null.
     */
    private static PreferenceFragmentCompat page(AppCompatActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void languageSwitchIsKeptAndChangesTheTexts() {
        Setting2Activity activity = open(Setting2Activity.class);
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Functions", String.valueOf(activity.settingFragment.findPreference("pref_functional_settings").getTitle()));

        ListPreference language = activity.settingFragment.findPreference("pref_language");
        assertEquals("English", language.getSummary().toString());
        // As the list dialog does it: the listener first, then the value.
        if (language.callChangeListener("繁體中文")) {
            language.setValue("繁體中文");
        }
        // Idling runs the work the language change posts, so the title is updated before it is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("tc", prefs.getLanguage());
        assertEquals("設定", activity.getSupportActionBar().getTitle().toString());
        // A screen opened afterwards reads the kept language.
        Setting2Activity again = open(Setting2Activity.class);
        assertEquals("設定", again.getSupportActionBar().getTitle().toString());
        ListPreference shown = again.settingFragment.findPreference("pref_language");
        assertEquals("繁體中文", shown.getSummary().toString());
    }

    @Test
    public void warningNotificationSwitchIsKeptAndGreysTheRows() {
        // Turned on first, so the off state checked below comes from the switch.
        prefs.setWarningNotificationOn(true);
        NotificationSettingActivity activity = open(NotificationSettingActivity.class);
        assertTrue(activity.settingSwitch.isChecked());

        // setChecked fires the switch's listener, which stores the new value and disables the type
        // row.
        activity.settingSwitch.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.isWarningNotificationOn());
        assertFalse(activity.settingFragment.findPreference("pref_notification_select_type").isEnabled());
    }

    @Test
    public void warningTypeChoiceIsKeptAndShownAgain() {
        // The starting value is read, not assumed, so the test holds for either default and
        // expects it flipped.
        boolean before = prefs.isWarningTypePrefOn("WRAINB");
        calleVo_app_WarningSetting activity = open(calleVo_app_WarningSetting.class);
        assertEquals("Special Weather Tips", page(activity).findPreference("category_swt").getTitle().toString());
        CheckBoxPreference black = page(activity).findPreference("WRAINB");
        assertEquals("Rainstorm Warning Signals", String.valueOf(black.getParent().getTitle()));
        assertEquals(before, black.isChecked());

        // A click on a checkbox row toggles it and stores the new state.
        black.performClick();

        assertEquals(!before, prefs.isWarningTypePrefOn("WRAINB"));
        // A screen opened again shows the stored state.
        CheckBoxPreference shown = page(open(calleVo_app_WarningSetting.class)).findPreference("WRAINB");
        assertEquals(!before, shown.isChecked());
    }

    @Test
    public void doNotDisturbHoursAreKeptAndShown() {
        // Only the end time is set up front, as 06:00; the start is chosen through the dialog.
        prefs.setIsDndOn(true);
        prefs.setDndEndingTimeHour(6);
        prefs.setDndEndingTimeMinute(0);
        DoNotDisturb activity = open(DoNotDisturb.class);
        Preference start = page(activity).findPreference("StartingTimePicker");
        start.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to 22:30 and confirms it; the idle runs the handler that stores it and
        // updates the summary.
        dialog.updateTime(22, 30);
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(22, prefs.getDndStartingTimeHour());
        assertEquals(30, prefs.getDndStartingTimeMinute());
        assertEquals("22:30", start.getSummary().toString());
        // The end is before the start, so it is on the next day.
        String end = page(activity).findPreference("EndingTimePicker").getSummary().toString();
        // Because 06:00 is earlier than 22:30, the end summary has a prefix before " 06:00" and is
        // not the bare time.
        assertTrue(end, end.endsWith(" 06:00") && !end.equals("06:00"));
    }

    @Test
    public void doNotDisturbScreenKeepsItsPageWhenRecreated() {
        ActivityController<DoNotDisturb> screen = Robolectric.buildActivity(DoNotDisturb.class).setup();
        // After recreate() the screen must still hold its preference page with the start-time row.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page(screen.get()).findPreference("StartingTimePicker"));
    }

    @Test
    public void aboutRowOpensThePageWithItsText() {
        AboutPreferenceActivity about = open(AboutPreferenceActivity.class);
        page(about).findPreference("pref_about_this_program").performClick();
        // The row starts the about page, which is then built from that same intent.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(calleVo_app_Setting_About.class.getName(), next.getComponent().getClassName());

        calleVo_app_Setting_About page = Robolectric.buildActivity(calleVo_app_Setting_About.class, next).setup().get();
        assertEquals("About this Program", page.getSupportActionBar().getTitle().toString());
        String body = ((TextView) page.findViewById(R.id.setting_about_content)).getText().toString();
        assertTrue(body, body.startsWith("This program shows the weather information"));
    }

    @Test
    public void positioningAgreementShowsTheNotesAndAgreeingIsKept() {
        // Starts at 0 so the screen shows the agreement.
        prefs.setPositioningAgreementNumber(0);
        PositioningAgreementActivity activity = open(PositioningAgreementActivity.class);
        String text = activity.binding.disclaimerText.getText().toString();
        assertTrue(text, text.contains("Long press the map to pick a location") && text.contains("Lands Department"));

        activity.binding.agreeButton.performClick();
        // Agreeing stores 246 as the agreement number, starts the positioning screen and finishes
        // this one.
        assertEquals(246, prefs.getPositioningAgreementNumber());
        assertEquals(PositioningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactUsLoadsTheServedPageWithTheDeviceDetails() {
        // With auto positioning off, the method parameter in the URL must be the manual one.
        prefs.setAutoPositionInd(false);
        ContactUsActivity activity = open(ContactUsActivity.class);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertNotNull(url);
        // The app version is the first query parameter of the page's URL.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/web/contact_us_en.html?appVerNo="));
        // The expected value is read from the same resource reader the activity uses.
        assertTrue(url, url.contains("&method=" + activity.localResReader.getResString("contact_us_positioning_method_Manual_")));
    }

    @Test
    public void theStartCreatesTheChannelsThatTheNotificationRowsOpen() {
        // The permission is granted before the splash screen is run, and running it is what sets
        // up the channels checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(calleVo_app_SplashScreen.class).setup();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        NotificationChannel warning = manager.getNotificationChannel(NotificationUtils.CHANNEL_WARNING_ID);
        assertEquals("Weather warnings", warning.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, warning.getImportance());
        NotificationChannel swt = manager.getNotificationChannel(NotificationUtils.CHANNEL_SWT_ID);
        assertEquals("Special Weather Tips", swt.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, swt.getImportance());
        // The ongoing notification channel has low importance, unlike the warning and tip
        // channels.
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                manager.getNotificationChannel(NotificationUtils.CHANNEL_ONGOING_NOTIFICATION_ID).getImportance());

        NotificationSettingActivity activity = open(NotificationSettingActivity.class);
        Preference row = activity.settingFragment.findPreference("pref_swt_channel_settings");
        assertTrue(row.isVisible());
        assertEquals("Special Weather Tips", row.getTitle().toString());
        // The channel rings and vibrates (high importance, default sound, vibration on).
        assertEquals(activity.localResReader.getResString("setting_notification_channel_status_both_on_"), row.getSummary().toString());
        // From O the old sound switch is not on the page: the channel holds the sound.
        assertEquals(null, activity.settingFragment.findPreference("pref_notification_sound"));

        // Clicking the row opens the system settings for the tips channel, named by its id in the
        // intent extra.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(NotificationUtils.CHANNEL_SWT_ID, next.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void otherServiceRowOpensItsServedPage() throws Exception {
        OtherServicesPreferenceActivity activity = open(OtherServicesPreferenceActivity.class);
        // The row opens a plain view intent on a page from the stub server.
        page(activity).findPreference("pref_hko_twitter").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        Uri link = next.getData();
        assertEquals("http://127.0.0.1:18080/web/other_services/twitter_en.html", link.toString());

        // The test then fetches that page itself: it must answer 200 and hold the expected phrase.
        HttpURLConnection connection = (HttpURLConnection) new URL(link.toString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Hong Kong Observatory on X"));
        }
    }

    @Test
    public void alertDisplayModesAreKeptAndShownAgain() {
        // The label is read from resources instead of being written as a literal.
        String showAll = new common.LocalResourceReader(RuntimeEnvironment.getApplication()).getResString("setting_wts_option_show_all_");
        // Both modes start from "show_last_one", so the change to "show_all" can be seen.
        prefs.setNotiLHRADisplayType("show_last_one");
        prefs.setRainfallNowcastNotiDisplay("show_last_one");

        PreferenceFragmentCompat heavyRainPage = page(open(LocSpecHeavyRainSettingActivity.class));
        // its rows are the ones the screen handles: the alert channel's settings and the display mode
        assertEquals(2, heavyRainPage.getPreferenceScreen().getPreferenceCount());
        assertEquals(1, ((PreferenceGroup) heavyRainPage.getPreferenceScreen().getPreference(0)).getPreferenceCount());
        assertEquals(1, ((PreferenceGroup) heavyRainPage.getPreferenceScreen().getPreference(1)).getPreferenceCount());
        ListPreference heavyRain = heavyRainPage.findPreference("pref_lhra_display");
        if (heavyRain.callChangeListener("show_all")) {
            heavyRain.setValue("show_all");
        }
        // The nowcast mode is changed on its own screen in the same way.
        ListPreference nowcast = page(open(RainfallNowcastSettingActivity.class)).findPreference("rainfall_nowcast_notify_mode");
        if (nowcast.callChangeListener("show_all")) {
            nowcast.setValue("show_all");
        }

        assertEquals("show_all", prefs.getNotiLHRADisplayType());
        assertEquals("show_all", prefs.getRainfallNowcastNotiDisplay());
        // Screens opened again show the "show all" label as the summary of both rows.
        ListPreference heavyRainAgain = page(open(LocSpecHeavyRainSettingActivity.class)).findPreference("pref_lhra_display");
        assertEquals(showAll, heavyRainAgain.getSummary().toString());
        ListPreference nowcastAgain = page(open(RainfallNowcastSettingActivity.class)).findPreference("rainfall_nowcast_notify_mode");
        assertEquals(showAll, nowcastAgain.getSummary().toString());
    }

    @Test
    public void turningTheNowcastOnAsksForTheAgreementItsTextAboveItsButtons() {
        // Notifications off and the agreement number at 0, so turning the switch on asks for the
        // agreement.
        prefs.setRainfallNowcastNotificationOn(false);
        prefs.setRainfallNowcastNotificationAgreementNumber(0);
        RainfallNowcastSettingActivity activity = open(RainfallNowcastSettingActivity.class);
        activity.settingSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the title, then the disclaimer, then Disagree / Agree side by side
        int title = top(dialog.findViewById(R.id.title)), content = top(dialog.findViewById(R.id.content));
        View agree = dialog.findViewById(R.id.confirm_button);
        assertTrue(title < content && content < top(agree) && top(agree) == top(dialog.findViewById(R.id.cancel_button)));
        agree.performClick();
        // Agreeing stores 185 as the nowcast agreement number.
        assertEquals(185, prefs.getRainfallNowcastNotificationAgreementNumber());
    }

    /**
     * Returns the vertical position of the view within its window; getLocationInWindow fills the
     * array with x, then y.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void nowcastDistanceRowShowsItsBarWithTheThreeCaptions() {
        RainfallNowcastSettingActivity activity = open(RainfallNowcastSettingActivity.class);
        RecyclerView list = page(activity).getListView();
        // Gets the adapter position of the distance row so that the list can be scrolled to it.
        int row = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition("rainfall_nowcast_check_distance_list");
        list.scrollToPosition(row);
        // The list is measured and laid out at a fixed size so it binds a view holder for the row;
        // without that layout, findViewHolderForAdapterPosition returns null. The width 720 is
        // 360dp at xhdpi, two pixels per dp.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1168, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1168);

        View rowView = list.findViewHolderForAdapterPosition(row).itemView;
        assertNotNull(rowView.findViewById(R.id.seekbar));
        LocalResourceReader strings = new LocalResourceReader(activity);
        // The third caption shows the "higher" text.
        assertEquals(strings.getResString("base_higher_"), ((TextView) rowView.findViewById(R.id.caption3)).getText().toString());
    }

    @Test
    public void homepageShortcutRowIsKeptWithItsSummary() {
        prefs.setHomePageWidgetShortcut(true);
        CheckBoxPreference bar = page(open(AddPageActivity.class)).findPreference("pref_homepage_shortcut_bar");
        assertTrue(bar.isChecked());

        // The click unchecks the row, stores false and sets the homepage refresh indicator to
        // "true".
        bar.performClick();

        assertFalse(prefs.getHomePageWidgetShortcut());
        assertEquals("true", prefs.getHomePageRefreshUIInd());
        assertEquals(new LocalResourceReader(RuntimeEnvironment.getApplication()).getResString("setting_homepage_shortcut_summary_false_"),
                bar.getSummary().toString());
    }

    @Test
    public void homepageTraditionalLayoutShowsItsRows() {
        // In the new layout the font colour row is hidden.
        prefs.setHomepageTheme(HomepageSettingFragment.NEW_VERSION);
        PreferenceFragmentCompat page = page(open(AddPageActivity.class));
        assertFalse(page.findPreference("pref_homepage_font_color").isVisible());

        ListPreference theme = page.findPreference("pref_homepage_theme");
        // Changing the theme to the traditional layout stores it, updates the summary, and shows
        // both the font colour and the shortcut rows.
        if (theme.callChangeListener(HomepageSettingFragment.TRADITIONAL_VERSION)) {
            theme.setValue(HomepageSettingFragment.TRADITIONAL_VERSION);
        }

        assertEquals(HomepageSettingFragment.TRADITIONAL_VERSION, prefs.getHomepageTheme());
        assertEquals("Traditional Layout", theme.getSummary().toString());
        assertTrue(page.findPreference("pref_homepage_font_color").isVisible());
        assertTrue(page.findPreference("pref_homepage_tc_shortcut").isVisible());
    }

    @Test
    public void homepageFontColourIsKept() {
        prefs.setHomepageTheme(HomepageSettingFragment.TRADITIONAL_VERSION);
        // The colours are ARGB strings: "#ffffffff" is white and "#ff000000" is black.
        prefs.setHomepageFontColor("#ffffffff");
        ListPreference colour = page(open(AddPageActivity.class)).findPreference("pref_homepage_font_color");
        assertEquals("White", colour.getSummary().toString());

        // The change is stored and the summary turns to "Black".
        if (colour.callChangeListener("#ff000000")) {
            colour.setValue("#ff000000");
        }

        assertEquals("#ff000000", prefs.getHomepageFontColor());
        assertEquals("Black", colour.getSummary().toString());
    }

    @Test
    public void homepageLocationRowOpensThePositioningAgreement() {
        AddPageActivity activity = open(AddPageActivity.class);
        // The location row opens the positioning agreement.
        page(activity).findPreference("pref_my_location").performClick();
        assertEquals(PositioningAgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fontSizeRowOpensTheDisplaySettings() {
        Setting2Activity activity = open(Setting2Activity.class);
        activity.settingFragment.findPreference("pref_fontsize").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The font size row starts the system display settings.
        assertEquals("android.settings.DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void notificationChannelRowsReadTheChannelAgainOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The splash screen is run first to set up the channels; the row reads "both on" at the
        // start.
        Robolectric.buildActivity(calleVo_app_SplashScreen.class).setup();
        ActivityController<NotificationSettingActivity> screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Preference row = screen.get().settingFragment.findPreference("pref_warning_channel_settings");
        LocalResourceReader strings = new LocalResourceReader(screen.get());
        assertEquals(strings.getResString("setting_notification_channel_status_both_on_"), row.getSummary().toString());

        // The user turns the app's notifications off in the system settings and comes back.
        screen.pause().stop();
        // Notifications are turned off while the screen is stopped, so the row can only learn of
        // it when the screen returns.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // Restart, start and resume, then an idle: the row must now read "both off", which shows
        // it is read again on return and not only on creation.
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(strings.getResString("setting_notification_channel_status_both_off_"), row.getSummary().toString());
    }

    @Test
    public void heavyRainChannelRowReadsTheChannelAgainOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(calleVo_app_SplashScreen.class).setup();
        // The heavy rain alert is subscribed before the screen opens.
        prefs.setSubscribeLocspcHRA(true);
        ActivityController<LocSpecHeavyRainSettingActivity> screen = Robolectric.buildActivity(LocSpecHeavyRainSettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Preference row = screen.get().settingFragment.findPreference("pref_locspc_hra_channel_settings");
        LocalResourceReader strings = new LocalResourceReader(screen.get());
        assertEquals(strings.getResString("setting_notification_channel_status_both_on_"), row.getSummary().toString());

        // The same pause, switch-off and return sequence as in the previous test, here for the
        // heavy rain channel row.
        screen.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(strings.getResString("setting_notification_channel_status_both_off_"), row.getSummary().toString());
    }
}
