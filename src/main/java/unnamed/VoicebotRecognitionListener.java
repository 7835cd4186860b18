/*
 * Adapts Android's RecognitionListener to the holder's callback: only errors, final results and
 * partial results are forwarded, each result reduced to its first candidate string, and the other
 * events are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Passes the recognizer's partial and final results and its errors to the session's callback.
 */
public final class VoicebotRecognitionListener implements RecognitionListener {
    public final VoicebotRecognizer holder;

    public VoicebotRecognitionListener(VoicebotRecognizer holder) {
        this.holder = holder;
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        // The recognizer's integer error code is passed on unchanged.
        holder.listener.onError(error);
    }

    @Override
    public final void onResults(Bundle results) {
        holder.listener.onResult(firstResult(results));
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        holder.listener.onPartialResult(firstResult(partialResults));
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    /**
     * Takes the top candidate of RESULTS_RECOGNITION; a null bundle or a missing or empty list
     * gives an empty string, and a present first entry goes through StringUtils3.nullToEmpty.
     */
    public static String firstResult(Bundle results) {
        ArrayList<String> list = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return list == null || list.isEmpty() ? "" : StringUtils3.nullToEmpty(list.get(0));
    }
}
