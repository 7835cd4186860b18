/*
 * Handles a back press on the user guide by recording that the guide was shown and navigating to
 * the voicebot screen.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.userguide.fragment.UserGuideDialogFragment;

public final class UserGuideBackCallback extends OnBackPressedCallback {
   public final UserGuideDialogFragment fragment;

   public UserGuideBackCallback(UserGuideDialogFragment fragment) {
      super(true);
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      // Disabling itself first means later back presses go to other handlers instead of running
      // this again.
      this.setEnabled(false);
      UserGuideDialogFragment fragment = this.fragment;
      fragment.prefControl.mainPreferences.set("voicebot_user_guide_shown", true);
      Navigation.findNavController(fragment.binding.root).navigate(R.id.action_userGuideDialogFragment_to_voicebotFragment, null);
   }
}
