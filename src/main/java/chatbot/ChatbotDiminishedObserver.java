package chatbot;

import hko._settings.preference.ChatbotPreference;

import io.reactivex.functions.Consumer;

/**
 * Called when the chatbot button is dismissed; kind 0 shows the stored chatbot flag on the
 * settings switch again.
 */
public final class ChatbotDiminishedObserver implements Consumer<Boolean> {
    public final ChatbotPreference preference;
    public final int kind;

    public ChatbotDiminishedObserver(ChatbotPreference preference, int kind) {
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean isDiminished) {
        switch (kind) {
            default:
                preference.updateSwitchState();
                break;
        }
    }
}
