/*
 * Picks which voicebot screen opens first from stored progress: disclaimer agreement, then privacy
 * policy agreement, then the user guide, and finally the voicebot screen. The navigation graph is
 * inflated, given its start destination, and only then set on the controller, so the back stack
 * begins at the first step not yet done.
 */
package hko.voicebot;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import androidx.core.view.WindowCompat;

import unnamed.ComponentHostBase;

public final class VoicebotActivity extends ComponentHostBase {
	public VoicebotActivity() {
		super(2);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lays content out behind the system bars, so the inflated layout has to handle the insets
		// itself.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		setContentView(R.layout.voicebot_activity_layout);

		var navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

		if (navHostFragment != null) {
			var navController = navHostFragment.getNavController();
			var navGraph = navController.getNavInflater().inflate(R.navigation.voicebot_nav_graph);

			// Start at the first agreement or guide step the user has not completed yet
			if (preferenceControl.mainPreferences.getInt("voicebot_disclaimer_agreement_nbr", 0) <= 0) {
				// A missing key reads as 0, so a fresh install lands here; any stored count above
				// 0 skips this step.
				navGraph.setStartDestination(R.id.disclaimerAgreementFragment);
			}
			else if (preferenceControl.mainPreferences.getInt("voicebot_privacy_policy_agreement_nbr", 0) <= 0) {
				navGraph.setStartDestination(R.id.privacyPolicyAgreementFragment);
			}
			else if (!preferenceControl.mainPreferences.getBoolean("voicebot_user_guide_shown", false)) {
				navGraph.setStartDestination(R.id.userGuideFragment);
			}
			else {
				navGraph.setStartDestination(R.id.voicebotFragment);
			}

			// Must come after setStartDestination, since setGraph navigates to whatever start the
			// graph holds at that moment.
			navController.setGraph(navGraph, null);
		}
	}

	@Override
	public void setPermissions() {
	}
}
