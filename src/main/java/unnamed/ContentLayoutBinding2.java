/*
 * Data binding for a layout with one text view, where a single dirty-flag word, read and written
 * under the binding's own monitor, records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class ContentLayoutBinding2 extends AbstractTextViewBinding {

    /**
     * Maps the layout resource id to index 1 and the text view resource id to index 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public ContentLayoutBinding2(DataBindingComponent bindingComponent, View root,
                                 AppCompatTextView txtContent) {
        super(bindingComponent, root, txtContent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag bit means the bindings still have to run.
            return !(dirtyFlags == 0L);
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // executeBindings runs only after the lock is released, and the flag set just before it
        // tells that pass there is work to do.
        executeBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed field affects this binding, so a field change never marks it dirty.
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 0x1);
        sViewsWithIds.put(R.id.txt_content, 0x2);
    }
}
