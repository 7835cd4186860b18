package unnamed;

import android.speech.tts.Voice;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Ends the speech engine's start-up: with a working engine the voice of the language is applied,
 * the speech rate read and the engine reported ready; otherwise it is reported in error.
 */
public final class TtsReadyConsumer implements Consumer<VoiceSelection> {
    public final VoicebotFragment fragment;
    public final boolean engineReady;

    public TtsReadyConsumer(VoicebotFragment fragment, boolean engineReady) {
        this.fragment = fragment;
        this.engineReady = engineReady;
    }

    @Override
    public void accept(VoiceSelection value) {
        VoicebotFragment fragment = this.fragment;
        if (this.engineReady) {
            List voices = value.voices;
            Voice voice = value.voice;
            // Speaks when no voice list exists or a voice was chosen; a list with no match
            // only raises the unsupported-language error below.
            if (voices.isEmpty() || voice != null) {
                fragment.ttsEngine.applyVoice(value);
            }

            // Speech rate defaults to 1.0 when no setting is stored.
            fragment.viewModel.speechRate.setValue(fragment.prefControl.mainPreferences.getFloat("voicebot_speech_rate", 1.0F));
            fragment.viewModel.ttsStatus.setValue(LoadStatus.STATUS_READY);
            if (!voices.isEmpty() && voice == null) {
                fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_GOOGLE_TTS_LANG_NOT_SUPPORT_ERROR);
            }
        } else {
            fragment.viewModel.ttsStatus.setValue(LoadStatus.STATUS_ERROR);
        }
    }
}
