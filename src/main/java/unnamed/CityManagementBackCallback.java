package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.fragment.CityManagementFragment;

/**
 * Enabled from creation, so every back press reaches this callback while it is registered.
 */
public final class CityManagementBackCallback extends OnBackPressedCallback {
    public final CityManagementFragment fragment;

    public CityManagementBackCallback(CityManagementFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavigationController navController = PolygonUtils.findNavController(this.fragment);
        NavNode current = navController.state.currentDestination();
        // Navigates only when the current destination is the city management screen. Otherwise the
        // press is consumed and nothing happens.
        if(current != null && current.info.id == R.id.cityManagementFragment) {
            navController.navigate(R.id.action_cityManagementFragment_to_containerFragment, null);
        }
    }
}
