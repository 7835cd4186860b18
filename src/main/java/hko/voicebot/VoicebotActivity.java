package hko.voicebot;

import android.os.Bundle;

import androidx.navigation.b;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import unnamed.ComponentHostBase;
import androidx.databinding.DataBindingUtil;
import unnamed.VoicebotActivityLayoutBinding;
import unnamed.WindowHelper;

/**
 * Hosts the voicebot navigation graph and picks its start screen from stored onboarding progress.
 */
public final class VoicebotActivity extends ComponentHostBase {
	public VoicebotActivity() {
		super(2);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
		setContentView(((VoicebotActivityLayoutBinding) DataBindingUtil.inflate(getLayoutInflater(),
				R.layout.voicebot_activity_layout, null, false)).getRoot());

		// The graph is inflated and set by hand so the start destination can be chosen before the
		// first screen is shown; with no host fragment found, nothing is set.
		var navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

		if (navHostFragment != null) {
			var navController = navHostFragment.getNavController();
			var navGraph = ((b) navController.navInflater.getValue()).b(R.navigation.voicebot_nav_graph);
			var startDestinations = navGraph.destinations;

			// Start at the first agreement or guide step the user has not completed yet
			if (appPreferences.store.getInt(0, "voicebot_disclaimer_agreement_nbr") <= 0) {
				startDestinations.setStartDestination(R.id.disclaimerAgreementFragment);
			}
			else if (appPreferences.store.getInt(0, "voicebot_privacy_policy_agreement_nbr") <= 0) {
				startDestinations.setStartDestination(R.id.privacyPolicyAgreementFragment);
			}
			else if (!appPreferences.store.getBoolean("voicebot_user_guide_shown", false)) {
				startDestinations.setStartDestination(R.id.userGuideFragment);
			}
			else {
				startDestinations.setStartDestination(R.id.voicebotFragment);
			}

			// Setting the graph after the start destination is chosen makes the chosen screen the
			// first one shown.
			navController.navigationState.setGraph(navGraph, null);
		}
	}
}
