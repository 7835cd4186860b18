/*
 * Options menu for the weather observation fragment. onCreateMenu adds two items, display mode
 * (1000) and notes (1001), both kept in the overflow, and onMenuItemSelected handles these plus
 * ids 2003 and 90001. Prepare and close do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import hko.CalleVo_v1_0.SimpleWebViewActivity;

// Handles options menu
public final class OptionsMenuHandler implements MenuCallbacks {

    public final MyWeatherObservationFragment fragment;
    public final Context context;

    public OptionsMenuHandler(MyWeatherObservationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override // MenuCallbacks
    public final void onPrepareMenu(Menu menu) {}

    @Override // MenuCallbacks
    public final boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1000:
                DisplayModeDialog dialog = new DisplayModeDialog();
                androidx.fragment.app.e fm = fragment.z();

                String tag = DisplayModeDialog.class.getSimpleName();
                androidx.fragment.app.b df = fm.F(tag);
                // A dialog already present under the simple class name is handled only when it is
                // a DisplayModeDialog.
                if (df instanceof DisplayModeDialog) {
                    DisplayModeDialog existing = (DisplayModeDialog) df;
                    if (existing.P()) {
                        existing.y0();
                    }
                }

                // A new dialog is shown every time this item is picked.
                dialog.E0(fm, DisplayModeDialog.class.getCanonicalName());
                return true;
            case 1001:  // Notes
                // The localized link pattern is filled with "google" as its argument.
                String link = String.format(fragment.localeResource.getString("cwos_notes_link_"), "google");
                // Opens the notes page in a web view screen, titled with the same localized text
                // as the menu item.
                fragment.x0(SimpleWebViewActivity.createIntent(context, link, fragment.localeResource.getString("notes3_")));
                return true;
            case 2003:
                // Consumed with no action.
                return true;
            case 90001: // Refresh
                // Not added by onCreateMenu; handled only if another source adds this id.
                fragment.refreshWeatherData();
                return true;
		}
		// Returning false for other ids lets other handlers deal with them.
		return false;
    }

    @Override // MenuCallbacks
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Order 10 and 22 keep display mode above notes; neither item ever shows as an action.
        menu.add(Menu.NONE, 1000, 10, fragment.localeResource.getString("base_options_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(Menu.NONE, 1001, 22, fragment.localeResource.getString("notes3_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override // MenuCallbacks
    public final void onMenuClosed(Menu menu) {}
}
