/*
 * A static helper that sets whether a PopupWindow is touch-modal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupUtils {
    public static void setPopupTouchModal(PopupWindow p, boolean touchModal) {
        p.setTouchModal(touchModal);
    }
}
