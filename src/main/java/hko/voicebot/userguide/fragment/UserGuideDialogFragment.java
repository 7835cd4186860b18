/*
 * Presents the voicebot user guide as swipeable pages in a ViewPager, with a tab strip as the page
 * indicator and a close button. Back presses go to a dedicated callback while the view exists.
 */
package hko.voicebot.userguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.BaseFragment;
import unnamed.UserGuideBackCallback;
import unnamed.UserGuideBinding;
import unnamed.UserGuideCloseClickListener;
import unnamed.VoicebotUserGuidePagerAdapter;

public final class UserGuideDialogFragment extends BaseFragment {
	public UserGuideBinding binding;

	public UserGuideDialogFragment() {
		super(4);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (binding = UserGuideBinding.inflate(inflater, container, false)).getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registering with the view lifecycle owner removes the callback when the view is
		// destroyed, so a recreated view does not add a second one.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
				new UserGuideBackCallback(this));

		// Keeping 1 offscreen page keeps the next page ready while swiping.
		var pagerAdapter = new VoicebotUserGuidePagerAdapter(getChildFragmentManager(), getLifecycle());
		binding.viewPager.setOffscreenPageLimit(1);
		// The adapter hosts its pages in the child fragment manager, bound to this fragment's
		// lifecycle.
		binding.viewPager.setAdapter(pagerAdapter);

		// The empty configure lambda gives tabs no text or icon. attach() needs the adapter set
		// above; without an adapter the mediator throws.
		new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
		}).attach();

		binding.closeButton.setContentDescription(getString(R.string.base_close));
		binding.closeButton.setOnClickListener(new UserGuideCloseClickListener(this));
	}
}
