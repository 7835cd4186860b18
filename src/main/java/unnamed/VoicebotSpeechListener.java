package unnamed;

import android.speech.tts.UtteranceProgressListener;

import hko.voicebot.fragment.VoicebotFragment;

/**
 * Relays text to speech progress to the owner's holder; these callbacks may arrive off the main
 * thread.
 */
public final class VoicebotSpeechListener extends UtteranceProgressListener {

    public final TtsOwner owner;

    public VoicebotSpeechListener(TtsOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(String utteranceId) {
        ((VoicebotFragment) owner.holder.host).debugLogger.getClass();
    }

    @Override
    public final void onDone(String utteranceId) {
        WebViewProviderFactoryAdapter holder = owner.holder;
        VoicebotFragment fragment = (VoicebotFragment) holder.host;
        fragment.debugLogger.getClass();
        // The follow up work is observed on the main thread, and it is added to the fragment's
        // disposables so it ends with the fragment.
        ErrorConsumer consumer = new ErrorConsumer(holder, 11);

        //noinspection CheckResult
        fragment.disposables.add(
                new ErrorObservable(consumer, 0)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe()
        );
    }

    @Override
    public final void onError(String utteranceId) {
        // The older error callback passes -1 because it carries no error code.
        owner.holder.handleError(utteranceId, -1);
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        owner.holder.handleError(utteranceId, errorCode);
    }

    @Override
    public final void onStop(String utteranceId, boolean interrupted) {
        ((VoicebotFragment) owner.holder.host).debugLogger.getClass();
    }
}
