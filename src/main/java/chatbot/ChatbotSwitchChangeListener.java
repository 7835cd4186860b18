/*
 * Persists the switch's new state in the preferences, then has ChatbotPreference redraw the switch
 * from that stored state.
 */
package chatbot;

import androidx.preference.Preference;

import hko._settings.preference.ChatbotPreference;

/**
 * Stores the chatbot switch and updates its summary to match.
 */
public final class ChatbotSwitchChangeListener implements Preference.OnPreferenceChangeListener {
    public final ChatbotPreference chatbotPreference;

    public ChatbotSwitchChangeListener(ChatbotPreference chatbotPreference) {
        this.chatbotPreference = chatbotPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast expects a Boolean, as a switch sends. Saving comes before updateSwitchState so
        // that the update reads the new value, and returning true accepts the change.
        chatbotPreference.prefControl.setChatbotDrTinOn((Boolean) newValue);
        chatbotPreference.updateSwitchState();
        return true;
    }
}
