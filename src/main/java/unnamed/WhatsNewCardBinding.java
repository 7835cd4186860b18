/*
 * Data-binding class for a what's-new card. It is built from a root view by mapping 13 view slots
 * through VIEW_IDS and passing the typed views to CityCardBinding. It keeps one dirty-flag word.
 * Construction ends with invalidateAll, which sets the word to 1 and requests a rebind. clearDirty
 * resets it to 0, and hasPendingBindings reports whether it is non-zero. No observable fields are
 * tracked, so onFieldChange returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;
import hko.component.TopCropImageView;

public final class WhatsNewCardBinding extends CityCardBinding {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, with every bit set, until the constructor body's invalidateAll replaces it
     * with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.backgroundImage, 1);
        VIEW_IDS.put(R.id.top_space_layout, 2);
        VIEW_IDS.put(R.id.bottom_layout, 3);
        VIEW_IDS.put(R.id.guideline_card_inner_left, 4);
        VIEW_IDS.put(R.id.guideline_card_inner_top, 5);
        VIEW_IDS.put(R.id.guideline_card_inner_right, 6);
        VIEW_IDS.put(R.id.guideline_card_inner_bottom, 7);
        VIEW_IDS.put(R.id.guideline_version_name_bottom, 8);
        VIEW_IDS.put(R.id.whatsNewTitle, 9);
        VIEW_IDS.put(R.id.card, 10);
        VIEW_IDS.put(R.id.announcement, 11);
        VIEW_IDS.put(R.id.whatsNewContent, 12);
    }

    public WhatsNewCardBinding(View root) {
        // Slot 0 holds the root layout and slots 1 to 12 hold the ids listed in VIEW_IDS, which
        // makes 13 slots.
        this(root, BindingBase.mapBindings(root, 13, null, VIEW_IDS));
    }

    private WhatsNewCardBinding(View root, Object[] objArr) {
        // The slot indexes follow VIEW_IDS: 1 is the background image, 10 the card, 2 the top
        // space, 12 the content and 9 the title.
        super(null, root,
                (TopCropImageView) objArr[1],
                (AppCompatImageView) objArr[10],
                (Space) objArr[2],
                (AppCompatTextView) objArr[12],
                (AppCompatTextView) objArr[9]);

        final ConstraintLayout viewRoot = (ConstraintLayout) objArr[0];
        // Clears the tag on the root ConstraintLayout; setRootTag then tags the root with this
        // binding.
        viewRoot.setTag(null);

        setRootTag(root);

        // Marks everything dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void clearDirty() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
