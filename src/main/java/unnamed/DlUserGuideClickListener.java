package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;

import hko.voicebot.userguide.fragment.DLUserGuideDialogFragment;

/**
 * Buttons of the voicebot download user guide: 0 closes, 1 opens the text-to-speech settings where the
 * voice data is downloaded, 2 is not now; each goes back to the voicebot.
 */
public final class DlUserGuideClickListener implements View.OnClickListener {
    public final int action;
    public final DLUserGuideDialogFragment fragment;

    public DlUserGuideClickListener(DLUserGuideDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            try {
                fragment.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            } catch (Exception ignored) {
            }
        }
        Navigation.findNavController(view).popBackStack();
    }
}
