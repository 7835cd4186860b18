/*
 * Shows the disclaimer message with agree and disagree buttons and embeds a DisclaimerFragment in
 * a child container below them. Both buttons use the same listener class, built with 0 for the
 * agree button and 1 for the disagree button.
 */
package hko.voicebot.disclaimer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import unnamed.BaseFragment;
import unnamed.DisclaimerAgreementBinding;
import unnamed.DisclaimerClickListener;
import unnamed.DisclaimerFragment;

public final class DisclaimerAgreementFragment extends BaseFragment {
	public DisclaimerAgreementBinding binding;

	public DisclaimerAgreementFragment() {
		super(0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept in a field because onViewCreated, which the fragment lifecycle runs
		// after this, reads its views.
		return (binding = new DisclaimerAgreementBinding(inflater.inflate(
				R.layout.voicebot_disclaimer_agreement_layout, container, false))).getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.messageText.setText(getString(R.string.base_disclaimer));

		binding.confirmButton.setText(getString(R.string.base_agree));
		binding.confirmButton.setOnClickListener(new DisclaimerClickListener(this, 0));

		binding.cancelButton.setText(getString(R.string.base_disagree));
		binding.cancelButton.setOnClickListener(new DisclaimerClickListener(this, 1));

		// The child fragment manager ties the embedded fragment to this fragment, and replace
		// swaps out anything already in the container, so recreating the view does not stack a
		// second copy.
		var transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(binding.fragmentContainer.getId(), new DisclaimerFragment(), null);
		transaction.commit();
	}
}
