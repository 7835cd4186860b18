/*
 * Builds the homepage settings screen from the homepage_setting XML and binds its rows to values
 * stored through PreferenceControl. setupLayout does the work: it looks up each preference by key,
 * sets a localized title and a summary derived from the stored value, and installs a listener that
 * writes changes back and raises homepage refresh flags. It runs from onCreate and again from each
 * onResume, so rows reflect values changed in the activities opened from here. Several rows are
 * visible only when the stored theme is VERSION_2, and changing the theme re-runs setupLayout so
 * that visibility follows the new value.
 */
package hko.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.preference.PreferenceControl;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko._settings.PositioningAgreementActivity;
import hko._settings.preference.listener.OnPreferenceChangedListener;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vo.Station;
import hko.homepage_v3.BaseHomepageActivity;
import hko.homepage_v3.management.LocationManageActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public final class HomepageSettingFragment extends PreferenceFragmentCompat {

    /**
     * Stored theme values. The theme list offers exactly these two, and setupLayout shows the
     * traditional-only rows only when the stored theme equals TRADITIONAL_VERSION.
     */
    public static final String NEW_VERSION = "VERSION_3";
    public static final String TRADITIONAL_VERSION = "VERSION_2";

    /**
     * Theme, language and the selected station list are read through this instance, and the other
     * settings through prefControl. Both are built from the same context in onAttach.
     */
    public PreferenceControl preferenceControl;
    public LocalResourceReader localResReader;
    public PreferenceControl prefControl;

    //disposables for RxJava actions
    public CompositeDisposable disposables;

    /**
     * The helpers are created at attach time because onCreate, which follows, already calls
     * setupLayout and needs them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.localResReader = new LocalResourceReader(context);
        this.prefControl = new PreferenceControl(context);
        this.preferenceControl = new PreferenceControl(context);
    }

    /**
     * super.onCreate inflates the preference hierarchy through onCreatePreferences, so the
     * findPreference lookups in setupLayout only work after it. The disposable container lives
     * from here until onDestroy disposes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.disposables = new CompositeDisposable();

        setupLayout();
    }

    /**
     * Supplies the hierarchy whose keys setupLayout looks up. A key missing from this XML makes
     * requireNonNull throw, and the first block of setupLayout stops at that row.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.homepage_setting);
    }

    /**
     * Disposing the container ends every subscription added to it during the fragment's life.
     */
    @Override
    public void onDestroy() {
        //clear all disposables
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * Re-binding on each resume updates the summaries after the user returns from the positioning
     * or location-management screen opened by a row tap.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    /**
     * The theme listener calls this after storing a new theme, so the theme-dependent rows are
     * shown or hidden again.
     */
    public void refreshUI() {
        setupLayout();
    }

    /**
     * Two independent try blocks. An exception in the first, for example a missing key, is logged
     * and skips every later row in that block, while the theme list in the second block is still
     * configured. Each call overwrites titles, summaries and listeners, so repeated calls do not
     * stack listeners.
     */
    public void setupLayout() {
        try {
            final PreferenceCategory category = ObjectsCompat.requireNonNull(findPreference("pref_homepage_interface"));
            category.setTitle(this.localResReader.getResString(
                    "homepage_add_page_option_set_1_desc_"));

            // Read once per call. The font colour, TC, CWOS and ARWF-only rows take their
            // visibility from this flag, so a theme change only shows up after another setupLayout
            // call.
            final boolean isUsingTraditionalHomepage = TRADITIONAL_VERSION.equals(preferenceControl.getHomepageTheme());

            final Preference locationPreference = ObjectsCompat.requireNonNull(findPreference("pref_my_location"));
            locationPreference.setTitle(localResReader.getResString("homepage_add_page_current_name_"));
            // Example: with auto positioning and a stored location name N, the summary is the
            // localized auto label followed by (N). Manual mode builds the same form with the
            // manual label.
            if (prefControl.isAutoPosition()) {
                locationPreference.setSummary(
                        localResReader.getResString("positioning_auto_") + '(' + prefControl.getHomePageLocationName() + ')');
            } else {
                locationPreference.setSummary(
                        localResReader.getResString("positioning_manual_") + '(' + prefControl.getHomePageLocationName() + ')');
            }
            // A tap opens the positioning agreement screen. The getActivity check skips the launch
            // when the fragment is detached. Returning true marks the click as handled in either
            // case.
            locationPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PositioningAgreementActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
            });

            // The summary lists the names of the user's selected stations, looked up in a map of
            // all stations keyed by station id.
            final Preference regionalWeatherPreference = ObjectsCompat.requireNonNull(findPreference("pref_regional_weather"));
            regionalWeatherPreference.setTitle(localResReader.getResString("homepage_add_page_option_set_2_desc_"));

            //populate station name list
            final HashMap<String, Station> stationMap = StationUtils.loadStationsAsMap(
                    prefControl.getContext(), preferenceControl);


            //filter selected station
            ArrayList<Station> selectedStationList = new ArrayList<>();

            // Station names in the summary are taken in this language.
            String lang = preferenceControl.getLanguage();

            StringBuilder sb = new StringBuilder();
            // Names are joined in the order of the stored selection, with the separator added only
            // before the second and later matches. Example: selection [s1, s2, s3] where s3 has no
            // map entry gives name(s1), name(s2). Unknown ids, and entries whose own id differs
            // from the key, are skipped.
            for (String regionalWxStation : preferenceControl.getHomepageSelectedStationList()) {

                Station station = stationMap.get(regionalWxStation);

                if (station != null && regionalWxStation.equals(station.getStationId())) {
                    if (selectedStationList.size() > 0) {
                        sb.append(", ");
                    }
                    selectedStationList.add(station);
                    sb.append(station.getStationName(lang));
                }
            }
            // Release the memory for station map
            stationMap.clear();

            // An empty selection, or one where no id matched, shows the zero-station text instead
            // of a blank summary.
            if (selectedStationList.size() == 0) {
                regionalWeatherPreference.setSummary(
                        localResReader.getResString("setting_homepage_regional_weather_zero_station_"));
            } else {
                regionalWeatherPreference.setSummary(sb.toString());
            }
            // A tap opens the location management screen; the summary is rebuilt by onResume when
            // the user comes back.
            regionalWeatherPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, LocationManageActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
            });

            // The stored colour becomes the current choice, and a null or empty value falls back
            // to #ffffffff.
            final ListPreference listFontColor = ObjectsCompat.requireNonNull(findPreference("pref_homepage_font_color"));
            listFontColor.setTitle(this.localResReader.getResString("setting_homepage_font_color_title_"));
            String fontColor = this.prefControl.getHomepageFontColor();
            if (!StringUtils.isEmpty(fontColor)) {
                listFontColor.setValue(fontColor);	//set default value
            } else {
                listFontColor.setValue("#ffffffff");
            }
            String dialogTitle = this.localResReader.getResString("setting_homepage_font_color_title_");
            // Labels are localized while the values are read without language, so the stored
            // colour string is the same in every language.
            String[] entries = this.localResReader.getResStringArray("mainApp_setting_frontpage_fontcolor_");
            String[] entryValues = this.localResReader.getResStringArrayIgnoreLang("mainApp_setting_frontpage_fontcolor_value");
            listFontColor.setTitle(dialogTitle);
            listFontColor.setDialogTitle(dialogTitle);
            listFontColor.setEntries(entries);
            listFontColor.setEntryValues(entryValues);
            // getEntry maps the current value to its label through the entry values set just
            // above, so it must come after setEntryValues.
            listFontColor.setSummary(listFontColor.getEntry());	//set summary
            listFontColor.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));
            // The colour is stored and the UI refresh flag raised only while the fragment has an
            // activity; the summary then shows the new value's label at once. Returning true lets
            // the list keep the new value.
            listFontColor.setOnPreferenceChangeListener(new OnPreferenceChangedListener()
            {
                @Override
                public boolean onPreferenceChanged(Preference preference, Object newValue)
                {
                    if (getActivity() != null)
                    {
                        String value = (String) newValue;
                        prefControl.setHomepageFontColor(value);
                        prefControl.setHomePageRefreshUIInd("true");

                        // Update the entry and summary
                        if (preference instanceof ListPreference)
                        {
                            ListPreference listPreference = (ListPreference) preference;
                            listPreference.setValue(value);
                            preference.setSummary(listPreference.getEntry());
                        }
                    }
                    return true;
                }
            });
            // Font colour is a traditional-theme setting only.
            listFontColor.setVisible(isUsingTraditionalHomepage);

            final CheckBoxPreference shortcutBar = ObjectsCompat.requireNonNull(findPreference("pref_homepage_shortcut_bar"));
            shortcutBar.setTitle(this.localResReader.getResString("setting_homepage_shortcut_"));
            // Checked state and summary both come from the same stored flag.
            shortcutBar.setChecked(prefControl.getHomePageWidgetShortcut());
            if (prefControl.getHomePageWidgetShortcut()) {
                shortcutBar.setSummary(this.localResReader.getResString("setting_homepage_shortcut_summary_true_"));
            } else {
                shortcutBar.setSummary(this.localResReader.getResString("setting_homepage_shortcut_summary_false_"));
            }
            // Raises only the UI refresh flag, whereas the TC, video, CWOS and Facebook toggles
            // also raise the data refresh flag. The summary is picked from the value read back
            // after storing it.
            shortcutBar.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {

                @Override
                public boolean onPreferenceChanged(Preference preference, Object newValue) {
                    if (getActivity() != null) {
                        prefControl.setHomePageWidgetShortcut((boolean) newValue);
                        prefControl.setHomePageRefreshUIInd("true");
                        if (prefControl.getHomePageWidgetShortcut()) {
                            preference.setSummary(localResReader.getResString("setting_homepage_shortcut_summary_true_"));
                        } else {
                            preference.setSummary(localResReader.getResString("setting_homepage_shortcut_summary_false_"));
                        }
                    }
                    return true;
                }
            });

            final CheckBoxPreference tcShortcut = ObjectsCompat.requireNonNull(findPreference("pref_homepage_tc_shortcut"));
            tcShortcut.setTitle(this.localResReader.getResString("setting_homepage_tc_shortcut_"));
            // The TC shortcut flag is stored as the text true or false; any other stored value,
            // including null, counts as unchecked.
            tcShortcut.setChecked("true".equals(prefControl.getHomePageTcTrackShortcutInd()));
            if ("true".equals(prefControl.getHomePageTcTrackShortcutInd())) {
                tcShortcut.setSummary(this.localResReader.getResString("setting_homepage_tc_shortcut_summary_true_"));
            } else {
                tcShortcut.setSummary(this.localResReader.getResString("setting_homepage_tc_shortcut_summary_false_"));
            }
            tcShortcut.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // The checkbox's Boolean value is stored as true/false text, then the data and
                    // UI refresh flags are raised. Unlike the two listeners above, this one does
                    // not check for an attached activity.
                    String strDisplayPref = (boolean) newValue ? "true" : "false";
                    prefControl.setHomePageTcTrackShortcutInd(strDisplayPref);
                    prefControl.setHomePageRefreshDataInd("true");
                    if ("true".equals(prefControl.getHomePageTcTrackShortcutInd())) {
                        preference.setSummary(localResReader.getResString("setting_homepage_tc_shortcut_summary_true_"));
                    } else {
                        preference.setSummary(localResReader.getResString("setting_homepage_tc_shortcut_summary_false_"));
                    }
                    prefControl.setHomePageRefreshUIInd("true");
                    return true;
                }
            });
            // The TC shortcut row appears only with the traditional theme.
            tcShortcut.setVisible(isUsingTraditionalHomepage);

            final CheckBoxPreference videoShortcut = ObjectsCompat.requireNonNull(findPreference("pref_homepage_video_shortcut"));
            videoShortcut.setTitle(this.localResReader.getResString("setting_homepage_video_shortcut_"));
            // The video shortcut uses the same true/false text convention as the TC shortcut.
            videoShortcut.setChecked("true".equals(prefControl.getHomePageYoutubeShortcutInd()));
            if ("true".equals(prefControl.getHomePageYoutubeShortcutInd())) {
                videoShortcut.setSummary(this.localResReader.getResString("setting_homepage_video_shortcut_summary_true_"));
            } else {
                videoShortcut.setSummary(this.localResReader.getResString("setting_homepage_video_shortcut_summary_false_"));
            }
            // Same flow as the TC listener: store the text flag, raise both refresh flags, then
            // set the summary from the value read back.
            videoShortcut.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String strDisplayPref = (boolean) newValue ? "true" : "false";
                    prefControl.setHomePageYoutubeShortcutInd(strDisplayPref);
                    prefControl.setHomePageRefreshDataInd("true");
                    if ("true".equals(prefControl.getHomePageYoutubeShortcutInd())) {
                        preference.setSummary(localResReader.getResString("setting_homepage_video_shortcut_summary_true_"));
                    } else {
                        preference.setSummary(localResReader.getResString("setting_homepage_video_shortcut_summary_false_"));
                    }
                    prefControl.setHomePageRefreshUIInd("true");
                    return true;
                }
            });

            //CWOS shortcut
            final CheckBoxPreference cwosShortcut = ObjectsCompat.requireNonNull(findPreference("pref_homepage_cwos_shortcut"));
            cwosShortcut.setTitle(this.localResReader.getResString("setting_homepage_cwos_shortcut_"));
            // The CWOS shortcut flag is stored as a Boolean rather than as text.
            cwosShortcut.setChecked(prefControl.getHomepageCWOSShortcutKey());
            if (prefControl.getHomepageCWOSShortcutKey()) {
                cwosShortcut.setSummary(this.localResReader.getResString("setting_homepage_cwos_shortcut_summary_true_"));
            } else {
                cwosShortcut.setSummary(this.localResReader.getResString("setting_homepage_cwos_shortcut_summary_false_"));
            }
            cwosShortcut.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Here the summary follows the new value directly instead of reading it back
                    // from storage.
                    boolean displayPref = (boolean) newValue;
                    //상태 값 설정
                    prefControl.setHomepageCWOSShortcutKey(displayPref);
                    prefControl.setHomePageRefreshDataInd("true");
                    if (displayPref) {
                        preference.setSummary(localResReader.getResString("setting_homepage_cwos_shortcut_summary_true_"));
                    } else {
                        preference.setSummary(localResReader.getResString("setting_homepage_cwos_shortcut_summary_false_"));
                    }
                    prefControl.setHomePageRefreshUIInd("true");
                    return true;
                }
            });
            // CWOS is hidden outside the traditional theme; the shortcut bar, video, Facebook and
            // Facebook tips rows get no visibility call here.
            cwosShortcut.setVisible(isUsingTraditionalHomepage);
            final CheckBoxPreference facebookShortcut = ObjectsCompat.requireNonNull(findPreference("pref_homepage_facebook_shortcut"));
            facebookShortcut.setTitle(this.localResReader.getResString("setting_homepage_facebook_shortcut_"));
            // The Facebook shortcut flag is a stored Boolean, read twice: once for the check mark
            // and once for the summary.
            facebookShortcut.setChecked(prefControl.getHomepageFacebookShortcutKey());
            if (prefControl.getHomepageFacebookShortcutKey()) {
                facebookShortcut.setSummary(this.localResReader.getResString("setting_homepage_facebook_shortcut_summary_true_"));
            } else {
                facebookShortcut.setSummary(this.localResReader.getResString("setting_homepage_facebook_shortcut_summary_false_"));
            }
            facebookShortcut.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Stores the new value, raises both refresh flags and sets the summary from
                    // the new value.
                    boolean displayPref = (boolean) newValue;
                    prefControl.setHomepageFacebookShortcutKey(displayPref);
                    prefControl.setHomePageRefreshDataInd("true");
                    if (displayPref) {
                        preference.setSummary(localResReader.getResString("setting_homepage_facebook_shortcut_summary_true_"));
                    } else {
                        preference.setSummary(localResReader.getResString("setting_homepage_facebook_shortcut_summary_false_"));
                    }
                    prefControl.setHomePageRefreshUIInd("true");
                    return true;
                }
            });

            final CheckBoxPreference facebookTips = ObjectsCompat.requireNonNull(findPreference("pref_homepage_facebook_shortcut_tips"));
            facebookTips.setTitle(this.localResReader.getResString("setting_homepage_facebook_shortcut_tips_"));
            // The tips flag drives both the check mark and which of the two summaries is shown.
            facebookTips.setChecked(prefControl.getFacebookShortcutTips());
            if (prefControl.getFacebookShortcutTips()) {
                facebookTips.setSummary(this.localResReader.getResString("setting_homepage_facebook_shortcut_tips_summary_true_"));
            } else {
                facebookTips.setSummary(this.localResReader.getResString("setting_homepage_facebook_shortcut_tips_summary_false_"));
            }
            facebookTips.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    boolean displayPref = (boolean) newValue;
                    // Stores the value, raises the data flag, sets the summary from the value read
                    // back, then raises the UI flag.
                    prefControl.setFacebookShortcutTips(displayPref);
                    prefControl.setHomePageRefreshDataInd("true");
                    if (prefControl.getFacebookShortcutTips()) {
                        preference.setSummary(localResReader.getResString("setting_homepage_facebook_shortcut_tips_summary_true_"));
                    } else {
                        preference.setSummary(localResReader.getResString("setting_homepage_facebook_shortcut_tips_summary_false_"));
                    }
                    prefControl.setHomePageRefreshUIInd("true");
                    return true;
                }
            });

            // This row's summary is a fixed description and does not change with its state.
            final CheckBoxPreference autoOnly = ObjectsCompat.requireNonNull(findPreference("pref_display_auto_only"));
            autoOnly.setTitle(this.localResReader.getResString("setting_homepage_display_auto_weather_only_"));
            autoOnly.setSummary(this.localResReader.getResString("setting_homepage_display_auto_weather_only_desc_"));
            autoOnly.setChecked(prefControl.isShowARWFOnly());
            autoOnly.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // Raises only the data refresh flag, through the Boolean overload of the
                    // setter.
                    prefControl.setShowARWFOnly((boolean) newValue);
                    prefControl.setHomePageRefreshDataInd(true);
                    return true;
                }
            });
            // ARWF-only is offered only with the traditional theme.
            autoOnly.setVisible(isUsingTraditionalHomepage);

            // Looked up without requireNonNull, so a missing row is tolerated. In English the row
            // is taken out of the interface category; the block below still configures the object
            // held here.
            final CheckBoxPreference lunarCalender = (CheckBoxPreference)findPreference("pref_lunar_calender");
            if ("en".equals(prefControl.getLanguage())) {
                if (lunarCalender != null) {
                    category.removePreference(lunarCalender);
                }
            }
            if (lunarCalender != null) {
                lunarCalender.setTitle(this.localResReader.getResString("setting_show_lunar_calender_"));
                lunarCalender.setChecked(prefControl.isLunarCalenderShow());
                lunarCalender.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // Stores the lunar calendar choice and raises only the data refresh flag.
                        prefControl.setLunarCalenderShow((boolean) newValue);
                        prefControl.setHomePageRefreshDataInd("true");
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            // Logs every failure from the first block; the theme block below runs either way.
            MyLog.e("MY_OB_ERROR", "", e);
        }

        // Kept in its own try block so the theme list is set up even when a row above failed.
        try {
            final ListPreference listTheme = (ListPreference) findPreference("pref_homepage_theme");
            if (listTheme != null) {
                String dialogTitle = this.localResReader.getResString("homepage_theme_");
                // Labels pair with values by position: the first label stands for NEW_VERSION, the
                // second for TRADITIONAL_VERSION.
                String[] entries = {
                        this.localResReader.getResString("base_new_layout_"),
                        this.localResReader.getResString("base_traditional_layout_")
                };
                String[] entryValues = {NEW_VERSION, TRADITIONAL_VERSION};
                listTheme.setTitle(dialogTitle);
                listTheme.setDialogTitle(dialogTitle);
                listTheme.setEntries(entries);
                listTheme.setEntryValues(entryValues);
                // If the stored theme matches neither value, getEntry finds no label and the
                // summary is left empty.
                listTheme.setValue(preferenceControl.getHomepageTheme());	//set default value
                listTheme.setSummary(listTheme.getEntry());	//set summary
                listTheme.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));
                listTheme.setOnPreferenceChangeListener(new OnPreferenceChangedListener()
                {
                    @Override
                    public boolean onPreferenceChanged(Preference preference, Object newValue)
                    {
                        try {
                            if (getActivity() != null) {

                                String value = (String) newValue;
                                // Stored before refreshUI below, so setupLayout reads the new
                                // theme when deciding row visibility.
                                preferenceControl.setHomepageTheme(value);

                                //notify that the app theme needs to be reloaded
                                BaseHomepageActivity.REFRESH_APP_THEME.onNext(1L);

                                // Update the entry and summary
                                if (preference instanceof ListPreference) {
                                    ListPreference listPreference = (ListPreference) preference;
                                    listPreference.setValue(value);
                                    preference.setSummary(listPreference.getEntry());
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Runs even if the steps above threw, re-binding every row; choosing
                        // VERSION_2 makes the font colour, TC, CWOS and ARWF-only rows visible,
                        // choosing VERSION_3 hides them.
                        refreshUI();

                        return true;
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
