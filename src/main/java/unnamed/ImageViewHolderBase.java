/*
 * Data-binding holder whose layout exposes a single image view, fixed at construction and stored
 * in a public final field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewHolderBase extends ViewDataBinding {
    public static final int VIEW_TYPE = 0;
    public final AppCompatImageView imageView;

    public ImageViewHolderBase(DataBindingComponent component,
                               View root,
                               AppCompatImageView imageView
    ) {
        super(component, root, 0);
        this.imageView = imageView;
    }
}
