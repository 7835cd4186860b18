/*
 * Shows the privacy policy message with agree and disagree buttons and embeds a
 * PrivacyPolicyFragment in a child container. It reuses DisclaimerAgreementBinding over a
 * different layout, and this code relies on that layout's messageText, confirmButton, cancelButton
 * and fragmentContainer views.
 */
package hko.voicebot.privacypolicy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import unnamed.BaseFragment;
import unnamed.DisclaimerAgreementBinding;
import unnamed.PrivacyPolicyClickListener;
import unnamed.PrivacyPolicyFragment;

public final class PrivacyPolicyAgreementFragment extends BaseFragment {
	public DisclaimerAgreementBinding binding;

	public PrivacyPolicyAgreementFragment() {
		super(2);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (binding = new DisclaimerAgreementBinding(inflater.inflate(
				R.layout.voicebot_privacy_policy_agreement_layout, container, false))).getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.messageText.setText(getString(R.string.base_privacy_policy));

		binding.confirmButton.setText(getString(R.string.base_agree));
		// The listener is built with 0 on the agree button and 1 on the disagree button.
		binding.confirmButton.setOnClickListener(new PrivacyPolicyClickListener(this, 0));

		binding.cancelButton.setText(getString(R.string.base_disagree));
		binding.cancelButton.setOnClickListener(new PrivacyPolicyClickListener(this, 1));

		// The child fragment manager ties the embedded policy fragment to this fragment; replace
		// keeps a recreated view from holding two copies.
		var transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(binding.fragmentContainer.getId(), new PrivacyPolicyFragment(), null);
		transaction.commit();
	}
}
