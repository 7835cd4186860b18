/*
 * View binding for the home map layout. Each view id is given a slot in a 15-entry array filled by
 * BindingUtils.mapBindings. Slot 0 is the root LinearLayout. Six slots go to the superclass, and
 * the others are only cast. The binding has no variables or observed fields, so a rebind does
 * nothing except clear the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class HomeMapBinding extends BaseBinding2
 {
    /**
     * Slot numbers index the array from mapBindings, and slot 0 is left for the root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.map_overlay_container, 4);
        sViewsWithIds.put(R.id.hko_icon, 5);
        sViewsWithIds.put(R.id.visi_floating_note_layout, 6);
        sViewsWithIds.put(R.id.legend_image_layout, 7);
        sViewsWithIds.put(R.id.legend_img, 8);
        sViewsWithIds.put(R.id.unit_str, 9);
        sViewsWithIds.put(R.id.update_date_layout, 10);
        sViewsWithIds.put(R.id.update_date, 11);
        sViewsWithIds.put(R.id.visibility_label_layout, 12);
        sViewsWithIds.put(R.id.update_date1, 13);
        sViewsWithIds.put(R.id.update_date2, 14);
    }

    public HomeMapBinding( View root) {
        // The size 15 covers slot 0 for the root plus slots 1 to 14 from the table.
        this(root, BindingUtils.mapBindings(root, 15, null, sViewsWithIds));
    }

    private HomeMapBinding(View root, Object[] bindings) {
        // Passes the icon (5), tab indicator (1), overlay container (4), view pager (2) and
        // floating note layout (6) to the superclass. Each cast fails if the layout's view types
        // change.
        super(null, root, (AppCompatImageView) bindings[5], (TabLayout) bindings[1], (ConstraintLayout) bindings[4], (ViewPager) bindings[2], (FrameLayout) bindings[6]);
        LinearLayout legendImageLayout = (LinearLayout) bindings[7];
        AppCompatImageView legendImg = (AppCompatImageView) bindings[8];
        FragmentContainerView map = (FragmentContainerView) bindings[3];
        AppCompatTextView unitStr = (AppCompatTextView) bindings[9];
        AppCompatTextView updateDate = (AppCompatTextView) bindings[11];
        AppCompatTextView updateDate1 = (AppCompatTextView) bindings[13];
        AppCompatTextView updateDate2 = (AppCompatTextView) bindings[14];
        FrameLayout updateDateLayout = (FrameLayout) bindings[10];
        TableLayout visibilityLabelLayout = (TableLayout) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                // Any set bit counts as pending, including the all-ones start value.
                return mDirtyFlags != 0;
            }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, int fieldId, Object variable) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
