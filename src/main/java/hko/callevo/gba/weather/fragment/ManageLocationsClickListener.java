/*
 * Opens the location management page from a button on a location page. On a click,
 * findNavHostParent walks up from the target fragment through a NavHostFragment and then a
 * LocspcWeatherFragment. It returns the NavHostFragment that holds that LocspcWeatherFragment, and
 * that host's controller navigates only while it shows the locspcWeatherFragment destination.
 */
package hko.callevo.gba.weather.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;
import java.util.List;

/**
 * Button of the GBA location pages (LocationAddFragment, LocationContainerFragment) that opens the
 * location management page: the page sits in the nested graph of a LocspcWeatherFragment, whose
 * NavHostFragment navigates.
 */
public final class ManageLocationsClickListener implements View.OnClickListener {

    public final Fragment target;

    public ManageLocationsClickListener(Fragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The expected chain, read upward from the target, is a NavHostFragment and then a
        // LocspcWeatherFragment. Null comes back when no NavHostFragment sits above the last
        // match, and the click then does nothing.
        NavHostFragment parent = (NavHostFragment) findNavHostParent(
                target,
                Arrays.asList(NavHostFragment.class, LocspcWeatherFragment.class)
        );
        if (parent != null) {
            NavController controller = parent.getNavController();
            NavDestination currentEntry = controller.getCurrentDestination();
            // The action starts at locspcWeatherFragment, so this check keeps navigate from being
            // called at another destination, where the Navigation library rejects the action id.
            if (currentEntry != null &&
                    currentEntry.getId() == R.id.locspcWeatherFragment) {
                controller.navigate(R.id.action_locspcWeatherFragment_to_locationManagementFragment, null);
            }
        }
    }

    /**
     * Returns the parent of the deepest ancestor that matched the list in order, or the fragment's
     * own parent when the first step already fails, but only if that parent is a NavHostFragment;
     * otherwise it returns null. Example: target under NavHostFragment A, under
     * LocspcWeatherFragment L, under NavHostFragment B gives B.
     */
    public static Fragment findNavHostParent(Fragment fragment, List list) {
        Fragment navHost = null;
        Fragment matched = null;
        if (list != null) {
            Fragment current = fragment;
            try {
                // Walk up the parents while each one matches the next expected class.
                for (Object item : list) {
                    Class cls = (Class) item;
                    if (current != null) {
                        current = current.getParentFragment();
                    }
                    Class currentClass;
                    if (current == null) {
                        currentClass = null;
                    } else {
                        currentClass = current.getClass();
                    }
                    if (currentClass == null || !cls.isAssignableFrom(currentClass)) {
                        break;
                    }
                    matched = current;
                }
            } catch (Exception unused) {
            }
        }
        try {
            Fragment parent = (matched != null ? matched : fragment).getParentFragment();
            Class parentClass;
            if (parent == null) {
                parentClass = null;
            } else {
                parentClass = parent.getClass();
            }
            if (parentClass != null && NavHostFragment.class.isAssignableFrom(parentClass)) {
                navHost = (Fragment) NavHostFragment.class.cast(parent);
            }
        } catch (Exception unused) {
        }
        return navHost;
    }
}
