/*
 * Binding for a layout with a top-cropped background image, an image view, a text button and a top
 * space. It tracks one dirty flag: C0 sets it and then calls H0, A0 reads it, and x0 clears it. F0
 * ignores every field change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;
import hko.component.TopCropImageView;

public final class TopCropBackgroundBinding extends TopCropBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Defaults to 0, so A0 answers false until C0 runs, and this constructor does not call C0.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.backgroundImage, 1);
        VIEW_IDS.put(R.id.top_space_layout, 2);
        VIEW_IDS.put(R.id.img_view, 3);
        VIEW_IDS.put(R.id.text_button, 4);
    }

    @Override public final boolean A0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override public final void C0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        H0();
    }

    @Override public final boolean F0(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override public final void x0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public TopCropBackgroundBinding(BindingComponent bindingComponent, View root,
                                    TopCropImageView topCropImage, AppCompatImageView imageView,
                                    MaterialButton textButton, Space topSpace) {
        // All views arrive from the caller already built; none are looked up here.
        super(bindingComponent, root, topCropImage, imageView, textButton, topSpace);
    }
}
