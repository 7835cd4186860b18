/*
 * Forwards each of the four menu-provider callbacks to a method of host. onPrepareMenu drops its
 * menu argument, and only onMenuItemSelected returns host's result.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class FragmentMenuProvider implements dt2 {
    public final androidx.fragment.app.e host;

    public FragmentMenuProvider(androidx.fragment.app.e host) {
        this.host = host;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Whether the selection counts as handled is decided entirely by host.
        return this.host.p(menuItem);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.host.q();
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        this.host.k(menu, menuInflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.host.t(menu);
    }
}
