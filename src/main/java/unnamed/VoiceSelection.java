package unnamed;

import android.speech.tts.Voice;

import java.util.List;

/**
 * The installed voices, the one chosen for the language (or null) and the language.
 */
public final class VoiceSelection {
    public final List voices;
    public final Voice voice;
    public final String language;

    public VoiceSelection(List voices, Voice voice, String language) {
        this.voices = voices;
        this.voice = voice;
        this.language = language;
    }
}
