/*
 * Binds a radar animation screen whose bottom-sheet control is an included layout, while the base
 * class holds the views. The static tables map the include and each view id to a slot index. A
 * dirty-flag word tracks pending work: onFieldChange sets bit 0 when the included control reports
 * change 0, and invalidateAll sets bit 1 and cascades to the include. executeBindings clears both
 * this object's flags and the include's, and every flag access is synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class RadarAnimationBinding extends RadarAnimationBindingBase {
    /**
     * Sized for 19 slots: slot 1 holds the include and slots 2 to 18 hold the views listed below.
     */
    public static final TaggedHolder sIncludes = new TaggedHolder(19);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] layouts = {"simple_animation_control_bottom_sheet"};
        // Row 0 places the simple_animation_control_bottom_sheet layout at slot 1, so the first
        // id-mapped view below starts at slot 2.
        sIncludes.setRowData(0, new int[]{1}, new int[]{R.layout.simple_animation_control_bottom_sheet}, layouts);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the bound view array. The indices run consecutively from 2
        // to 18 and do not collide with the include's slot 1.
        sparseIntArray.put(R.id.animation_layout, 2);
        sViewsWithIds.put(R.id.radar_display, 3);
        sViewsWithIds.put(R.id.radar_background, 4);
        sViewsWithIds.put(R.id.radar_rainband, 5);
        sViewsWithIds.put(R.id.radar_gridlines, 6);
        sViewsWithIds.put(R.id.radar_timestamp, 7);
        sViewsWithIds.put(R.id.radar_legend, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.radar_animation_image_no, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.source, 12);
        sViewsWithIds.put(R.id.animation_panel, 13);
        sViewsWithIds.put(R.id.radar_animation_scaler_btn, 14);
        sViewsWithIds.put(R.id.radar_animation_play_btn, 15);
        sViewsWithIds.put(R.id.radar_animation_pause_btn, 16);
        sViewsWithIds.put(R.id.radar_animation_Seekbar, 17);
        sViewsWithIds.put(R.id.outside, 18);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding has any dirty bit set or the included control
            // has pending bindings of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.animationControl.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites any earlier bit 0 rather than OR-ing it in, then the include
            // is invalidated as well before a rebind is requested.
            this.mDirtyFlags = 2L;
        }
        this.animationControl.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only field 0, the included control, with change id 0 is handled; any other combination
        // returns false and leaves the flags untouched.
        if (i != 0) {
            return false;
        }
        IncludedControlBinding includedControlBinding = (IncludedControlBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are reset before the include's flags, and no view values are assigned, so
            // executing bindings only clears dirty state.
            this.mDirtyFlags = 0L;
        }
        this.animationControl.clearDirtyFlags();
    }

    public RadarAnimationBinding(BindingComponent bindingComponent, View view, IncludedControlBinding includedControlBinding, AppCompatTextView appCompatTextView, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatSeekBar appCompatSeekBar, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView3) {
        super(bindingComponent, view, includedControlBinding, appCompatTextView, frameLayout, appCompatTextView2, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, appCompatSeekBar, appCompatImageView, constraintLayout, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatTextView3);
    }
}
