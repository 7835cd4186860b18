/*
 * Lays out menu items in an ActionMenuView bar and manages the overflow button and its popups.
 * initForMenu sets the item budget (maxActionItems) and the width budget (remainingWidth) from the
 * screen configuration. computeItemLayout spends those budgets to decide which items become action
 * buttons. updateMenuView then matches the bar's child views to that decision and adds or removes
 * the overflow button, using getItemView to build each item's view. showOverflowMenu,
 * hideOverflowPopups, onSubMenuSelected and closeMenu open and dismiss popups through the shared
 * pendingPopupRunnable, overflowPopup and subMenuPopup fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

public final class OverflowMenuHelper extends BaseMenuPresenter {
    public final PresenterCallback overflowListener;
    /**
     * Per-group flags reused by each computeItemLayout pass: true while a group has an item placed
     * in the bar. The pass clears them before its second loop.
     */
    public final SparseBooleanArray checkedGroups;
    public OverflowMenuButton overflowButton;
    /**
     * When true, one item slot and the overflow button's width are held back for the overflow
     * button. initForMenu sets it unless isWidthLimited, and updateMenuView hands it to the
     * ActionMenuView.
     */
    public boolean reserveOverflowSpace;
    /**
     * Icon waiting for the overflow button. When initForMenu creates the button it applies the
     * icon and clears this field and hasPendingIcon.
     */
    public Drawable overflowIcon;
    public boolean hasPendingIcon;
    /**
     * Number of action buttons allowed, from 2 to 5 by screen size, set in initForMenu.
     */
    public int maxActionItems;
    /**
     * Pixels left for action buttons: half the screen width, less the overflow button's measured
     * width when space is reserved.
     */
    public int remainingWidth;
    public boolean isWidthLimited;
    /**
     * When set, any item with an expanded action view drops computeItemLayout's slot budget to
     * zero.
     */
    public boolean strictItemLimit;
    public int actionWidthLimit;
    public OverflowMenuPopup overflowPopup;
    /**
     * Posted runnable holding an overflow popup still to be shown. While it is non-null,
     * showOverflowMenu refuses to post another one and hideOverflowPopups cancels this one.
     */
    public DelayedMessage pendingPopupRunnable;
    public SubMenuPopup subMenuPopup;
    /**
     * Created on first use and shared by every MenuItemView that getItemView sets up.
     */
    public HolderWrapper popupCallback;

    /**
     * Uses the item's own action view, unless it has none or it is collapsible. In that case a
     * MenuItemView is reused from convertView or inflated from the item layout stored in count,
     * then bound to the item.
     */
    public final View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        View otherView = item.getActionView();
        if (otherView == null || item.hasCollapsibleActionView()) {
            MenuItemView itemView;
            if (convertView instanceof MenuItemView) {
                itemView = (MenuItemView) convertView;
            } else {
                // attachToRoot is false because the caller adds the view to the bar itself, as
                // updateMenuView does.
                itemView = (MenuItemView) inflater.inflate(count, (ViewGroup) parent, false);
            }

            itemView.setMenuItemData(item);
            ((ActionMenuItemView) itemView).setItemInvoker((ActionMenuView) listener);

            if (popupCallback == null) {
                popupCallback = new HolderWrapper(this);
            }

            ((ActionMenuItemView) itemView).setPopupCallback(popupCallback);
            otherView = (View) itemView;
        }

        // An item whose action view is expanded keeps its view in the bar, but that view is
        // hidden.
        otherView.setVisibility(item.actionViewExpanded ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = otherView.getLayoutParams();
        ActionMenuView menuView = (ActionMenuView) parent;
        // Views whose params are not already FlexLayoutParams2 get new params from
        // ActionMenuView.k, built from the current ones.
        if (!(layoutParams instanceof FlexLayoutParams2)) {
            otherView.setLayoutParams(ActionMenuView.k(layoutParams));
        }
        return otherView;
    }

    @Override
    public final void closeMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closes the overflow popup or its pending show first, then any open submenu popup, and
        // only then tells the router, if one is set, that the menu closed.
        hideOverflowPopups();
        MenuPopupHelper subMenuPopup = this.subMenuPopup;
        if (subMenuPopup != null && subMenuPopup.isShowing()) {
            subMenuPopup.popup.dismiss();
        }
        MenuPresenterCallback menuCallback = this.router;
        if (menuCallback != null) menuCallback.onCloseMenu(menu, allMenusAreClosing);
    }

    /**
     * Returns true when a posted show was cancelled or an overflow popup exists, even one not
     * currently showing; false only when neither exists. Cancelling a pending show leaves
     * overflowPopup alone.
     */
    public final boolean hideOverflowPopups() {
        if (pendingPopupRunnable != null && listener != null) {
            ((View) listener).removeCallbacks(pendingPopupRunnable);
            pendingPopupRunnable = null;
            return true;
        } else {
            MenuPopupHelper menuPopupHelper = overflowPopup;
            if (menuPopupHelper != null) {
                if (menuPopupHelper.isShowing()) {
                    menuPopupHelper.popup.dismiss();
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void initForMenu(Context appContext, MenuBuilder menuBuilder) {
        // Example: a 411x731 dp phone (smallest width 411) gets 3 slots. With widthPixels 1080 and
        // an overflow button measuring 126 px, remainingWidth becomes 540 - 126 = 414.
        this.appContext = appContext;
        LayoutInflater.from(appContext);
        presenter = menuBuilder;
        Resources res = appContext.getResources();
        if (!isWidthLimited) {
            reserveOverflowSpace = true;
        }
        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        actionWidthLimit = displayMetrics.widthPixels / 2;
        Configuration configuration = appContext.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int height = configuration.screenHeightDp;
        int val5;
        // Only screens at most 600 dp in smallest width and width, and not large in both
        // dimensions, reach the inner table. Anything larger gets the maximum of 5.
        if (configuration.smallestScreenWidthDp <= 600 && width <= 600 && (width <= 960 || height <= 720) && (width <= 720 || height <= 960)) {
            // A width of 500 dp or more, or a size above 640x480 either way round, allows 4 slots;
            // 360 dp or more allows 3; narrower screens get 2.
            if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) {
                val5 = 4;
            } else if (width >= 360) {
                val5 = 3;
            } else {
                val5 = 2;
            }
        } else {
            val5 = 5;
        }
        maxActionItems = val5;
        int width2 = actionWidthLimit;
        int i;
        if (reserveOverflowSpace) {
            // The button is created only once. It is measured with an unconstrained spec (size 0,
            // mode UNSPECIFIED) so that its natural width can be deducted.
            if (overflowButton == null) {
                overflowButton = new OverflowMenuButton(this, this.context);
                if (hasPendingIcon) {
                    overflowButton.setImageDrawable(overflowIcon);
                    overflowIcon = null;
                    hasPendingIcon = false;
                }

                i = View.MeasureSpec.makeMeasureSpec(0, 0);
                overflowButton.measure(i, i);
            }

            width2 -= overflowButton.getMeasuredWidth();
        } else {
            // Without reserved space, any earlier overflow button is dropped and the whole
            // half-width stays available.
            overflowButton = null;
        }

        remainingWidth = width2;
        float dpWidth = res.getDisplayMetrics().density;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder parentSubMenu) {
        // Returns false without opening anything when the submenu has no visible items or when no
        // bar view shows its top-level item.
        if (!parentSubMenu.hasVisibleItems()) return false;

        SubMenuBuilder topSubMenu = parentSubMenu;
        // Follows parentMenu links up to the submenu directly under presenter, because only that
        // submenu's item has a view in the bar. Deeper submenus are anchored to the same view.
        while (true) {
            MenuBuilder parent = topSubMenu.parentMenu;
            if (parent == presenter) {
                break;
            }
            topSubMenu = (SubMenuBuilder) parent;
        }

        MenuItemImpl item = topSubMenu.item;
        ViewGroup itemContainer = (ViewGroup) this.listener;
        View itemView = null;
        if (itemContainer != null) {
            int childCount = itemContainer.getChildCount();
            // Looks for the child MenuItemView whose item data is that exact item object.
            for (int i = 0; i < childCount; i++) {
                View childView = itemContainer.getChildAt(i);
                if (childView instanceof MenuItemView) {
                    MenuItemView itemView2 = (MenuItemView) childView;
                    if (itemView2.getItemData() == item) {
                        itemView = childView;
                        break;
                    }
                }
            }
        }

        if (itemView == null) return false;

        final int subMenuSize = parentSubMenu.items.size();
        boolean icon = false;
        // Icons are forced on when any visible item in the submenu has one.
        for (int i = 0; i < subMenuSize; i++) {
            MenuItem item2 = parentSubMenu.getItem(i);
            if (item2.isVisible() && item2.getIcon() != null) {
                icon = true;
                break;
            }
        }

        // Each selection builds a new popup and replaces the reference that closeMenu later
        // dismisses.
        subMenuPopup = new SubMenuPopup(this, appContext, parentSubMenu, itemView);

        subMenuPopup.forceShowIcon = icon;
        MenuPopup menuPopup = subMenuPopup.popup;
        if (menuPopup != null) {
            menuPopup.setForceShowIcon(icon);
        }

        if (!subMenuPopup.isShowing()) {
            // With no anchor view, the error message goes to ErrorThrowingHelper and the method
            // returns false.
            if (subMenuPopup.anchorView != null) {
                subMenuPopup.showAt(0, 0, false, false);
            } else {
                ErrorThrowingHelper.throwIllegalStateSimple("MenuPopupHelper cannot be used without an anchor");
                return false;
            }
        }

        // The router is told only after the popup has been shown or was already showing.
        MenuPresenterCallback callback = this.router;
        if (callback != null) {
            callback.onOpenSubMenu(parentSubMenu);
        }
        return true;
    }

    @Override
    public final boolean computeItemLayout() {
        MenuBuilder menuBuilder = this.presenter;
        ArrayList<MenuItemImpl> items;
        int itemCount;
        if (menuBuilder != null) {
            items = menuBuilder.getVisibleItems();
            itemCount = items.size();
        } else {
            itemCount = 0;
            items = null;
        }
        int maxActionItems = this.maxActionItems;
        int widthLimit = this.remainingWidth;
        final int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup parent = (ViewGroup) this.listener;

        int groupActionItemCount = 0;
        boolean hasNonActionItems = false;
        int groupNonActionItemCount = 0;
        for (int  itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
            MenuItemImpl item = items.get(itemIndex);
            final int showAsAction = item.showAsAction;
            if ((showAsAction & 2) == 2) {
                ++groupActionItemCount;
            } else if ((showAsAction & 1) == 1) {
                ++groupNonActionItemCount;
            } else {
                hasNonActionItems = true;
            }

            // With strictItemLimit, one expanded action view anywhere in the menu zeroes the slot
            // budget, so no if-room item gets a slot of its own.
            if (this.strictItemLimit && item.actionViewExpanded) {
                maxActionItems = 0;
            }
        }

        // One slot is given up for the overflow button when overflow will be needed. Example: a
        // budget of 4 with 3 always-items and 2 if-room items gives 5 > 4, so the budget drops to
        // 3.
        if (this.reserveOverflowSpace && (hasNonActionItems || groupActionItemCount + groupNonActionItemCount > maxActionItems)) {
            maxActionItems--;
        }

        // Always-items use up their slots first. remainingSlots can go negative; if-room items
        // then get in only through a group that already has an item in the bar.
        int remainingSlots = maxActionItems - groupActionItemCount;
        SparseBooleanArray seenGroups = this.checkedGroups;
        seenGroups.clear();
        int cellSize = 0;

        for (int i = 0; i < itemCount; ++i) {
            MenuItemImpl item = items.get(i);
            final int showAsAction = item.showAsAction;
            boolean requireAction = (showAsAction & 2) == 2;
            final int groupId = item.groupId;

            // Always-items are placed whatever the width. Their widths still reduce widthLimit for
            // later if-room items, and the first measured width becomes cellSize.
            if (requireAction) {
                final View itemView = getItemView(item, null, parent);
                itemView.measure(spec, spec);
                final int measuredWidth = itemView.getMeasuredWidth();

                widthLimit -= measuredWidth;
                if (cellSize == 0) {
                    cellSize = measuredWidth;
                }

                if (groupId != 0) {
                    seenGroups.put(groupId, true);
                }

                item.setActionButton(true);
            } else if ((showAsAction & 1) == 1) {
                boolean hasGroupCheckedItem = seenGroups.get(groupId);
                // An if-room item needs a free slot or a group already in the bar, plus some width
                // left.
                boolean isAction = (remainingSlots > 0 || hasGroupCheckedItem) && widthLimit > 0;

                if (isAction) {
                    final View itemView = getItemView(item, null, parent);
                    itemView.measure(spec, spec);
                    final int measuredWidth = itemView.getMeasuredWidth();
                    widthLimit -= measuredWidth;
                    if (cellSize == 0) {
                        cellSize = measuredWidth;
                    }
                    // The item stays only if the overrun is less than one cell, and widthLimit
                    // keeps the deduction either way. Example: widthLimit 100 and cellSize 120,
                    // then a 150-wide item leaves -50, and -50 + 120 > 0 keeps it. Every later
                    // if-room item then fails the widthLimit > 0 test.
                    isAction = widthLimit + cellSize > 0;
                }

                if (isAction && groupId != 0) {
                    seenGroups.put(groupId, true);
                } else if (hasGroupCheckedItem) {
                    // The group no longer fits: move its earlier items back to the overflow
                    seenGroups.put(groupId, false);
                    for (int prevIndex = 0; prevIndex < i; ++prevIndex) {
                        MenuItemImpl prevItem = items.get(prevIndex);
                        if (prevItem.groupId == groupId) {
                            // Only earlier items that carry flag bit 0x20 give a slot back when
                            // they are demoted.
                            if ((prevItem.flags & 0x20) == 0x20) {
                                ++remainingSlots;
                            }
                            prevItem.setActionButton(false);
                        }
                    }
                }

                if (isAction) {
                    --remainingSlots;
                }
                item.setActionButton(isAction);
            } else {
                // Items with neither bit always go to overflow.
                item.setActionButton(false);
            }
        }

        return true;
    }

    @Override
    public final void updateMenuView() {
        ViewGroup menuViewGroup = (ViewGroup) this.listener;
        boolean noChanges = false;
        if (menuViewGroup != null) {
            MenuBuilder menuBuilder_ = this.presenter;
            int visibleIndex = 0;
            if (menuBuilder_ != null) {
                menuBuilder_.flagActionItems();
                ArrayList<MenuItemImpl> visibleItems = this.presenter.getVisibleItems();
                final int itemCount = visibleItems.size();
                // Each item with flag bit 0x20 claims the child at visibleIndex and reuses it as
                // convertView, so the children keep the order of the items.
                for (int i = 0; i < itemCount; ++i) {
                    MenuItemImpl item = visibleItems.get(i);
                    if ((item.flags & 0x20) == 0x20) {
                        View oldView = menuViewGroup.getChildAt(visibleIndex);
                        MenuItemImpl oldItem = oldView instanceof MenuItemView ? ((MenuItemView) oldView).getItemData() : null;
                        View itemView = getItemView(item, oldView, menuViewGroup);
                        // A view that now shows a different item has its pressed and drawable
                        // states reset.
                        if (item != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // If the item's view has changed, add the new one and remove the old
                        if (itemView != oldView) {
                            ViewGroup oldParent = (ViewGroup) itemView.getParent();
                            if (oldParent != null) {
                                oldParent.removeView(itemView);
                            }
                            ((ViewGroup) this.listener).addView(itemView, visibleIndex);
                        }
                        visibleIndex++;
                    }
                }
            }

            // Remove leftover item views, keeping the overflow button
            while (visibleIndex < menuViewGroup.getChildCount()) {
                if (menuViewGroup.getChildAt(visibleIndex) != this.overflowButton) {
                    menuViewGroup.removeViewAt(visibleIndex);
                } else {
                    visibleIndex++;
                }
            }
        }

        ((View) this.listener).requestLayout();
        if (this.presenter != null) {
            MenuBuilder menuBuilder_ = this.presenter;
            menuBuilder_.flagActionItems();
            ArrayList<MenuItemImpl> menuBuilderItems = menuBuilder_.actionItems;
            final int size = menuBuilderItems.size();
            for (int i = 0; i < size; ++i) {
                MenuItemBadge badge = menuBuilderItems.get(i).badge;
            }
        }

        ArrayList<MenuItemImpl> overflowItems = null;
        if (this.presenter != null) {
            MenuBuilder menuBuilder_ = this.presenter;
            menuBuilder_.flagActionItems();
            overflowItems = menuBuilder_.nonActionItems;
        }

        // The overflow button is needed when space is reserved and overflow has items, except when
        // the only overflow item has an expanded action view. Example: one overflow item that is
        // not expanded gives true; zero items give false.
        if (this.reserveOverflowSpace && overflowItems != null) {
            final int overflowItemCount = overflowItems.size();
            if (overflowItemCount == 1) {
                noChanges = !overflowItems.get(0).actionViewExpanded;
            } else if (overflowItemCount > 0) {
                noChanges = true;
            }
        }

        OverflowMenuButton overflowButton_ = this.overflowButton;
        if (noChanges) {
            if (overflowButton_ == null) {
                this.overflowButton = new OverflowMenuButton(this, this.context);
            }

            // The button is moved into the bar, with params marked isOverflowButton, only when it
            // is not already a child of it.
            ViewGroup parent = (ViewGroup) this.overflowButton.getParent();
            if (parent != this.listener) {
                if (parent != null) {
                    parent.removeView(this.overflowButton);
                }

                ActionMenuView menuView = (ActionMenuView) this.listener;
                OverflowMenuButton helper = this.overflowButton;
                FlexLayoutParams2 layoutParams = ActionMenuView.j();
                layoutParams.isOverflowButton = true;
                menuView.addView(helper, layoutParams);
            }
        } else if (overflowButton_ != null && overflowButton_.getParent() == this.listener) {
            ((ViewGroup) this.listener).removeView(this.overflowButton);
        }

        ((ActionMenuView) this.listener).setOverflowReserved(this.reserveOverflowSpace);
    }

    /**
     * position holds the menu layout and count holds the item layout; getItemView inflates item
     * views from count.
     */
    public OverflowMenuHelper(Context context) {
        super();
        final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
        final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
        this.context = context;
        inflater = LayoutInflater.from(context);
        position = abc_action_menu_layout;
        count = abc_action_menu_item_layout;
        this.checkedGroups = new SparseBooleanArray();
        this.overflowListener = new PresenterCallback(this, 4);
    }

    /**
     * A show that has been posted but has not yet run counts as not showing.
     */
    public final boolean isOverflowShowing() {
        final MenuPopupHelper overflowPopup = this.overflowPopup;
        return overflowPopup != null && overflowPopup.isShowing();
    }

    /**
     * Does not show the popup at once: it posts a DelayedMessage holding the new popup to the bar
     * view. It returns false, doing nothing, when space isn't reserved, the popup is already
     * showing, no menu or bar is attached, a show is already pending, or overflow is empty.
     */
    public final boolean showOverflowMenu() {
        if (this.reserveOverflowSpace && !this.isOverflowShowing() && this.presenter != null && this.listener != null && this.pendingPopupRunnable == null) {
            final MenuBuilder presenter = this.presenter;
            // flagActionItems runs before nonActionItems is read, here as in updateMenuView, so
            // the emptiness check sees the current split.
            presenter.flagActionItems();
            if (!presenter.nonActionItems.isEmpty()) {
                final OverflowMenuPopup popup = new OverflowMenuPopup(this, this.appContext, this.presenter, this.overflowButton);
                this.pendingPopupRunnable = new DelayedMessage(1, this, popup);
                ((View)this.listener).post(this.pendingPopupRunnable);
                return true;
            }
        }
        return false;
    }
}
