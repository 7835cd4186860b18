/*
 * Menu presenter that lets a toolbar show one menu item's action view expanded. expandItemView
 * adds the collapse button and the action view, moves every other child except the menu view into
 * the toolbar's hidden list, and marks the item expanded. collapseItemView removes both views and
 * restores the hidden children. initForMenu collapses any item expanded in the previous menu
 * before switching menus. updateMenuView collapses the expanded item once the current menu no
 * longer contains it. expandedItem is null when nothing is expanded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements PopupCallback {
    public MenuBuilder menu;
    public MenuItemImpl expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean collapseItemView(MenuItemImpl item) {
        Toolbar toolbar = this.toolbar;
        View expandedView = toolbar.mExpandedActionView;
        // The view is told it is collapsing before it is detached.
        if (expandedView instanceof CollapsibleActionView) {
            ((CollapsibleActionView) expandedView).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList hiddenViews = toolbar.mHiddenViews;
        // Children are re-added from the end of the list back to the front; expand hides them
        // while walking backwards, so e.g. children A, B, C are hidden as [C, B, A] and come back
        // as A, B, C.
        for (int size = hiddenViews.size() - 1; size >= 0; size--) {
            toolbar.addView((View) hiddenViews.get(size));
        }
        hiddenViews.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // The item is marked collapsed and its menu is told its items changed.
        item.mIsActionViewExpanded = false;
        item.mMenu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public boolean expandItemView(MenuItemImpl item) {
        Toolbar toolbar = this.toolbar;
        toolbar.ensureCollapseButtonView();
        // A view can have only one parent, so the collapse button is detached from any other group
        // before being added here.
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = item.getActionView();
        toolbar.mExpandedActionView = actionView;
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        // The same detach-then-add rule applies to the action view; it is left alone if it is
        // already a toolbar child.
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.mExpandedActionView);
            }
            FlexLayoutParams layoutParams = Toolbar.h();
            // 8388611 is Gravity.START and 112 is Gravity.VERTICAL_GRAVITY_MASK, so the view is
            // start-aligned and keeps the vertical part of the toolbar's button gravity.
            layoutParams.gravity = 8388611 | (toolbar.mButtonGravity & 112);
            // flexOrder 2 marks views the loop below must keep visible.
            layoutParams.flexOrder = 2;
            toolbar.mExpandedActionView.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Walking backwards keeps removeViewAt from shifting children not yet visited.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            // Views with flexOrder 2, such as the collapse button and the expanded view, stay in
            // place along with the menu view; all others are parked in mHiddenViews.
            if (((FlexLayoutParams) childAt.getLayoutParams()).flexOrder != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        // The item is marked expanded and its menu is told its items changed.
        item.mIsActionViewExpanded = true;
        item.mMenu.onItemsChanged(false);
        View expandedView = toolbar.mExpandedActionView;
        // The view is told it has expanded after it is in place.
        if (expandedView instanceof CollapsibleActionView) {
            ((CollapsibleActionView) expandedView).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public boolean flagsChanged() {
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder newMenu) {
        MenuItemImpl item;
        MenuBuilder oldMenu = this.menu;
        // An expanded item is collapsed through the old menu so its state is reset before newMenu
        // replaces it.
        if (!(oldMenu == null || (item = this.expandedItem) == null)) {
            oldMenu.collapseItemActionView(item);
        }
        this.menu = newMenu;
    }

    @Override
    public void onCloseMenu(MenuBuilder closedMenu, boolean z) {
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public void updateMenuView() {
        // A null menu, or a menu without the expanded item, leads to collapsing that item.
        if (this.expandedItem != null) {
            MenuBuilder currentMenu = this.menu;
            if (currentMenu != null) {
                int size = currentMenu.mItems.size();
                // Items are compared by identity, so only the same item object keeps the view
                // expanded.
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemView(this.expandedItem);
        }
    }
}
