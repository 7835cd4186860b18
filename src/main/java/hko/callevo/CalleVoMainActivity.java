/*
 * Routes a launch to a single feature screen, then closes itself when there is nothing to show.
 * createIntent packs caller extras plus an "app_menu_id" into a new-task intent. onCreate takes
 * that id from the intent, or from saved state when the intent has none. While the nav host is on
 * its start destination, it navigates to the matching graph and passes the intent extras as
 * arguments. onSaveInstanceState writes the id back so a recreated activity keeps it.
 */
package hko.callevo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import unnamed.DelegatingActivityBase2;
import unnamed.DestinationListener;
import unnamed.StringUtils3;

public final class CalleVoMainActivity extends DelegatingActivityBase2 {
	public CalleVoMainActivity() {
		super(27);
	}
	/**
	 * Bundle extras are copied first, so an "app_menu_id" already inside the bundle is overwritten
	 * by the appMenuId argument. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context
	 * that is not an activity.
	 */
	public static Intent createIntent(Context context, String appMenuId, Bundle bundle) {
		var intent = new Intent(context, CalleVoMainActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		
		intent.putExtra("app_menu_id", appMenuId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myobs_activity_main_layout);
		
		var intent = getIntent();
		// A missing intent or extras gives an empty bundle, so every navigate call below gets a
		// non-null argument bundle.
		Bundle bundle = intent == null ? null : intent.getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		
		String value;
		if (bundle.containsKey("app_menu_id")) {
			value = bundle.getString("app_menu_id", null);
		}
		else {
			value = null;
		}
		
		// The saved id is used only when the intent carries none.
		if ((appMenuId = value) == null && savedInstanceState != null) {
			appMenuId = savedInstanceState.getString("app_menu_id", null);
		}
		
		var navHostFragment = (NavHostFragment) ((FragmentContainerView) findViewById(R.id.nav_host_container)).getFragment();
		var navCtrl = navHostFragment.getNavController();
		// Added before the navigate calls below, so the listener also receives the destination
		// change they cause.
		navCtrl.addOnDestinationChangedListener(new DestinationListener(this, 3));
		
		var statusObj = navCtrl.getCurrentBackStackEntry();
		// Routing happens only while the current entry is mainFragment. A back stack that already
		// sits on another destination takes the branch below instead.
		if (statusObj != null && statusObj.getDestination().getId() == R.id.mainFragment) {
			
			// Ids are tried in order, and the first match navigates and returns. For example,
			// "rhr" fails the "GBA" and "locspcheavyrainalert" checks, then opens rhrNavGraph.
			if (StringUtils3.matches("GBA", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_gbaNavGraph, bundle);
				return;
			}
			
			if (StringUtils3.matches("locspcheavyrainalert", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_lhraNavGraph, bundle);
				return;
			}
			
			if (StringUtils3.matches("rhr", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_rhrNavGraph, bundle);
				return;
			}
			
			if (StringUtils3.matches("radar_notes", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_radarRemarks, bundle);
				return;
			}
			
			if (StringUtils3.matches("satellite_notes", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_satelliteNotes, bundle);
				return;
			}
			
			if (StringUtils3.matches("satellite_remarks", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_satelliteRemarks, bundle);
				return;
			}
			
			if (StringUtils3.matches("astrotide_notes", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_astroTideNotes, bundle);
				return;
			}
			
			if (StringUtils3.matches("wwis", appMenuId)) {
				navCtrl.navigate(R.id.action_mainFragment_to_wwisFragment, bundle);
				return;
			}
		}
		else if (statusObj != null) {
			// A restored back stack already shows the feature, so the activity stays open.
			return;
		}
		
		// Reached when there is no current entry or no id matches, including a null id.
		finish();
	}
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Stored under the intent's key so onCreate can read it back from savedInstanceState.
		outState.putString("app_menu_id", appMenuId);
		super.onSaveInstanceState(outState);
	}
	/**
	 * Requested feature id; null when neither the intent nor the saved state supplied one.
	 */
	public String appMenuId;
}
