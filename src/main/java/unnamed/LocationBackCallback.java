package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.location.management.fragment.LocationManagementFragment;

/**
 * Back on the GBA location management page returns to a new GBA weather page, which loads the saved
 * selection afresh.
 */
public final class LocationBackCallback extends OnBackPressedCallback {
    public final LocationManagementFragment fragment;

    public LocationBackCallback(LocationManagementFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_locationManagementFragment_to_locspcWeatherFragment);
    }
}
