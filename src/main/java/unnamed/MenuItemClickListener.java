/*
 * Handles a click on a bookmark row. Action 0 removes the row at the holder's current position,
 * and any other action opens that row's menu item. Both paths read the position and touch the
 * presenter's items under the presenter's lock, and they swallow any exception.
 */
package unnamed;

import android.view.View;

import hko.common.drawer.vo.AppMenu;

public final class MenuItemClickListener implements View.OnClickListener {

    public final int action;
    public final BookmarkAdapter presenter;
    public final PositionHolder positionHolder;

    public MenuItemClickListener(BookmarkAdapter presenter, PositionHolder positionHolder, int action) {
        this.action = action;
        this.presenter = presenter;
        this.positionHolder = positionHolder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                removeItem(view);
                break;
            default:
                openMenuItem(view);
                break;
        }
    }

    private void removeItem(View view) {
        BookmarkAdapter presenter = this.presenter;
        PositionHolder positionHolder = this.positionHolder;
        try {
            synchronized (presenter.lock) {
                // The position is read inside the lock, so the bounds check and the use that
                // follows see the same list.
                int position = positionHolder.getPosition();
                if (position >= 0 && position < presenter.items.size()) {
                    presenter.items.remove(position);
                    // The adapter is told about the one removed row before the updated list is
                    // published to selectionState subscribers.
                    presenter.adapter.notifyItemRangeRemoved(position, 1);
                    presenter.selectionState.onNext(presenter.items);
                }
            }
        } catch (Exception ex) {
            // ignore and do nothing on exception
        }
    }

    private void openMenuItem(View view) {
        BookmarkAdapter presenter = this.presenter;
        PositionHolder positionHolder = this.positionHolder;
        try {
            BookmarkMenuEntry entry = null;
            synchronized (presenter.lock) {
                int position = positionHolder.getPosition();
                if (position >= 0 && position < presenter.items.size()) {
                    // The cast assumes each item in the list is a BookmarkMenuEntry.
                    entry = (BookmarkMenuEntry) presenter.items.get(position);
                }
            }
            // The activity is started after the lock is released; a missing entry or menu item
            // does nothing.
            AppMenu.Item menuItem = entry == null ? null : entry.menuItem;
            if (menuItem != null) {
                menuItem.startActivity(presenter.context, presenter.settings);
            }
        } catch (Exception ex) {
            // ignore and do nothing on exception
        }
    }
}
