/*
 * Drives the chatbot shortcut switch. setupLayout sets the title, checked state and visibility
 * from PreferenceControl and installs a change listener. onCreate also subscribes to the chatbot
 * button's diminished events, and the fragment's onCreateDisposable holds that subscription.
 * updateSwitchState rereads the stored flag and sets the checked state and summary together, so it
 * can be called whenever the flag changes.
 */
package hko._settings.preference;

import androidx.preference.SwitchPreference;

import hko._settings.AppSettingFragment;
import hko.chatbot.ChatbotButtonFragment;
import hko.chatbot.util.ChatbotUtils;

import chatbot.ChatbotDiminishedObserver;
import chatbot.ChatbotSwitchChangeListener;

public final class ChatbotPreference extends AbstractPreference {
    public ChatbotPreference(AppSettingFragment appSettingFragment) {
        super(appSettingFragment);
        this.prefKey = "pref_chatbot";
    }

    public final void updateSwitchState() {
        try {
            SwitchPreference switchPref = fragment.findPreference(prefKey);
            if (switchPref != null) {
                if (prefControl.isChatbotDrTinOn()) {
                    switchPref.setChecked(true);
                    switchPref.setSummary(localResReader.getResString("setting_chatbot_shortcut_show_"));
                } else {
                    switchPref.setChecked(false);
                    switchPref.setSummary(localResReader.getResString("setting_chatbot_shortcut_hide_"));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs setupLayout first, so the switch is bound before the subscription is
        // added.
        super.onCreate();
        try {
            fragment.onCreateDisposable.add(
                    ChatbotButtonFragment.onDiminished.subscribe(new ChatbotDiminishedObserver(this, 0))
            );
        } catch (Exception e) {

        }
    }

    @Override
    public void setupLayout() {
        try {
            SwitchPreference switchPref = fragment.findPreference(prefKey);
            if (switchPref != null) {
                switchPref.setTitle(localResReader.getResString("setting_chatbot_subtitle_"));
                switchPref.setChecked(prefControl.isChatbotDrTinOn());
                // The checked state is set again inside updateSwitchState, which also picks the
                // matching shown or hidden summary.
                updateSwitchState();
                switchPref.setOnPreferenceChangeListener(new ChatbotSwitchChangeListener(this));
                // Visibility is applied last, so a hidden row still carries its current state and
                // listener.
                switchPref.setVisible(ChatbotUtils.isSupportChatbot(prefControl));
            }
        } catch (Exception e) {

        }
    }
}
