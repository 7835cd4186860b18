/*
 * Creates a menu popup on demand and shows it, choosing a cascading or a single-level
 * implementation from the screen's smallest real dimension. getPopup builds the popup once and
 * copies the menu, anchor, callback, overlap flag and gravity into it at that moment. Later
 * changes to those fields therefore reach only a popup built after dismiss has cleared the cached
 * one. showAt always goes through getPopup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;

public class MenuPopupController {
    public final Context context;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Registered as the popup's dismiss listener in getPopup; it is built with a reference back to
     * this controller.
     */
    public final DismissForwarder dismissForwarder = new DismissForwarder(this);
    public PresenterCallback callback;
    public View anchorView;
    public int gravity = 8388611;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;
    public PopupMenuBase popup;
    public final MenuModel menu;
    public final boolean overflowOnly;

    public MenuPopupController(int defStyleAttr, int defStyleRes, MenuModel menuBuilder, Context context, View anchorView, boolean overflowOnly) {
        this.context = context;
        this.menu = menuBuilder;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * z turns on explicit positioning with offsets i and i2; z2 goes straight to setForceShowIcon.
     */
    public final void showAt(int i, int i2, boolean z, boolean z2) {
        PopupMenuBase popup = getPopup();
        popup.setForceShowIcon(z2);
        if (z) {
            // When the gravity resolved for the anchor's layout direction has its low three bits
            // equal to 5, the x offset is reduced by the anchor's width before it is applied.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                i -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(i);
            popup.setVerticalOffset(i2);
            // Half of 48 dp in pixels. At density 2.0 this is 48 * 2 / 2 = 48, so the epicenter is
            // a 96-pixel square centred on (i, i2).
            int i3 = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.epicenter = new Rect(i - i3, i2 - i3, i + i3, i3 + i2);
        }
        popup.show();
    }

    public final PopupMenuBase getPopup() {
        if (this.popup == null) {
            PopupMenuBase standardMenuPopup;
            Context context = this.context;
            Point point = new Point();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealSize(point);
            // Compares the smaller of the real display width and height with
            // abc_cascading_menus_min_smallest_width. For example, a 1080 by 2340 display compares
            // 1080 with that dimension in pixels.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                int i = this.defStyleAttr;
                int i2 = this.defStyleRes;
                standardMenuPopup = new CascadingPopupMenu(this.context, this.anchorView, i, i2, this.overflowOnly);
            } else {
                View anchorView = this.anchorView;
                int i = this.defStyleAttr;
                standardMenuPopup = new SinglePopupMenu(i, this.defStyleRes, this.menu, this.context, anchorView, this.overflowOnly);
            }
            standardMenuPopup.setMenu(this.menu);
            standardMenuPopup.setOnDismissListener(this.dismissForwarder);
            standardMenuPopup.setAnchorView(this.anchorView);
            standardMenuPopup.setCallback(this.callback);
            standardMenuPopup.setOverlapAnchor(this.overlapAnchor);
            standardMenuPopup.setGravity(this.gravity);
            this.popup = standardMenuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        PopupMenuBase menuPopup = this.popup;
        return menuPopup != null && menuPopup.isShowing();
    }

    /**
     * Clearing popup first makes the next getPopup build a fresh instance from the current field
     * values. This method itself never calls dismiss on the popup.
     */
    public void dismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
