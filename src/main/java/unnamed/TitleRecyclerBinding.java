/*
 * View binding for a layout holding a title and a RecyclerView. C0 sets dirtyFlags to 1 under the
 * binding's monitor and then calls H0 outside the lock, x0 clears the flags, and A0 reports
 * whether any flag is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class TitleRecyclerBinding extends TitleRecyclerBindingBase {
    /**
     * Maps the title and recycler view ids to indexes 1 and 2; it is filled once, when the class
     * loads.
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
        // Runs after the synchronized block ends, so H0 never executes while this binding's
        // monitor is held.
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
        array.put(R.id.title, 1);
        array.put(R.id.recycler_view, 2);
        return array;
    }

    @Override
    public final boolean F0(int localFieldId, int sub, Object data) {
        return false;
    }

    static {
        SparseIntArray indexMap = buildViewIdMap();
        viewIdToIndex = indexMap;
    }

    public TitleRecyclerBinding(ce0 component, View root, LinearLayout container, RecyclerView recyclerView, AppCompatTextView title) {
        super(component, root, container, recyclerView, title);
    }
}
