/*
 * Data binding for a layout with a title, a message, and start and end buttons; it maps the
 * layout's child views into the base class fields by array index. It binds no variables, so
 * rebinding only tracks a dirty flag guarded by the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import hko.CalleVo_v1_0.R;

public final class SectionButtonsBinding extends SectionButtonsBindingBase {
    /**
     * Slot 0 holds the root and is left out of this table; these ids fill slots 1 to 8 of the
     * nine-slot array.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags;

    @Override // unnamed.DataBindingBase
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.title_txt, 1);
        VIEW_INDEXES.put(R.id.message_txt, 2);
        VIEW_INDEXES.put(R.id.start_btn, 3);
        VIEW_INDEXES.put(R.id.start_btn_txt, 4);
        VIEW_INDEXES.put(R.id.btn_group, 5);
        VIEW_INDEXES.put(R.id.divider, 6);
        VIEW_INDEXES.put(R.id.end_btn, 7);
        VIEW_INDEXES.put(R.id.end_btn_txt, 8);
    }

    public SectionButtonsBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 9, null, VIEW_INDEXES));
    }

    private SectionButtonsBinding(View view, Object[] views) {
        // Each cast must match the slot index above; for example, btn_group sits at 5 and is
        // passed as the Group.
        super(null, view, (Group) views[5], (RelativeLayout) views[7],
                (AppCompatTextView) views[8], (AppCompatTextView) views[2],
                (RelativeLayout) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[1]);
        View divider = (View) views[6];
        // invalidateAll just below overwrites this with 1 and requests the first rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // unnamed.DataBindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // unnamed.DataBindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // unnamed.DataBindingBase
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
