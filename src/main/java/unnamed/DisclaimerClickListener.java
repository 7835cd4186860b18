/*
 * Handles the disclaimer agreement buttons. A separate listener is made per button, and each is
 * told apart only by the action number given at construction.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.disclaimer.fragment.DisclaimerAgreementFragment;

public final class DisclaimerClickListener implements View.OnClickListener {
    public final int action;
    public final DisclaimerAgreementFragment fragment;

    public DisclaimerClickListener(final DisclaimerAgreementFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Action 0 records agreement and goes on to the privacy policy; any other action closes the host activity.
        switch (this.action) {
            case 0:
                // The flag is written before navigating, so it is stored whether or not the
                // privacy policy is then accepted.
                fragment.prefControl.mainPreferences.set("voicebot_disclaimer_agreement_nbr", 1);
                Navigation.findNavController(view).navigate(R.id.privacyPolicyAgreementFragment, null);
                return;
            default:
                // Closing the activity leaves the agreement flag as it was.
                fragment.requireActivity().finish();
                return;
        }
    }
}
