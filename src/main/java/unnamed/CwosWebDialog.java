/*
 * Binding for a layout with a container, a cancel button and a web view, whose long state flag is
 * 1 after show and 0 after hide. isVisible reports whether that flag is non-zero. Every read and
 * write of state takes the instance lock, and show runs executeBindings only after releasing it.
 * onActionItem handles nothing and always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;

import hko.CalleVo_v1_0.R;

public final class CwosWebDialog extends ViewDataBindingBase {
    /**
     * Maps three layout view IDs to the indices 1 to 3; the static block fills it once, when the
     * class loads.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long state;

    static {
        VIEW_ID_MAP.put(R.id.container, 1);
        VIEW_ID_MAP.put(R.id.dialog_cancel_btn, 2);
        VIEW_ID_MAP.put(R.id.cwos_webview, 3);
    }

    public CwosWebDialog(BindingComponent dataBindingComponent, View view, WebView webView, AppCompatImageButton appCompatImageButton) {
        super(dataBindingComponent, view, webView, appCompatImageButton);
    }

    @Override
    public final boolean isVisible() {
        synchronized (this) {
            if (state == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void show() {
        synchronized (this) {
            state = 1;
        }
        executeBindings();
    }

    @Override
    public final boolean onActionItem(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void hide() {
        synchronized (this) {
            state = 0;
        }
    }
}
