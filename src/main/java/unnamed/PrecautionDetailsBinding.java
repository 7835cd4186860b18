/*
 * Data binding for the precaution details layout: a root ScrollView holding one text view with id
 * precaution_details. It declares no variables and observes no fields, so its dirty state is a
 * single flag. invalidateAll() sets the flag to 1, clearDirty() sets it to 0, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class PrecautionDetailsBinding extends PrecautionDetailsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first clear.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        executeBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int flags, Object observable) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void clearDirty() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public PrecautionDetailsBinding(View view) {
        // Two slots: index 0 gets the root ScrollView, and index 1 gets the view mapped to id
        // precaution_details in sViewsWithIds.
        this(view, BindingUtils.mapBindings(view, 2, null, sViewsWithIds));
    }

    private PrecautionDetailsBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        initRoot(view);
        // Marks everything dirty and runs the bindings at once, so the view is bound before the
        // constructor returns.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.precaution_details, 1);
    }
}
