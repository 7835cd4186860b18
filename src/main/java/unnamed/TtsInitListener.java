/*
 * Passes TextToSpeech initialization to the owner's callback as a boolean: true only when status
 * equals TextToSpeech.SUCCESS.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsOwner owner;

    public TtsInitListener(TtsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onInit(int status) {
        this.owner.callback.onInitialized(status == TextToSpeech.SUCCESS);
    }
}
