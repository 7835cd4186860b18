/*
 * RxJava consumer whose kind, set at construction, decides how it reads the received object. Kind
 * 0 stores a page locator in the view model. Kinds 1 and 2 take a location list and choose a
 * navigation target from the current back-stack destination and whether the list is empty. Any
 * other kind runs a throttled automatic refresh of warning links.
 */
package unnamed;

import android.os.SystemClock;

import androidx.navigation.NavBackStackEntry;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

import java.util.List;

public final class LocspcNavigationCallback implements io.reactivex.functions.Consumer {

    public final int kind;
    public final LocspcWeatherFragment fragment;

    public LocspcNavigationCallback(LocspcWeatherFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                GbaPageLocator pageLocator = (GbaPageLocator) o;
                fragment.viewModel.pageLocator.setValue(pageLocator);
                break;
            case 1:
                List locations = (List) o;
                NavBackStackEntry entry = fragment.navController.getCurrentBackStackEntry();
                // Acts only while the local weather screen is current: a non-empty list opens the
                // location container, and an empty list opens the add-location screen.
                if(entry != null && entry.getDestination().getId() == R.id.localWeatherFragment) {
                    if (!locations.isEmpty())
                        fragment.navController.navigate(R.id.action_localWeatherFragment_to_locationContainerFragment, null);
                    else
                        fragment.navController.navigate(R.id.action_localWeatherFragment_to_locationAddFragment, null);
                }
                break;
            case 2:
                List list = (List) o;
                NavBackStackEntry currentBackStackEntry = fragment.navController.getCurrentBackStackEntry();
                if(currentBackStackEntry != null) {
                    int destinationId = currentBackStackEntry.getDestination().getId();
                    // The list is stored whenever a back-stack entry exists, even when no
                    // navigation follows.
                    fragment.viewModel.pageSelection.setValue(list);
                    // Switches screens only when the list's emptiness no longer fits the current
                    // screen: the add screen with items goes to the container, and the container
                    // with no items goes back to add.
                    if (destinationId == R.id.locationAddFragment) {
                        if (!list.isEmpty())
                            fragment.navController.navigate(R.id.action_locationAddFragment_to_locationContainerFragment, null);
                    } else if (destinationId == R.id.locationContainerFragment) {
                        if (list.isEmpty())
                            fragment.navController.navigate(R.id.action_locationContainerFragment_to_locationAddFragment, null);
                    }
                }
                break;
            default:
                RefreshInfo refreshInfo = new RefreshInfo(RefreshStatus.AUTO);
                try {
                    GbaViewModel viewModel = fragment.viewModel;
                    boolean shouldRefresh;
                    // The check and the update hold one lock on the timestamp holder, so two
                    // concurrent triggers cannot both pass the same window.
                    synchronized (viewModel.lastAutoRefreshTime) {
                        Long lastTime = (Long) viewModel.lastAutoRefreshTime.getValue();
                        long last = lastTime == null ? 0L : lastTime.longValue();
                        long now = SystemClock.elapsedRealtime();
                        // auto refresh at most once every five minutes
                        shouldRefresh = 300000L - (now - last) <= 0L;
                        if (shouldRefresh) {
                            viewModel.lastAutoRefreshTime.setValue(now);
                        }
                    }
                    if (shouldRefresh) {
                        fragment.loadWarningLinks(refreshInfo, true);
                    }
                } catch (Exception exception) {
                    // Do nothing
                }
                break;
        }
    }
}
