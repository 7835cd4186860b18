/*
 * Binds a tabbed astronomy screen's views to a generated binding. A static table maps 22 view ids
 * to array slots, and the public constructor fills a 23-slot array from the inflated root. The
 * private constructor then passes the typed views on to the base binding. The layout has no
 * variables, so a rebind only clears the dirty flags, and a single long guarded by the instance
 * lock records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class AstroBinding extends TabbedLayoutBinding {
    /**
     * Maps each layout view id to its index in the bindings array; index 0 is left for the root
     * view, which has no entry here.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding this object's
     * lock.
     */
    public long mDirtyFlags;

    @Override // unnamed.BindingUtils
    public final void executeBindingsOn() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since no variables or observable fields are
            // bound; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // unnamed.BindingUtils
    public final void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty before asking for a rebind, so hasPendingBindings reports
            // true until executeBindingsOn runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // unnamed.BindingUtils
    public final boolean onFieldChange(int i, int fieldId, Object obj) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override // unnamed.BindingUtils
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.tabLayout, 1);
        sparseIntArray.put(R.id.astro_main_layout, 2);
        sparseIntArray.put(R.id.guideline1, 3);
        sparseIntArray.put(R.id.guideline2, 4);
        sparseIntArray.put(R.id.barrier, 5);
        sparseIntArray.put(R.id.astro_title, 6);
        sparseIntArray.put(R.id.astro_tide_Info_moonphase_layout, 7);
        sparseIntArray.put(R.id.astro_tide_Info_moonphase_word, 8);
        sparseIntArray.put(R.id.astro_tide_Info_moonphase, 9);
        sparseIntArray.put(R.id.astro_tide_Info_sunrise_layout, 10);
        sparseIntArray.put(R.id.sunrise_image, 11);
        sparseIntArray.put(R.id.sunrise_time, 12);
        sparseIntArray.put(R.id.astro_tide_Info_sunset_layout, 13);
        sparseIntArray.put(R.id.sunset_image, 14);
        sparseIntArray.put(R.id.sunset_time, 15);
        sparseIntArray.put(R.id.astro_tide_Info_moonrise_layout, 16);
        sparseIntArray.put(R.id.moonrise_image, 17);
        sparseIntArray.put(R.id.moonrise_time, 18);
        sparseIntArray.put(R.id.astro_tide_Info_moonset_layout, 19);
        sparseIntArray.put(R.id.moonset_image, 20);
        sparseIntArray.put(R.id.moonset_time, 21);
        sparseIntArray.put(R.id.view_pager, 22);
    }

    public AstroBinding(View view) {
        // 23 slots are used: index 0 for the root plus the 22 ids in VIEW_ID_INDEXES.
        this(view, BindingUtils.mapBindings(view, 23, null, VIEW_ID_INDEXES));
    }

    // The views are mapped once and handed on to the base binding.
    private AstroBinding(View view, Object[] bindings) {
        // Slot numbers match the indexes in VIEW_ID_INDEXES, e.g. 9 is the moon phase image and 22
        // the view pager, so changing that table means changing these casts.
        super(null, view, (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[15], (TabLayout) bindings[1], (ViewPager2) bindings[22]);
        // Set before invalidateAll, which then overwrites it with 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
