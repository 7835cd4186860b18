/*
 * View binding for a dialog layout with a title, scrolling content and confirm and cancel buttons.
 * Its rebind state is one dirtyFlags value guarded by the binding's own monitor: C0 sets it to 1
 * and then calls H0, x0 clears it to 0, and A0 reports whether it is still non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class DialogLayoutBinding extends DialogLayoutBindingBase {
    /**
     * Maps each layout view id to an index from 1 to 7 for the base binding; it is filled once,
     * when the class loads.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    @Override
    public final boolean A0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void C0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // H0 is called after the lock is released, so it never runs while this binding's monitor
        // is held.
        H0();
    }

    @Override
    public final void x0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private static final SparseIntArray buildViewIdMap() {
        SparseIntArray array = new SparseIntArray();
        array.put(R.id.container, 1);
        array.put(R.id.title, 2);
        array.put(R.id.scroll, 3);
        array.put(R.id.content, 4);
        array.put(R.id.buttons, 5);
        array.put(R.id.confirm_button, 6);
        array.put(R.id.cancel_button, 7);
        return array;
    }

    @Override
    public final boolean F0(int localFieldId, int sub, Object data) {
        // Reports no change for any field id.
        return false;
    }

    static {
        SparseIntArray indexMap = buildViewIdMap();
        viewIdToIndex = indexMap;
    }

    public DialogLayoutBinding(ce0 component, View root, AppCompatButton cancelButton, AppCompatButton confirmButton,
            AppCompatTextView content, AppCompatTextView title) {
        super(component, root, cancelButton, confirmButton, content, title);
    }
}
