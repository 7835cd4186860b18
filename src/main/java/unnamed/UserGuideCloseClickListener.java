package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.userguide.fragment.UserGuideDialogFragment;

/**
 * Close button of the voicebot user guide: records that the guide was shown and goes on to the voicebot.
 */
public final class UserGuideCloseClickListener implements View.OnClickListener {
    public final Object target;

    public UserGuideCloseClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        UserGuideDialogFragment userGuideDialogFragment = (UserGuideDialogFragment) this.target;
        userGuideDialogFragment.prefControl.mainPreferences.set("voicebot_user_guide_shown", true);
        Navigation.findNavController(v).navigate(R.id.action_userGuideDialogFragment_to_voicebotFragment, null);
    }
}
