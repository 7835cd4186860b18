/*
 * Concrete data binding for a web view layout with no bound variables. The dirty flag only records
 * whether a rebind was requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import hko.CalleVo_v1_0.R;
import hko.component.TouchEventFrameLayout;

public final class WebViewBinding2 extends WebViewLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public WebViewBinding2(DataBindingComponent component, View root, TouchEventFrameLayout touchLayout, WebView webView) {
        super(component, root, touchLayout, webView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads of the flag are synchronized on this instance, like the writes in invalidateAll
        // and executeBindings.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
