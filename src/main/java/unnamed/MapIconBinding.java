/*
 * View binding for a layout whose root is a RelativeLayout holding one image view. dirtyFlags
 * tracks pending work: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it
 * to 0, and isActive reports whether it is non-zero. No observable fields are bound, so field
 * changes never mark the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

public final class MapIconBinding extends PrecautionTabItemBindingBase {
    public static final SparseIntArray ICON_ID_MAP = new SparseIntArray();

    static {
        // Maps the icon's view id to slot 1 of the two-slot bindings array; slot 0 is cast to
        // RelativeLayout below.
        ICON_ID_MAP.put(R.id.icon, 1);
    }

    public long dirtyFlags = -1L;

    public MapIconBinding(View root) {
        this(root, BindingBase.mapBindings(root, 2, null, ICON_ID_MAP));
    }

    private MapIconBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                (AppCompatImageView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // invalidateAll runs last, after the views and tags are set, so the first rebind finds
        // them ready.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean isActive() {
        synchronized (this) {
            //noinspection SimplifiableIfStatement
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChanged(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
