/*
 * Menu list that tracks which item the mouse hovers over and tells a listener when that item
 * changes. It also maps the horizontal arrow keys to opening a submenu or closing the menu. Both
 * paths find the menu adapter beneath any header wrapper. The two arrow keys swap in right-to-left
 * layouts, so "advance" follows the reading direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * Menu list view that reports hovered items to a listener and opens or closes submenus
 * with the arrow keys.
 */
public final class MenuHoverListView extends DropDownListView {

    /**
     * While null, hover events are passed straight to the base class and the hovered item is not
     * updated.
     */
    public MenuHoverListener mHoverListener;
    /**
     * Last item reported to the listener as entered, or null when there is none.
     */
    public MenuItemModel mHoveredMenuItem;
    public final int mAdvanceKey;
    public final int mRetreatKey;

    public MenuHoverListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);

        // In right-to-left layouts the left arrow opens and the right arrow closes; otherwise it
        // is the reverse.
        if (context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            mAdvanceKey = KeyEvent.KEYCODE_DPAD_LEFT;
            mRetreatKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            mAdvanceKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            mRetreatKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    public void setHoverListener(MenuHoverListener hoverListener) {
        mHoverListener = hoverListener;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        MenuItemModel menuItem = null;

        // Dispatch hover events to the listener, if one is set.
        if (mHoverListener != null) {
            final ListAdapter listAdapter = getAdapter();
            final MenuAdapter mMenuAdapter;
            final int headersCount;
            if (listAdapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
                headersCount = headerAdapter.getHeadersCount();
                mMenuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                mMenuAdapter = (MenuAdapter) listAdapter;
                headersCount = 0;
            }

            // Find the menu item hovered by the mouse
            final int position;
            // A hover exit clears the hovered item, so the listener gets an exit for the last
            // item.
            if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                position = pointToPosition((int) ev.getX(), (int) ev.getY());
            } else {
                position = INVALID_POSITION;
            }

            if (position != INVALID_POSITION) {
                // Adapter positions include header rows: with one header, pointer position 3 is
                // menu item 2. Positions on headers or past the end give no item.
                final int itemPosition = position - headersCount;
                if (itemPosition >= 0 && itemPosition < mMenuAdapter.getCount()) {
                    menuItem = mMenuAdapter.getItem(itemPosition);
                }
            }

            MenuItemModel oldMenuItem = mHoveredMenuItem;

            // Notify the listener when the hovered item changes.
            if (oldMenuItem != menuItem) {
                final MenuBuilder menu = mMenuAdapter.adapterMenu;
                if (oldMenuItem != null) {
                    mHoverListener.onItemHoverExit(menu, oldMenuItem);
                }

                mHoveredMenuItem = menuItem;
                if (menuItem != null) {
                    mHoverListener.onItemHoverEnter(menu, menuItem);
                }
            }
        }

        return super.onHoverEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Relies on every selected row being a ListMenuItemView; the cast fails otherwise.
        final ListMenuItemView menuItemView = (ListMenuItemView) getSelectedView();
        // The advance key is consumed whenever a row is selected, even when the item is disabled
        // or has no submenu, so the base list never sees it.
        if (menuItemView != null && keyCode == mAdvanceKey) {
            if (menuItemView.isEnabled() && menuItemView.getItemData().hasSubMenu()) {
                performItemClick(menuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (menuItemView != null && keyCode == mRetreatKey) {
            // Clears the list selection before closing the menu that backs the adapter.
            setSelection(INVALID_POSITION);

            final ListAdapter listAdapter = getAdapter();
            final MenuAdapter mMenuAdapter;
            if (listAdapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
                mMenuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                mMenuAdapter = (MenuAdapter) listAdapter;
            }
            MenuBuilder menu = mMenuAdapter.adapterMenu;
            menu.close(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
