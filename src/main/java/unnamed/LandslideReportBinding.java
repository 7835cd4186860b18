/*
 * Binds the landslide report layout, with its title, map fragment container, report image, report
 * text and layout, without writing any values into them. requestRebind marks the one dirty bit
 * under the object's lock and schedules a pass. executeBindings only clears that bit, so
 * hasPendingBindings turns false again. ID_INDICES maps six layout view ids to slots 1 to 6.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public final class LandslideReportBinding
        extends FragmentViewHolder {

    public static final SparseIntArray ID_INDICES;
    /**
     * Starts at 0, so nothing is pending until requestRebind is first called.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock used to set and clear the flags, so the answer matches the
            // latest call.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // scheduleRebind runs after the lock is released.
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // No observable fields are bound; returning false means a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist to write into views, so the pass only clears the pending flag.
            dirtyFlags = 0L;
        }
    }

    public LandslideReportBinding(BindingComponent bindingComponent, View root, AppCompatTextView title, FragmentContainerView mapContainer, AppCompatImageView reportImg, AppCompatTextView reportText, LinearLayout reportLayout) {
        super(bindingComponent, root, title,
                mapContainer, reportImg, reportText, reportLayout);
    }

    static {
        ID_INDICES = new SparseIntArray();
        ID_INDICES.put(R.id.reported_landslide, 1);
        ID_INDICES.put(R.id.map_layout, 2);
        ID_INDICES.put(R.id.content_layout, 3);
        ID_INDICES.put(R.id.content, 4);
        ID_INDICES.put(R.id.vhot_details_layout, 5);
        ID_INDICES.put(R.id.vhot_details_content, 6);
    }
}
