/*
 * Data binding for a note card with a background image, a card and a notes view. It observes no
 * fields, so its pending state is one dirty flag that invalidateAll sets and resetDirtyFlags
 * clears, both under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.component.TopCropImageView;

public final class NoteCardBinding extends ViewDataBinding {


    /**
     * Maps the three view ids to indices 1 to 3, filled once in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.backgroundImage, 1);
        viewIdMap.put(R.id.card, 2);
        viewIdMap.put(R.id.notes, 3);
    }

    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then calls executeBindings at once rather than leaving it
            // for a later pass.
            dirtyFlags = 1L;
        }
        executeBindings();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public NoteCardBinding(DataBindingComponent dataBindingComponent,
                                View view, TopCropImageView topCropImageView,
                                AppCompatImageView appCompatImageView,
                                AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, topCropImageView, appCompatImageView, appCompatTextView);
    }
}
