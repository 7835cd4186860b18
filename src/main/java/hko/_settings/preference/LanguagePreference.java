/*
 * Lets the user pick the app language from a list and spreads the change across the app. The list
 * shows names from mainApp_setting_langauge, read without regard to language, and their positions
 * map onto the LANG_ARRAY codes. The stored code is turned back into a position the same way. On a
 * new choice the code is saved and the host activity's menus and this fragment are refreshed.
 * refreshLanguageContent then updates language-dependent background content, and the homepage is
 * flagged and notified through REFRESH_APP_LANG.
 */
package hko._settings.preference;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko._ongoing_notification.OngoingNotificationUpdateWorker;
import hko._settings.AppSettingFragment;
import hko._settings.Setting2Activity;
import hko._settings.preference.listener.OnPreferenceChangedListener;
import hko.homepage_v3.HomepageActivity;
import hko.push.service.PushSubscribeWorker;
import hko.whatsapp.util.StickerPackLoader;
import hko.widget.service.WidgetUpdateWorker;
import hko.widget.util.WidgetServiceUtils;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class LanguagePreference extends AbstractPreference {

    /**
     * Built from LANG_ARRAY, which static initialization sets up before any instance field runs.
     * Position i pairs a code with the i-th display name.
     */
    public List<String> languageCodes = Arrays.asList(LANG_ARRAY);
    public static final String[] LANG_ARRAY = {
        "tc",
        "en",
        "sc",
    };

    public LanguagePreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_language";
    }

    @Override
    public void setupLayout() {
        ListPreference preference = fragment.findPreference(prefKey);
        preference.setTitle(localResReader.getResString("setting_language_"));
        preference.setDialogTitle(localResReader.getResString("setting_language_"));
        String[] langStringArray = localResReader.getResStringArrayIgnoreLang("mainApp_setting_langauge");
        preference.setEntries(langStringArray);
        preference.setEntryValues(langStringArray);
        // The order of codes must match the order of names. For example, a stored "en" gives index
        // 1 and selects the second name.
        preference.setValueIndex(languageCodes.indexOf(prefControl.getLanguage()));
        // The summary is the selected display name, since entries and values are the same strings.
        preference.setSummary(preference.getValue());
        preference.setNegativeButtonText(localResReader.getResString("setting_cancel_button_"));
        preference.setOnPreferenceChangeListener(new OnPreferenceChangedListener() {
            @Override
            public boolean onPreferenceChanged(Preference preference, Object newValue) {
                // Choosing the current language again returns early without any refresh.
                if (((ListPreference) preference).getValue().contentEquals((String) newValue)) {
                    return true;
                }
                Fragment parentFragment = fragment;
                FragmentActivity activity = parentFragment != null ? parentFragment.getActivity() : null;
                if(activity != null) {
                    try {
                        // The chosen name's position selects the code. For example, the third name
                        // yields "sc".
                        String lang = LANG_ARRAY[((ListPreference) preference).findIndexOfValue((String) newValue)];
                        prefControl.setLanguage(lang);

                        // The menu and drawer rebuilds have their own try block, so a failure
                        // there does not stop the fragment refresh and background updates that
                        // follow.
                        if (activity instanceof CalleVoFragmentActivity) {
                            try {
                                CalleVoFragmentActivity calleVoActivity = (CalleVoFragmentActivity) activity;
                                calleVoActivity.setupMenuList();
                                calleVoActivity.setupNavationDrawer();
                                calleVoActivity.supportInvalidateOptionsMenu();
                            } catch (Exception e) {
                            }
                        }
                        // Runs after setLanguage, so every row rereads its strings in the new
                        // language.
                        forceParentRefreshLayout();
                        // The action bar title is read after the language is saved, so it appears
                        // in the new language.
                        if (activity instanceof Setting2Activity) {
                            ((Setting2Activity) activity).refreshActionBar(localResReader.getResString("homepage_setting_"));
                        }
                        refreshLanguageContent(activity, prefControl, lang);

                        // The flag is stored as the string "true". The homepage also receives the
                        // new code through REFRESH_APP_LANG.
                        prefControl.setHomePageRefreshUIInd("true");
                        HomepageActivity.REFRESH_APP_LANG.onNext(lang);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        });
    }

    /**
     * Topic subscriptions, stickers, the ongoing notification and widgets are refreshed so each
     * shows content in the newly stored language; the homepage's language menu does the same.
     */
    public static void refreshLanguageContent(Context context, PreferenceControl prefControl, String lang) {
        // Re-subscription uses the FCM token stored in PreferenceControl.
        PushSubscribeWorker.enqueueSubscribe(context, prefControl.getFCMToken());

        StickerPackLoader.setLang(context, lang);

        // The ongoing notification is rebuilt only when it is switched on.
        if (prefControl.getOngoingNotificationKey()) {
            OngoingNotificationUpdateWorker.enqueueOneTimeUpdate(context);
        }

        if (StringUtils.isNotEmpty(WidgetServiceUtils.getFirstDominatedWidget(context))) {
            // Widget refresh happens only when some widget is present, and runs
            // once after a random delay.
            WidgetUpdateWorker.enqueueManualUpdate(context, true);
        }
    }
}
