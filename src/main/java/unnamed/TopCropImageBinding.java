/*
 * Binds a layout holding a TopCropImageView, an image view and a Space, but writes no values into
 * them: executeBindings only clears the dirty flag. The constructor resolves four view slots
 * through BindingUtils.mapBindings and ID_INDICES and passes slots 1 to 3 to the base class. It
 * then clears the root's tag, tags the root for this binding and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;
import hko.component.TopCropImageView;

public final class TopCropImageBinding
        extends TopCropViewHolder {

    public static final SparseIntArray ID_INDICES;
    /**
     * The -1 start is replaced by 1 once the constructor calls requestRebind.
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
            this.dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {

        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private TopCropImageBinding(View view, Object[] bindings) {
        super(null, view, ((TopCropImageView)bindings[1]),
                ((AppCompatImageView)bindings[3]), ((Space)bindings[2]));

        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        layout.setTag(null);

        this.setRootTag(view);
        this.requestRebind();
    }

    public TopCropImageBinding(View view) {
        // Four slots: slot 0 is the root layout and slots 1 to 3 come from ID_INDICES.
        this(view, BindingUtils.
                mapBindings(view, 4, null, ID_INDICES));
    }

    static {
        ID_INDICES = new SparseIntArray();
        ID_INDICES.put(R.id.backgroundImage, 1);
        ID_INDICES.put(R.id.top_space_layout, 2);
        ID_INDICES.put(R.id.img_view, 3);
    }
}
