/*
 * Binds the radar layout, whose only effect is hiding the radar image and the constraint layout.
 * Dirty flags start at -1 and requestRebind sets them to 2. executeBindings sets both views to
 * GONE whenever bit 1 or 2 is pending and changes nothing when no bits are set. The constructor
 * resolves seven view slots through BindingUtils.mapBindings and ID_INDICES, then requests the
 * first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;

public final class RadarViewBinding
        extends RadarViewBindingBase {

    public final AppCompatImageView radarImage;
    public static final SparseIntArray ID_INDICES;
    /**
     * The -1 start is replaced by 2 when the constructor calls requestRebind.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            // Copied and cleared under the lock, so a requestRebind arriving while views are
            // updated is kept for the next pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int backgroundVisibility = 0;
        // Example: after requestRebind the flags are 2, 2 & 3 is 2, so visibility becomes GONE;
        // with flags 0 both views stay untouched.
        long conditionCheckFlags = localDirtyFlags & 3L;

        if (conditionCheckFlags != 0L) {

            if (conditionCheckFlags != 0L) {
                localDirtyFlags |= 4L;
            }

            backgroundVisibility = View.GONE;
        }

        if ((localDirtyFlags & 3L) != 0L) {
            this.radarImage.setVisibility(backgroundVisibility);
            this.constraintLayout
                    .setVisibility(backgroundVisibility);
        }
    }

    private RadarViewBinding(View view, Object[] bindings) {
        // Slot 2, a ConstraintLayout, is passed to the base class.
        super(null, view, ((ConstraintLayout)bindings[2]));

        // Slots 3 to 6 are cast to AppCompatImageView, so a view of another type there throws
        // ClassCastException.
        AppCompatImageView background =
                (AppCompatImageView)bindings[3];
        AppCompatImageView gridlines =
                (AppCompatImageView)bindings[5];
        AppCompatImageView rainband =
                (AppCompatImageView)bindings[4];
        AppCompatImageView timestamp =
                (AppCompatImageView)bindings[6];

        // Slot 0 is the root layout; its tag and the other bound views' tags are cleared before
        // setRootTag tags the root for this binding.
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        layout.setTag(null);

        this.radarImage = (AppCompatImageView)bindings[1];
        this.radarImage.setTag(null);

        this.constraintLayout.setTag(null);
        this.setRootTag(view);
        // Called last, it sets the flags to 2 and schedules the pass that hides the two views.
        this.requestRebind();
    }

    public RadarViewBinding(View view) {
        // 7 is the size of the bindings array; ID_INDICES supplies slots 3 to 6.
        this(view, BindingUtils.mapBindings(view, 7, null, ID_INDICES));
    }

    static {
        ID_INDICES = new SparseIntArray();
        ID_INDICES.put(R.id.radar_background, 3);
        ID_INDICES.put(R.id.radar_rainband, 4);
        ID_INDICES.put(R.id.radar_gridlines, 5);
        ID_INDICES.put(R.id.radar_timestamp, 6);
    }
}
