package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Callbacks for populating and handling an options menu.
 */
public interface MenuProvider {

    /**
     * Adds items to the given menu using the given inflater.
     */
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    void j(Menu menu);

    void o(Menu menu);

    /**
     * Returns {@code true} if this {@link MenuItem} has been handled.
     */
    boolean onMenuItemSelected(MenuItem menuItem);
}
