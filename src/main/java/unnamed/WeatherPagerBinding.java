/*
 * View binding for a weather pager layout. The static table maps view ids to slots 1–11 of a
 * 12-slot array filled by BindingUtils.mapBindings, with slot 0 holding the root ConstraintLayout.
 * The private constructor passes selected slots on to HomepageBinding. dirtyFlags records pending
 * work, but since nothing is bound, executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class WeatherPagerBinding extends HomepageBinding {
    public static final SparseIntArray BINDINGS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        BINDINGS = sparseIntArray;
        // These slot numbers are array indexes that the private constructor casts by position, so
        // changing one here requires changing the matching cast there.
        sparseIntArray.put(R.id.view_pager_indicator, 1);
        sparseIntArray.put(R.id.image_layout, 2);
        sparseIntArray.put(R.id.hk_terrain, 3);
        sparseIntArray.put(R.id.title_layout, 4);
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(R.id.guideline_top, 6);
        sparseIntArray.put(R.id.guideline_bottom, 7);
        sparseIntArray.put(R.id.hko_horizontal_icon, 8);
        sparseIntArray.put(R.id.updated_date2, 9);
        sparseIntArray.put(R.id.updated_date, 10);
        sparseIntArray.put(R.id.pager, 11);
    }

    public WeatherPagerBinding(View view) {
        this(view, BindingUtils.mapBindings(view, 12, null, BINDINGS));
    }

    private WeatherPagerBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[2], (ViewPager2) bindings[11], (AppCompatTextView) bindings[5],
                (RelativeLayout) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (TabLayout) bindings[1]);
        Guideline guidelineBottom = (Guideline) bindings[7];
        Guideline guidelineTop = (Guideline) bindings[6];
        AppCompatImageView terrainImage = (AppCompatImageView) bindings[3];
        AppCompatImageView horizontalIcon = (AppCompatImageView) bindings[8];
        // The flags start with every bit set. invalidateAll then sets them to 1 and requests a
        // rebind once the root tag is in place.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same instance lock that invalidateAll and
            // executeBindings use, and any nonzero value counts as pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is all this does, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
