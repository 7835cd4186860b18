/*
 * Data-binding class for a layout holding a RelativeLayout and an image view, with no bound
 * variables. Its only state is a dirty flag: markDirty sets it, clearDirtyFlags resets it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import hko.CalleVo_v1_0.R;

public final class ImageViewBinding extends WeatherBindingBase {
    public static final SparseIntArray idToViewIndex = new SparseIntArray();
    /**
     * Zero means no rebind is pending. markDirty sets it to 1 and clearDirtyFlags sets it back to
     * 0.
     */
    public long dirtyFlags;

    static {
        idToViewIndex.put(R.id.img, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so the rebind request is made without holding it.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ImageViewBinding(BindingComponent bindingComponent, View root, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView) {
        super(bindingComponent, root, relativeLayout, appCompatImageView);
    }
}
