package unnamed;

import android.speech.tts.TextToSpeech;

import hko.voicebot.fragment.VoicebotFragment;

/**
 * Stops the voicebot's speech: only when a result is shown and continuous mode is on, and it
 * ignores errors from stopping.
 */
public final class VoicebotSpeechStopAction implements Runnable {
    public final VoicebotFragment fragment;

    public VoicebotSpeechStopAction(VoicebotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VoicebotFragment voicebotFrag = this.fragment;
        if (voicebotFrag.viewModel.isStatus(VoiceBotStatus.STATUS_RESULT) && voicebotFrag.viewModel.isContinuousMode()) {
            TtsOwner ttsObj = voicebotFrag.ttsEngine;
            try {
                TextToSpeech tts = ttsObj.textToSpeech;
                if (tts != null) {
                    tts.stop();
                }
            } catch (Exception ignored) {

            }
        }
    }
}
