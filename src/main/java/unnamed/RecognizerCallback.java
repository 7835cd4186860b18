package unnamed;

import android.speech.SpeechRecognizer;

import common.CommonLogic;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * One listening session of the voicebot: the recognised question is sent to the voicebot server and
 * its answer goes to VoicebotAnswerConsumer; recognition errors end the session with their status.
 */
public final class RecognizerCallback {
    public final VoicebotFragment fragment;
    public int questionCount;

    public RecognizerCallback(VoicebotFragment fragment) {
        this.fragment = fragment;
    }

    public final void onListeningStarted() {
        fragment.voicebotBinding.drTinPanel.transcriptText.setText("");
    }

    public final void finish() {
    }

    public final void onPartialResult(String text) {
        fragment.voicebotBinding.drTinPanel.transcriptText.setText(text);
    }

    /**
     * The question is shown, the status moves to thinking and the question is sent off the main
     * thread; the answer is handled on the main thread.
     */
    public final void onResult(String question) {
        if (StringUtils3.isBlank(question)) {
            fragment.viewModel.setStatus(VoiceBotStatus.STATUS_END_WITH_VOICE_NO_MATCH_ERROR);
            return;
        }
        fragment.voicebotBinding.drTinPanel.transcriptText.setText(question);
        if (fragment.viewModel.setStatus(VoiceBotStatus.STATUS_THINKING)) {
            int index = questionCount++;
            fragment.resultAdapter.add(VoicebotFragment.appendQuestionMark(fragment, question));
            fragment.disposables.add(Single.fromCallable(new VoicebotMessageTask(fragment, question, index))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VoicebotAnswerConsumer(fragment, question), Functions.ON_ERROR_MISSING));
        }
    }

    /**
     * No match and speech timeout end quietly; network errors while offline end with the
     * no-network status, a missing permission with the permission status, anything else with the
     * general error.
     */
    public final void onError(int errorCode) {
        VoiceBotStatus status;
        if (errorCode == SpeechRecognizer.ERROR_NO_MATCH || errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            status = VoiceBotStatus.STATUS_END_WITH_VOICE_NO_MATCH_ERROR;
        } else if ((errorCode == SpeechRecognizer.ERROR_NETWORK || errorCode == SpeechRecognizer.ERROR_NETWORK_TIMEOUT)
                && !CommonLogic.isNetworkConnected(fragment.context)) {
            status = VoiceBotStatus.STATUS_END_WITH_NO_NETWORK_ERROR;
        } else if (errorCode == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
            status = VoiceBotStatus.STATUS_END_WITH_AUDIO_PERMISSION_NOT_GRANTED_ERROR;
        } else {
            status = VoiceBotStatus.STATUS_END_WITH_GENERAL_ERROR;
        }
        fragment.viewModel.setStatus(status);
    }
}
