/*
 * Data binding with no bound variables over a layout holding a FitWidthImageView, a Space and a
 * text view; ID_MAP maps their image, space and text ids to 1, 2 and 3. invalidateAll sets the
 * dirty flag and runs pending bindings right away, executeBindings writes nothing to the views and
 * only clears the flag under the instance lock, and field changes are always ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.FitWidthImageView;

public final class ImageTextBinding extends ImageTextBindingBase {

    public static final SparseIntArray ID_MAP;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.image, 1);
        ID_MAP.put(R.id.space, 2);
        ID_MAP.put(R.id.text, 3);
    }

    public long dirtyFlags;

    public ImageTextBinding(DataBindingComponent binding, View root,
                            FitWidthImageView image, Space space, AppCompatTextView text) {
        super(binding, root, image, space, text);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
