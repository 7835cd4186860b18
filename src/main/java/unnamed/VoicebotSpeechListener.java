/*
 * Text-to-speech progress listener that forwards finished and failed utterances to the owner's
 * callback and ignores start and stop.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class VoicebotSpeechListener extends UtteranceProgressListener {

    public final TtsOwner owner;

    public VoicebotSpeechListener(TtsOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        TtsCallback holder = owner.callback;
        VoicebotFragment fragment = holder.fragment;
        // onDone runs off the main thread, so the finish is re-emitted as a completed Completable,
        // observed on the main thread and subscribed by the callback.
        fragment.disposables.add(
                Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(holder)
        );
    }

    @Override
    public final void onError(String utteranceId) {
        // The one-argument form has no code, so it passes -1.
        owner.callback.onError(-1);
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        owner.callback.onError(errorCode);
    }

    @Override
    public final void onStop(String utteranceId, boolean interrupted) {
    }
}
