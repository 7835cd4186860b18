package unnamed;

/**
 * The whole-locale entry of a voice list ("en-US-language"), ranked like a voice.
 */
public final class VoiceLanguage extends VoiceEntry {
    public VoiceLanguage(String name, int rank) {
        super(name, rank);
    }
}
