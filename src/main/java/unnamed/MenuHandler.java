/*
 * Adds one "settings" item to the radar screen's overflow menu; choosing it expands the host's
 * bottom sheet, shows the controls panel and stops the host's animation.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.R;

public final class MenuHandler implements androidx.core.view.MenuProvider {
    
    public final WeatherRadarFragment host;
    
    public MenuHandler(WeatherRadarFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        WeatherRadarFragment host = this.host;
        // Item id 10003 must match the check in onMenuItemSelected; 70 is its order within group
        // 0, and the item is never shown as an action button.
        MenuItem settingsItem = menu.add(
                0,
                10003,
                70,
                host.getString(R.string.common_txt_setting));
        settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 10003) {
            WeatherRadarFragment host = this.host;
            // 3 is the expanded bottom sheet state
            host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            host.binding.controlsPanel.setVisibility(View.VISIBLE);
            host.stopAnimation();
            return true;
        }
        // Returning false for other ids leaves them to other menu providers or the host.
        return false;
    }
    
}
