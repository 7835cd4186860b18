/*
 * Adds a refresh action to its fragment's menu and ties it to the fragment's view model. Selecting
 * the action requests a manual refresh unless one is already running. Preparing the menu starts or
 * stops the refresh animation to match the refreshing state.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import hko.CalleVo_v1_0.R;

public final class MenuCallback implements androidx.core.view.MenuProvider {

    public final RefreshMenuFragment owner;

    public MenuCallback(RefreshMenuFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Returns false for other items, or while a refresh is running, leaving the event to other
        // handlers.
        if (item.getItemId() == 90001) {
            RefreshableFragment fragment = this.owner;
            if (!fragment.localViewModel.isRefreshing()) {
                fragment.localViewModel.refreshRequests.setValue(new RefreshInfo(RefreshTrigger.MANUAL));
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        int i = R.string.base_refresh;
        RefreshMenuFragment fragment = this.owner;
        // Stored on the fragment so onPrepareMenu can reach it; the value 2 passed to
        // setShowAsAction is MenuItem.SHOW_AS_ACTION_ALWAYS.
        fragment.refreshMenuItem = menu.add(0, 90001, 50, fragment.getString(i));
        fragment.refreshMenuItem.setIcon(R.drawable.refresh_icon);
        fragment.refreshMenuItem.setShowAsAction(2);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        RefreshMenuFragment fragment = this.owner;
        if (fragment.localViewModel.isRefreshing()) {
            fragment.startRefreshAnimation();
        } else {
            // Skipped when the menu item has not been created yet; any exception thrown while
            // stopping is ignored.
            try {
                if (fragment.refreshMenuItem != null) {
                    fragment.stopRefreshAnimation();
                    fragment.refreshMenuItem.setActionView(null);
                }
            } catch (Exception e) {
            }
        }
    }
}
