/*
 * When the popup is dismissed, unregisters the given global layout listener from the host's anchor
 * view, so the anchor stops calling it after the popup closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/** Listener for when the popup window is dismissed. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropDownPopup host;
    public final GlobalLayoutRunnable layoutListener;

    public PopupDismissListener(DropDownPopup host, GlobalLayoutRunnable layoutListener) {
        this.host = host;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = host.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
