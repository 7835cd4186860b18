/*
 * Click handler for the privacy-policy agreement screen, where action chooses the behaviour. A
 * value of 0 records agreement and moves on to the user guide or the voicebot; any other value
 * closes the host activity.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import hko.CalleVo_v1_0.R;
import hko.voicebot.privacypolicy.fragment.PrivacyPolicyAgreementFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyPolicyAgreementFragment fragment;

    public PrivacyPolicyClickListener(final PrivacyPolicyAgreementFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final PrivacyPolicyAgreementFragment fragment = this.fragment;
                // Recorded before either navigation branch, so both paths leave the agreement
                // stored.
                fragment.prefControl.mainPreferences.set("voicebot_privacy_policy_agreement_nbr", 1);
                // The controller is looked up from the clicked view, so that view must sit inside
                // a navigation host.
                final NavController navigation = Navigation.findNavController(view);
                // the user guide is shown once before the voicebot opens
                if (!fragment.prefControl.mainPreferences.getBoolean("voicebot_user_guide_shown", false)) {
                    navigation.navigate(R.id.action_privacyPolicyAgreementFragment_to_userGuideDialogFragment, null);
                }
                else {
                    navigation.navigate(R.id.action_privacyPolicyAgreementFragment_to_voicebotFragment, null);
                }
                return;
            }
            default:
                // Any action other than 0 closes the whole hosting activity, not just this
                // fragment.
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
