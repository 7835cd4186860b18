/*
 * Builds the warning-notification settings screen from R.xml.warning_setting and labels its
 * sections and checkboxes with localized strings. onViewCreated rekeys the 19 warning checkboxes
 * to notice-type codes and routes their clicks to onPreferenceClick, which stores each checked
 * state under that code. The SWT, HKO news, special TC news and CWOS checkboxes go through
 * onPreferenceChange instead, which writes their subscription flags and sets each checkbox itself.
 * Both paths log an analytics event and push true onto onOptionsChanged. Stored state is read from
 * prefControl in onViewCreated.
 */
package hko.settings.messaging.notification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import common.CommonLogic;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.ResourceHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.CalleVoPreferenceFragment;
import hko.CalleVo_v1_0.R;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public final class SelectMessageTypeFragment extends CalleVoPreferenceFragment
    implements
        Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {

    /**
     * These are keys of the categories and items in the XML; the ITEM_ values also serve as
     * analytics event names in onPreferenceChange.
     */
    public static final String CATEGORY_SPECIAL_TC_NEWS = "category_special_tc_news";
    public static final String ITEM_SPECIAL_TC_NEWS = "item_special_tc_news";
    public static final String CATEGORY_HKO_NEWS = "category_hko_news";
    public static final String ITEM_HKO_NEWS = "item_hko_news";
    public static final String CATEGORY_CWOS = "category_cwos";
    public static final String ITEM_CWOS = "item_cwos";

    /**
     * Emits only true, after each handled click and after each onPreferenceChange call; as a
     * PublishSubject it gives subscribers only events emitted after they subscribe.
     */
    public PublishSubject<Boolean> onOptionsChanged = PublishSubject.create();
    /**
     * These four are assigned in onViewCreated and compared by reference in onPreferenceChange.
     */
    public CheckBoxPreference swtPreference;
    public CheckBoxPreference hkoNewsPreference;
    public CheckBoxPreference specialTcNewsPreference;
    public CheckBoxPreference cwosPreference;

    public PublishSubject<Boolean> getOnOptionsChanged() {
        return onOptionsChanged;
    }

    /**
     * The checkbox flips its own state before this click listener runs, so isChecked() gives the
     * new state, which is stored under the notice code the key now holds (e.g. "TC1").
     */
    @Override public boolean onPreferenceClick(Preference preference) {
        try {
            CheckBoxPreference pref = (CheckBoxPreference) preference;
            prefControl.setWarningPrefOn(pref.getKey(), pref.isChecked());
            FirebaseAnalyticsHelper.getInstance(getContext())
                                   .logNotificationWarningMessage("warning_notification." + pref.getKey(),
                                                                  pref.isChecked());

            MyLog.d("MY_OB_DEBUG",
                    "warning_notification." +
                        pref.getKey() + " = " +
                        prefControl.isWarningTypePrefOn(pref.getKey()));

            getOnOptionsChanged().onNext(true);
        } catch (Exception exception) {
            // Any exception, such as a failed cast, is logged and swallowed, so the click is still
            // reported as handled.
            MyLog.e("MY_OB_ERROR", "", exception);
        }
        return true;
    }

    /**
     * newValue is the Boolean new checked state. Returning false stops the library from applying
     * the change itself, so each matching branch calls setChecked explicitly.
     */
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        // SWT
        if (preference == swtPreference) {
            // The loop bound of 9 matches these nine SWT codes, so the master switch writes the
            // same value to each one; for example, unchecking stores false for all nine and for
            // the master flag.
            String[] swtOptions = { "Pre8", "Pre_Amber", "MHEAD", "TornadoReport", "WaterspoutReport", "HailReport", "GustReport", "GustForecast", "StrongMonsoon" };
            prefControl.setIsSubscribeNotificationSwt((Boolean) newValue);
            MyLog.d("SWT", "onPreferenceChange is subs swt: " + prefControl.isSubscribeNotificationSwt());

            for (int i = 0; i < 9; i++) {
                prefControl.setSWTPrefOn(swtOptions[i], (Boolean) newValue);
            }

            // This is needed because the method returns false, which would otherwise leave the box
            // unchanged on screen.
            swtPreference.setChecked((Boolean) newValue);
            FirebaseAnalyticsHelper.getInstance(getContext())
                                   .logNotificationWarningMessage("warning_notification.swt.SWT_ALL",
                                                                  (Boolean) newValue);
        }

        if (preference == hkoNewsPreference) {
            prefControl.setIsSubscribeHKONews((Boolean) newValue);
            hkoNewsPreference.setChecked((Boolean) newValue);
            FirebaseAnalyticsHelper.getInstance(getContext())
                                   .logNotificationWarningMessage(ITEM_HKO_NEWS,
                                                                  (Boolean) newValue);
        }

        if (preference == specialTcNewsPreference) {
            prefControl.setIsSubscribeSpecialTCNews((Boolean) newValue);
            specialTcNewsPreference.setChecked((Boolean) newValue);
            FirebaseAnalyticsHelper.getInstance(getContext())
                                   .logNotificationWarningMessage(ITEM_SPECIAL_TC_NEWS,
                                                                  (Boolean) newValue);
        }

        if (preference == cwosPreference) {
            prefControl.setIsSubscribeCWOS((Boolean) newValue);
            cwosPreference.setChecked((Boolean) newValue);
            FirebaseAnalyticsHelper.getInstance(getContext())
                                   .logNotificationWarningMessage(ITEM_CWOS,
                                                                  (Boolean) newValue);
        }
        // Fires for any preference that reaches this method, even one matching no branch.
        getOnOptionsChanged().onNext(true);
        return false;
    }

    @Override public int getPreferencesResId() {
        return R.xml.warning_setting;
    }

    @Override public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // -----------------------
        // Section
        // -----------------------
        Preference[] preferenceSection = new Preference[11];
        String[] sectionTitle = localResReader.getResStringArray("warningsetting_section_title_");
        preferenceSection[0] = findPreference("warning_setting_tc_title");
        preferenceSection[1] = findPreference("warning_setting_rainstorm_title");
        preferenceSection[2] = findPreference("warning_setting_ts_title");
        preferenceSection[3] = findPreference("warning_setting_ntfl_title");
        preferenceSection[4] = findPreference("warning_setting_wl_title");
        preferenceSection[5] = findPreference("warning_setting_sms_title");
        preferenceSection[6] = findPreference("warning_setting_frost_title");
        preferenceSection[7] = findPreference("warning_setting_fire_title");
        preferenceSection[8] = findPreference("warning_setting_cold_title");
        preferenceSection[9] = findPreference("warning_setting_vhot_title");
        preferenceSection[10]= findPreference("warning_setting_tsunami_warning_title");
        for (int i = 0; i < sectionTitle.length; i++) {
            preferenceSection[i].setTitle(sectionTitle[i]);
        }

        // preferences, warning_string and noticeType are parallel arrays sharing one index; for
        // example, entry 3 is found as "warning_setting_tc8", titled warning_string[3] and rekeyed
        // "TC8_ALL". warning_string needs at least 19 entries.
        CheckBoxPreference[] preferences = new CheckBoxPreference[19];
        String[] warning_string = localResReader.getResStringArray("warningsetting_warning_title_");
        String[] noticeType = { "TC1", "TC3",
                        "TCPRE8UP", "TC8_ALL", "TC9", "TC10",
                        "WRAINA", "WRAINR", "WRAINB",
                        "WTS", "WFNTSA",
                        "WL",
                        "WMSGNL_ALL",
                        "WFROST",
                        "WFIREY", "WFIRER",
                        "WCOLD", "WHOT",
                        "WTM" };

        preferences[0] = (CheckBoxPreference) findPreference("warning_setting_tc1");
        preferences[1] = (CheckBoxPreference) findPreference("warning_setting_tc3");
        preferences[2] = (CheckBoxPreference) findPreference("warning_setting_pre8");
        preferences[3] = (CheckBoxPreference) findPreference("warning_setting_tc8");
        preferences[4] = (CheckBoxPreference) findPreference("warning_setting_tc9");
        preferences[5] = (CheckBoxPreference) findPreference("warning_setting_tc10");
        preferences[6] = (CheckBoxPreference) findPreference("warning_setting_raina");
        preferences[7] = (CheckBoxPreference) findPreference("warning_setting_rainr");
        preferences[8] = (CheckBoxPreference) findPreference("warning_setting_rainb");
        preferences[9] = (CheckBoxPreference) findPreference("warning_setting_ts");
        preferences[10] = (CheckBoxPreference) findPreference("warning_setting_ntfl");
        preferences[11] = (CheckBoxPreference) findPreference("warning_setting_wl");
        preferences[12] = (CheckBoxPreference) findPreference("warning_setting_sms");
        preferences[13] = (CheckBoxPreference) findPreference("warning_setting_frost");
        preferences[14] = (CheckBoxPreference) findPreference("warning_setting_firey");
        preferences[15] = (CheckBoxPreference) findPreference("warning_setting_firer");
        preferences[16] = (CheckBoxPreference) findPreference("warning_setting_cold");
        preferences[17] = (CheckBoxPreference) findPreference("warning_setting_vhot");
        preferences[18] = (CheckBoxPreference) findPreference("warning_setting_tsunami_warning");

        for (int i = 0; i < preferences.length; i++) {
            preferences[i].setTitle(warning_string[i]);
            // Replacing the XML key with the notice code makes getKey() in onPreferenceClick
            // return the code that prefControl stores under.
            preferences[i].setKey(noticeType[i]);
            preferences[i].setOnPreferenceClickListener(this);
            // The checkbox state comes from prefControl, not from any value the preference stored
            // under its old key.
            if (prefControl.isWarningTypePrefOn(noticeType[i])) {
                preferences[i].setChecked(true);
            } else {
                preferences[i].setChecked(false);
            }
        }

        // -----------------------
        // Extra Section
        // -----------------------
        HashMap<String, String> swtString = ResourceHelper.GetText(
                getContext(), "text/special_weather_tips/swt_settings",
                prefControl.getLanguage());
        // requireNonNull throws a NullPointerException if the XML lacks the category; both SWT
        // titles come from a text resource chosen by the app language.
        ObjectsCompat.<Preference>requireNonNull(findPreference("category_swt")).setTitle(swtString.get("category_swt"));

        swtPreference = ObjectsCompat.requireNonNull(findPreference("item_swt"));
        swtPreference.setTitle(swtString.get("item_swt"));
        swtPreference.setOnPreferenceChangeListener(this);
        swtPreference.setChecked(prefControl.isSubscribeNotificationSwt());

        Preference hkoNewsPreferenceCategory = ObjectsCompat.requireNonNull(findPreference(CATEGORY_HKO_NEWS));
        hkoNewsPreference = ObjectsCompat.requireNonNull(findPreference(ITEM_HKO_NEWS));
        hkoNewsPreferenceCategory.setTitle(localResReader.getResString("hko_news_title_"));
        hkoNewsPreference.setTitle(localResReader.getResString("hko_news_title_"));
        // Without Play services, the category is disabled and the box is forced unchecked with no
        // change listener, so onPreferenceChange never sees this checkbox; the stored subscription
        // flag is left as it is.
        if (! CommonLogic.checkPlayService(getContext())) {
            hkoNewsPreference.setSummary(localResReader.getResString("gcm_play_service_not_avail_"));
            hkoNewsPreferenceCategory.setEnabled(false);
            hkoNewsPreference.setChecked(false);
        } else {
            hkoNewsPreference.setChecked(prefControl.getIsSubscribeHKONews());
            hkoNewsPreference.setOnPreferenceChangeListener(this);
        }

        Preference specialTcNewsPreferenceCategory = ObjectsCompat.requireNonNull(findPreference(CATEGORY_SPECIAL_TC_NEWS));
        specialTcNewsPreferenceCategory.setTitle(localResReader.getResString("notification_channel_sb_special_tropical_cyclone_news_name_"));
        specialTcNewsPreference = ObjectsCompat.requireNonNull(findPreference(ITEM_SPECIAL_TC_NEWS));
        specialTcNewsPreference.setTitle(localResReader.getResString("notification_channel_sb_special_tropical_cyclone_news_name_"));
        specialTcNewsPreference.setChecked(prefControl.getIsSubscribeSpecialTCNews());
        specialTcNewsPreference.setOnPreferenceChangeListener(this);

        // Unlike the other categories, the CWOS lookups are not wrapped in requireNonNull.
        Preference cwosPreferenceCategory = findPreference(CATEGORY_CWOS);
        cwosPreferenceCategory.setTitle(localResReader.getResString("notification_channel_cwos_"));
        cwosPreference = findPreference(ITEM_CWOS);
        cwosPreference.setTitle(localResReader.getResString("notification_channel_cwos_"));
        cwosPreference.setChecked(prefControl.getIsSubscribeCWOS());
        cwosPreference.setOnPreferenceChangeListener(this);
    }

    /**
     * Nothing to load here, because onViewCreated reads every stored value from prefControl.
     */
    @Override public void loadPreferences() {
        // Do nothing
    }
}
