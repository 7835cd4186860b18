package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;

/**
 * Navigates from the voicebot screen to the user guide. This needs a view inside a NavHost.
 */
public final class VoicebotUserGuideClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_voicebotFragment_to_userGuideFragment, null);
    }
}
