/*
 * Consumer of one server answer, given the question it answers. It acts only while the view model
 * still shows STATUS_THINKING, so an answer that arrives after the session has moved on is
 * dropped. A status code of 429 ends the session with its own error status. Any other response
 * becomes a VoiceContent, which is added to the result list, switches the status to STATUS_RESULT
 * and is read aloud.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.voicebot.fragment.VoicebotFragment;
import hko.voicebot.vo.VoiceContent;

import io.reactivex.functions.Consumer;

/**
 * Handles the voicebot server's answer to one question.
 */
public final class VoicebotAnswerConsumer implements Consumer<MessageEntry> {
    public final VoicebotFragment fragment;
    public final String question;

    public VoicebotAnswerConsumer(VoicebotFragment fragment, String question) {
        this.fragment = fragment;
        this.question = question;
    }

    @Override
    public final void accept(MessageEntry response) {
        if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_THINKING)) {
            if (response.statusCode == 429) {
                fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_VOICEBOT_429_ERROR);
            } else {
                // The general error text and the links header come from the fragment's resources
                // and are handed to VoiceContent to build the answer.
                VoiceContent answer = new VoiceContent((CalleVoFragmentActivity) fragment.requireActivity(), response, question,
                        fragment.getString(R.string.voicebot_error_answer_general),
                        fragment.getString(R.string.voicebot_links_header));
                fragment.resultAdapter.add(answer);
                // The status is set before speech starts; once speaking ends, TtsCallback.run
                // moves RESULT on to CONTINUOUS.
                fragment.viewModel.setStatus(VoiceBotStatus.STATUS_RESULT);
                TtsOwner ttsEngine = fragment.ttsEngine;
                String speechText = answer.speechText;
                try {
                    TextToSpeech textToSpeech = ttsEngine.textToSpeech;
                    // A null engine skips speech, and the answer stays shown with the status left
                    // at RESULT.
                    if (textToSpeech != null) {
                        // QUEUE_FLUSH drops any speech already queued. Errors from the engine are
                        // swallowed so a speech failure cannot break the UI.
                        textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
