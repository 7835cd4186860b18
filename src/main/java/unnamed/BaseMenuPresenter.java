/*
 * Abstract menu presenter that holds the contexts, inflater, model, callback, menu view and
 * position state its subclasses share. Both action-view hooks are final and return false, so no
 * subclass can handle expanding or collapsing an action view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseMenuPresenter implements PopupCallback {
    public Context appContext;
    public Context context;
    public MenuModel presenter;
    public LayoutInflater inflater;
    public MenuCallback router;
    public int position;
    public int count;
    public MenuContainerView menuView;

    @Override
    public final boolean collapseItemActionView(final MenuItemEntry item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(final MenuItemEntry item) {
        return false;
    }
}
