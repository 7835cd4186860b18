package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Destination listener of the GBA navigation graphs (kind 1: GBAFragment's, 2: the location pages'
 * of LocspcWeatherFragment): the activity's title follows the destination's label where it has one.
 */
public final class FragmentDestinationTitleListener implements NavController.OnDestinationChangedListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentDestinationTitleListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.getLabel() != null && fragment.getActivity() != null) {
            fragment.getActivity().setTitle(destination.getLabel());
        }
    }
}
