/*
 * Adapts a Toolbar to the action-bar contract by wrapping it in an AnimatedItem, which holds the
 * title, the navigation icon and a displayOptions bit set. Title and icon calls update the wrapper
 * first and push to the toolbar only when the matching bit is set: 8 for the title, 4 for the
 * navigation icon. The menu is wired lazily on the first getMenu call. Menu invalidation is merged
 * into one runnable that is posted on the toolbar's next animation frame and removed on destroy.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends CoroutineIntrinsics {
    public final AnimatedItem toolbarWrapper;
    public final Window.Callback windowCallback;
    public final ToolbarMenuCallback menuCallback;
    public boolean menuPending;
    public boolean callbackEnabled;
    /**
     * Set once getMenu has installed its callbacks, so later calls skip the wiring.
     */
    public boolean menuInitialized;
    public final ArrayList pendingListeners = new ArrayList();
    /**
     * A single instance, so that removeCallbacks in invalidateMenu and onDestroy can find an
     * earlier posting.
     */
    public final TaskRunnable4 menuRunnable = new TaskRunnable4(this, 1);

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppWindowCallback callback) {
        ContextHolder3 contextHolder3 = new ContextHolder3(this, 17);
        // The getClass calls act as null checks: a null toolbar or callback throws
        // NullPointerException here.
        toolbar.getClass();
        this.toolbarWrapper = new AnimatedItem(toolbar, false);
        callback.getClass();
        this.windowCallback = callback;
        this.toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(contextHolder3);
        // The initial title is applied only if no explicit title has been set, the same rule that
        // setWindowTitle follows.
        if (!this.toolbarWrapper.titleSet) {
            this.toolbarWrapper.title = title;
            if ((this.toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (this.toolbarWrapper.titleSet) {
                    ViewHelper.announceTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.menuCallback = new ToolbarMenuCallback(this);
    }

    @Override
    public final void dispatchMenuVisibility(boolean z) {
        // Repeated values are ignored, so the state changes only once per transition.
        if (z == this.callbackEnabled) {
            return;
        }
        this.callbackEnabled = z;
        ArrayList arrayList = this.pendingListeners;
        if (arrayList.size() > 0) {
            throw AccessibilityUtils.failure(0, arrayList);
        }
    }

    @Override
    public final boolean collapseActionView() {
        // Returns true only when an expanded action view existed and was collapsed.
        ToolbarMenuPresenter presenter = this.toolbarWrapper.toolbar.Q;
        if (presenter != null) {
            ToolbarMenuItem menuItem = presenter.expandedItem;
            if (menuItem != null) {
                menuItem.collapseActionView();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDefaultHomeAsUp(boolean z) {
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    public final Menu getMenu() {
        boolean initialized = this.menuInitialized;
        AnimatedItem animatedItem = this.toolbarWrapper;
        // The toolbar and, if it already exists, its action menu view both receive the same sink
        // and delegate.
        if (!initialized) {
            CallbackSink sink = new CallbackSink(7, this, false);
            MultiDelegate delegate = new MultiDelegate(this);
            Toolbar toolbar = animatedItem.toolbar;
            toolbar.R_2 = sink;
            toolbar.S = delegate;
            ActionMenuView actionMenuView = toolbar.e;
            if (actionMenuView != null) {
                actionMenuView.y = sink;
                actionMenuView.z = delegate;
            }
            this.menuInitialized = true;
        }
        return animatedItem.toolbar.getMenu();
    }

    @Override
    public final Context getContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.u();
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on release; returning true consumes
        // the down event as well.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean closeOptionsMenu() {
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.e;
        if (actionMenuView != null) {
            OverflowMenuHelper overflowMenuHelper = actionMenuView.x;
            // Reports true only when overflow popups were actually hidden.
            if (overflowMenuHelper != null && overflowMenuHelper.hideOverflowPopups()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean invalidateMenu() {
        AnimatedItem animatedItem = this.toolbarWrapper;
        View toolbarView = animatedItem.toolbar;
        TaskRunnable4 runnable = this.menuRunnable;
        // Removing the earlier posting first merges several invalidations within one frame into a
        // single run.
        toolbarView.removeCallbacks(runnable);
        View postTarget = animatedItem.toolbar;
        WeakHashMap viewMap = ViewHelper.viewMap;
        postTarget.postOnAnimation(runnable);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Cancels a pending menu rebuild so it cannot run after destruction.
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuRunnable);
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menu = getMenu();
        if (menu == null) {
            return false;
        }
        // Keyboard type 1 is KeyCharacterMap.NUMERIC; any other keyboard type puts the menu in
        // QWERTY shortcut mode. The menu comes from getMenu, so a shortcut can trigger the
        // one-time wiring.
        menu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
        return menu.performShortcut(i, keyEvent, 0);
    }

    @Override
    public final void setHomeIndicator(Drawable drawable) {
        AnimatedItem animatedItem = this.toolbarWrapper;
        animatedItem.navIcon = drawable;
        // With bit 4 set, a null drawable falls back to defaultNavIcon; with it clear, the toolbar
        // icon is removed but the drawable is still kept in navIcon.
        int i = animatedItem.displayOptions & 4;
        Toolbar toolbar = animatedItem.toolbar;
        if (i != 0) {
            if (drawable == null) {
                drawable = animatedItem.defaultNavIcon;
            }
            toolbar.setNavigationIcon(drawable);
            return;
        }
        toolbar.setNavigationIcon((Drawable) null);
    }

    @Override
    public final void setHomeAsUpEnabled(boolean z) {
        int i = z ? 4 : 0;
        AnimatedItem animatedItem = this.toolbarWrapper;
        // Replaces only bit 4: with displayOptions 10 and z true, 4 | (10 & ~4) gives 14; with z
        // false, 14 becomes 10.
        animatedItem.setDisplayOptions(i & 4 | animatedItem.displayOptions & ~4);
    }

    @Override
    public final void setShowHomeEnabled(boolean z) {
        int i = z ? 2 : 0;
        AnimatedItem animatedItem = this.toolbarWrapper;
        // Same pattern for bit 2: a value of 8 with z true becomes 10.
        animatedItem.setDisplayOptions(i & 2 | animatedItem.displayOptions & ~2);
    }

    @Override
    public final void setHomeDescription(int i) {
        this.toolbarWrapper.setHomeDescription(i);
    }

    @Override
    public final void setAnimationEnabled(boolean z) {
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.toolbarWrapper.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        AnimatedItem animatedItem = this.toolbarWrapper;
        // Marking the title as set turns later setWindowTitle calls into no-ops.
        animatedItem.titleSet = true;
        Toolbar toolbar = animatedItem.toolbar;
        animatedItem.title = charSequence;
        if ((animatedItem.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (animatedItem.titleSet) {
                ViewHelper.announceTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        AnimatedItem animatedItem = this.toolbarWrapper;
        // A window title never replaces a title set through setTitle.
        if (animatedItem.titleSet) {
            return;
        }
        Toolbar toolbar = animatedItem.toolbar;
        animatedItem.title = charSequence;
        if ((animatedItem.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (animatedItem.titleSet) {
                ViewHelper.announceTitle(toolbar.getRootView(), charSequence);
            }
        }
    }
}
