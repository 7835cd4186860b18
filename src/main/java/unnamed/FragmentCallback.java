/*
 * Reacts to three kinds of values for an ItemListFragment, chosen by kind at construction. A true
 * readiness flag sizes the list's visibility from the view model's items and starts a chained load
 * whose subscription is added to the fragment's disposables; a string or a Boolean is passed to
 * updateView, the Boolean case also refreshing the options menu.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class FragmentCallback implements x83 {
    public final int kind;
    public final ItemListFragment fragment;

    public FragmentCallback(ItemListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        int kind = this.kind;
        ItemListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Boolean ready = (Boolean) obj;
                    // A null or false flag does nothing.
                    if (ready != null && ready) {
                        List items = fragment.viewModel.getItems();
                        // A null or empty item list hides the container (8 is View.GONE), and the
                        // same value is mirrored into the view model.
                        if (items != null && items.size() > 0) {
                            fragment.listContainer.setVisibility(0);
                            fragment.viewModel.listVisibility.k(0);
                        } else {
                            fragment.listContainer.setVisibility(8);
                            fragment.viewModel.listVisibility.k(8);
                        }
                        z50 disposables = fragment.disposables;
                        ItemListTask firstTask = new ItemListTask(fragment, 1);
                        // ItemListTask step 1 runs first and steps 2, 3 and 0 are chained after
                        // it; the scheduler calls set which thread each stage uses.
                        s40 completable = new n40(firstTask, 2).e(m9.a()).a(g24.b);
                        ItemListTask sourceTask = new ItemListTask(fragment, 2);
                        e73 source = new e73(sourceTask, 0);
                        c73 single = new l40(0, completable, source).h(m9.a());
                        ItemListTask afterTask = new ItemListTask(fragment, 3);
                        ItemListTask resultTask = new ItemListTask(fragment, 0);
                        d33 errorHandler = ze5.g;
                        ky0 emptyAction = ze5.e;
                        j82 observer = new j82(resultTask, errorHandler, emptyAction);
                        try {
                            single.k(new j73(observer, afterTask));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            // Any failure other than NullPointerException on subscribing is
                            // rethrown wrapped as a NullPointerException.
                            throw CoreHelpers.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
                        }
                        // Adding the observer to the fragment's disposables lets the pending load
                        // be cancelled with them.
                        disposables.a(observer);
                    }
                    return;
                }
            case 1:
                fragment.updateView((String) obj, null);
                return;
            default:
                {
                    fragment.updateView(null, (Boolean) obj);
                    Activity activity = fragment.y();
                    // When no activity is returned, the menu is left alone.
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                    return;
                }
        }
    }
}
