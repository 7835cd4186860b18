package unnamed;

import android.speech.tts.TextToSpeech;

import common.CommonLogic;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * Reports the speech engine's readiness and the end of each spoken answer to the voicebot.
 */
public final class TtsCallback implements Action {
    public final VoicebotFragment fragment;

    public TtsCallback(VoicebotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A working engine first gets the voice of the current language, then reports ready; a failed
     * one reports an error.
     */
    public final void onInitialized(boolean success) {
        if (success) {
            fragment.disposables.add(fragment.buildLanguageStream()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TtsReadyConsumer(fragment, true), Functions.ON_ERROR_MISSING));
        } else {
            new TtsReadyConsumer(fragment, false).accept(null);
        }
    }

    /**
     * Runs on the main thread once an answer has been spoken: the result moves on to continuous mode.
     */
    @Override
    public final void run() {
        if (fragment.viewModel.isStatus(VoiceBotStatus.STATUS_RESULT)) {
            fragment.viewModel.setStatus(VoiceBotStatus.STATUS_CONTINUOUS);
        }
    }

    /**
     * Runs off the main thread. Only the two network error codes, and only while offline, end the
     * session with the no-network status.
     */
    public final void onError(int errorCode) {
        if ((errorCode == TextToSpeech.ERROR_NETWORK || errorCode == TextToSpeech.ERROR_NETWORK_TIMEOUT) && !CommonLogic.isNetworkConnected(fragment.context)) {
            fragment.viewModel.status.postValue(VoiceBotStatus.STATUS_END_WITH_NO_NETWORK_ERROR);
        }
    }
}
