/*
 * Handles back presses, enabled from construction, by navigating from the city management
 * destination to the container destination through the fragment's NavController.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

public final class CityManagementBackCallback extends OnBackPressedCallback {
    public final Fragment fragment;

    public CityManagementBackCallback(Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination current = navController.getCurrentDestination();
        // On any other destination, or with no current destination, the press is consumed and
        // nothing happens, because the callback stays enabled.
        if(current != null && current.getId() == R.id.cityManagementFragment) {
            navController.navigate(R.id.action_cityManagementFragment_to_containerFragment, null);
        }
    }
}
