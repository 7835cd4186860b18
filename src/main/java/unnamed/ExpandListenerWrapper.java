/*
 * Forwards action-view expand and collapse events to another listener, passing the platform menu
 * item through the mapper first so the delegate receives the mapped item. The delegate's boolean
 * is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper mapper;
    public final MenuItem.OnActionExpandListener delegate;

    public ExpandListenerWrapper(MenuItemMapper mapper, MenuItem.OnActionExpandListener delegate) {
        this.mapper = mapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem mapped = mapper.wrapMenuItem(item);
        return delegate.onMenuItemActionCollapse(mapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem mapped = mapper.wrapMenuItem(item);
        return delegate.onMenuItemActionExpand(mapped);
    }
}
