/*
 * Builds the homepage settings screen and keeps it in step with stored preferences.
 * initPreferences loads R.xml.app_settings_homepage. For each key whose y0 result is non-null, it
 * reads the stored value from appPreferences.prefs with a default and attaches a
 * PreferenceChangeListener with its own number; the numbers 0 to 15 each occur once in this class,
 * and 6 goes to the launcher in the constructor. The stored theme and language give the flags
 * passed on to several preferences. updateRegionalWeatherSummary turns the stored regional page
 * ids into a comma-separated list of localized names shown through regionalWeatherPref.
 */
package unnamed;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.model.HomepageLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This fragment shows select homepage theme and local weather forecast
 */
public final class HomepageSettingsFragment extends BasePreferenceFragment {
    public final ResultLauncher launcher;
    /**
     * Set only by initPreferences. It stays null before that, or when y0 returned null for
     * "pref_regional_weather"; in either case updateRegionalWeatherSummary returns at once.
     */
    public Preference regionalWeatherPref;

    public HomepageSettingsFragment() {
        super(1);
        ResultContract contract = new ResultContract(2);
        launcher = (ResultLauncher) m0(new PreferenceChangeListener(this, 6), contract);
    }

    /**
     * update the regional weather summary text
     */
    public final void updateRegionalWeatherSummary() {
        if (this.regionalWeatherPref == null) {
            return;
        }
        try {
            String lang = appPreferences.getLanguage();
            // Rebuilt on each call; stored ids that are not keys of this map are skipped.
            HashMap<String, HomepageLocation> locationMap = HomepageLocation.createMapByPageId(this.context);
            ArrayList<String> selectedRegionPageIds = appPreferences.getRegionalWeatherPageIds();
            LinkedList<String> selectedRegionNames = new LinkedList<>();
            String pageId;
            HomepageLocation region;
            String locName;
            // Keeps the stored order and drops ids with no location or an empty name in the
            // current language, e.g. ids A, B, C with B unknown yield the names of A then C.
            for (int i = 0, size = selectedRegionPageIds.size(); i < size; ++i) {
                pageId = selectedRegionPageIds.get(i);
                region = locationMap.get(pageId);
                if (region == null) continue;
                locName = region.getLocationName(lang);
                if (StringUtils3.isNotEmpty(locName)) {
                    selectedRegionNames.add(locName);
                }
            }
            selectedRegionPageIds.clear();
            locationMap.clear();

            // With no usable name left, including an empty stored list, the zero-station string is
            // shown instead of empty text.
            if (selectedRegionNames.isEmpty()) {
                this.regionalWeatherPref.x(localResource.getString("setting_homepage_regional_weather_zero_station_"));
            } else {
                // Joins names with ", " and adds no trailing separator, so names X and Y give "X,
                // Y".
                StringBuilder stationNames = new StringBuilder();
                for (int i = 0; i < selectedRegionNames.size(); ++i) {
                    if (i > 0) {
                        stationNames.append(", ");
                    }
                    stationNames.append(selectedRegionNames.get(i));
                }
                this.regionalWeatherPref.x(stationNames.toString());
            }
            selectedRegionNames.clear();
        } catch (Exception exception) {
            // the summary is left as it is
        }
    }

    @Override
    public final void initPreferences(String rootKey) {
        C0(R.xml.app_settings_homepage, rootKey);
        // Only the exact value "VERSION_2" counts as the traditional theme. A missing key gives
        // "VERSION_3", and any other string is treated the same way. Likewise, only the exact code
        // "en" counts as English.
        String lang = appPreferences.getLanguage();
        String theme = appPreferences.prefs.getString("homepage_theme", "VERSION_3");
        boolean isTraditionalTheme = "VERSION_2".equals(theme);
        boolean isEnglish = "en".equals(lang);
        boolean isNotEnglish = !isEnglish;
        ListPreference themePref = (ListPreference) y0("pref_homepage_theme");
        // Never changed below.
        boolean wxnoteDefault = false;
        if (themePref != null) {
            // Names and values are paired by index: the new layout maps to "VERSION_3" and the
            // traditional one to "VERSION_2", so both arrays must keep the same order and length.
            String[] themeNames = {localResource.getString("base_new_layout_"), localResource.getString("base_traditional_layout_")};
            String[] themeValues = {"VERSION_3", "VERSION_2"};
            themePref.S = localResource.getString("homepage_theme_");
            themePref.E(themeNames);
            themePref.Z = themeValues;
            themePref.F(theme);
            themePref.y(themePref.D());
            themePref.W = localResource.getString("setting_cancel_button_");
            // the number selects the action the listener performs
            themePref.i = new PreferenceChangeListener(this, 0);
        }
        Preference regionalPref = y0("pref_regional_weather");
        regionalWeatherPref = regionalPref;
        if (regionalPref != null) {
            // Called only after regionalWeatherPref is assigned, because the method returns at
            // once while that field is null.
            updateRegionalWeatherSummary();
            regionalPref.j = new PreferenceChangeListener(this, 12);
        }
        SwitchPreferenceCompat forecastPref = (SwitchPreferenceCompat) y0("pref_local_and_nine_day_forecast");
        if (forecastPref != null) {
            // The value passed is the inverse of "homepage_show_arwf_only". That key defaults to
            // true, so false is passed when nothing is stored.
            forecastPref.C(!appPreferences.prefs.getBoolean("homepage_show_arwf_only", true));
            forecastPref.i = new PreferenceChangeListener(this, 13);
            // The forecast, font colour, tc, gba, wwis and chatbot preferences all get
            // isTraditionalTheme in this call; the lunar one gets isNotEnglish instead.
            forecastPref.z(isTraditionalTheme);
        }
        ListPreference fontColorPref = (ListPreference) y0("pref_homepage_font_color");
        if (fontColorPref != null) {
            String fontColor = appPreferences.prefs.getString("homepageFontColor", "#ffffffff");
            // An empty stored colour falls back to the same "#ffffffff" used when the key is
            // missing, so F is never passed an empty string.
            if (!StringUtils3.isEmpty(fontColor)) {
                fontColorPref.F(fontColor);
            } else {
                fontColorPref.F("#ffffffff");
            }
            // Labels and values come from two different readers and are paired by index, like the
            // theme arrays.
            String[] colorNames = localResource.getStringArray("mainApp_setting_frontpage_fontcolor_");
            String[] colorValues = localResource.resourceReader.getStringArray("mainApp_setting_frontpage_fontcolor_value");
            fontColorPref.S = F(R.string.app_settings_homepage_font_color);
            fontColorPref.E(colorNames);
            fontColorPref.Z = colorValues;
            fontColorPref.x(fontColorPref.D());
            fontColorPref.W = localResource.getString("setting_cancel_button_");
            fontColorPref.i = new PreferenceChangeListener(this, 14);
            fontColorPref.z(isTraditionalTheme);
        }
        SwitchPreferenceCompat lunarPref = (SwitchPreferenceCompat) y0("pref_lunar_calender");
        if (lunarPref != null) {
            lunarPref.C(appPreferences.prefs.getBoolean("home_islunar_cal_show", true));
            lunarPref.i = new PreferenceChangeListener(this, 15);
            lunarPref.z(isNotEnglish);
        }
        SwitchPreferenceCompat bottomShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_bottom_shortcut");
        if (bottomShortcutPref != null) {
            bottomShortcutPref.C(appPreferences.prefs.getBoolean("homepage_widget_shortcut", true));
            bottomShortcutPref.i = new PreferenceChangeListener(this, 1);
        }
        SwitchPreferenceCompat weatherVideoPref = (SwitchPreferenceCompat) y0("pref_weather_video");
        if (weatherVideoPref != null) {
            // These two flags are stored as strings: only the exact text "true" gives true, and a
            // missing key (null default) gives false.
            weatherVideoPref.C("true".equals(appPreferences.prefs.getString("mainAppYouTubeOnOff", null)));
            weatherVideoPref.i = new PreferenceChangeListener(this, 2);
        }
        SwitchPreferenceCompat tcShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_tc_shortcut");
        if (tcShortcutPref != null) {
            tcShortcutPref.C("true".equals(appPreferences.prefs.getString("mainAppTCTrackOnOff", null)));
            tcShortcutPref.i = new PreferenceChangeListener(this, 3);
            tcShortcutPref.z(isTraditionalTheme);
        }
        SwitchPreferenceCompat facebookShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_facebook_shortcut");
        if (facebookShortcutPref != null) {
            // This key and the chatbot key default to false; every other getBoolean read in this
            // method defaults to true.
            facebookShortcutPref.C(appPreferences.prefs.getBoolean("mainAppFacebookOnOff", false));
            facebookShortcutPref.i = new PreferenceChangeListener(this, 4);
        }
        SwitchPreferenceCompat facebookTipsPref = (SwitchPreferenceCompat) y0("pref_homepage_facebook_shortcut_tips");
        if (facebookTipsPref != null) {
            facebookTipsPref.C(appPreferences.prefs.getBoolean("facebook_shortcut_tips", true));
            facebookTipsPref.i = new PreferenceChangeListener(this, 5);
        }
        SwitchPreferenceCompat cwosShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_cwos_shortcut");
        if (cwosShortcutPref != null) {
            cwosShortcutPref.C(appPreferences.prefs.getBoolean("mainAppCwosOnOff", true));
            cwosShortcutPref.i = new PreferenceChangeListener(this, 7);
        }
        SwitchPreferenceCompat gbaShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_gba_shortcut");
        if (gbaShortcutPref != null) {
            gbaShortcutPref.C(appPreferences.prefs.getBoolean("homepage_gba_shortcut_key", true));
            gbaShortcutPref.i = new PreferenceChangeListener(this, 8);
            gbaShortcutPref.z(isTraditionalTheme);
        }
        SwitchPreferenceCompat wwisShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_wwis_shortcut");
        if (wwisShortcutPref != null) {
            wwisShortcutPref.C(appPreferences.prefs.getBoolean("homepage_wwis_shortcut_key", true));
            wwisShortcutPref.i = new PreferenceChangeListener(this, 9);
            wwisShortcutPref.z(isTraditionalTheme);
        }
        SwitchPreferenceCompat chatbotShortcutPref = (SwitchPreferenceCompat) y0("pref_homepage_chatbot_shortcut");
        if (chatbotShortcutPref != null) {
            chatbotShortcutPref.C(appPreferences.prefs.getBoolean("homepage_chatbot_shortcut_key", false));
            chatbotShortcutPref.i = new PreferenceChangeListener(this, 10);
            chatbotShortcutPref.z(isTraditionalTheme);
        }
        // Unlike the others, this key comes from a string resource rather than a literal.
        SwitchPreferenceCompat wxnoteShortcutPref = (SwitchPreferenceCompat) y0(F(R.string.base_pref_key_homepage_wxnote_noti_shortcut));
        if (wxnoteShortcutPref != null) {
            wxnoteShortcutPref.C(appPreferences.prefs.getBoolean("homepage_wxnote_noti_shortcut_key", true));
            wxnoteShortcutPref.i = new PreferenceChangeListener(this, 11);
            // Because wxnoteDefault is false, this is true only for the new layout in a language
            // other than "en"; English or "VERSION_2" gives false.
            wxnoteShortcutPref.z(!isTraditionalTheme && !isEnglish ? true : wxnoteDefault);
        }
    }
}
