/*
 * Sets up the chatbot entry on the About screen. When ChatbotUtils reports no chatbot support, the
 * entry is removed from the pref_about screen. Otherwise it gets a localized title and a click
 * that records the chatbot_disclaimer doc type on prefControl and opens calleVo_app_Setting_About.
 */
package hko.settings.about.preference;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko._settings.SettingFragment;
import hko._settings.preference.AbstractPreference;
import hko.chatbot.util.ChatbotUtils;

public final class AboutChatbotPreference extends AbstractPreference {


    public AboutChatbotPreference(@NonNull SettingFragment fragment) {
        super(fragment, "pref_about_chatbot");
    }

    @Override
    public void setupLayout() {
        Preference preference = fragment.findPreference(this.prefKey);
        // Removal needs both the entry and the pref_about screen. If that screen is not found, the
        // entry stays and is set up below even without chatbot support.
        if (preference != null && !ChatbotUtils.isSupportChatbot(prefControl)) {
            PreferenceScreen prefScreen = fragment.findPreference("pref_about");
            if (prefScreen != null) {
                prefScreen.removePreference(preference);
                // Nulling the reference skips the title and click setup for the removed entry.
                preference = null;
            }
        }

        if (preference != null) {
            preference.setTitle(this.localResReader.getResString("setting_about_chatbot_title_"));
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // save data
                    prefControl.setNextDocType("chatbot_disclaimer");
                    // jump to preference data page
                    Intent intent = new Intent(fragment.getActivity(), calleVo_app_Setting_About.class);
                    fragment.startActivity(intent);
                    // Returning true reports the click as handled.
                    return true;
                }
            });
        }
    }

}
