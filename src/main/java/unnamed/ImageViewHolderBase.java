package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding holder for a layout with a single image view.
 */
public abstract class ImageViewHolderBase extends BindingUtils {
    public static final int VIEW_TYPE = 0;
    public final AppCompatImageView imageView;

    public ImageViewHolderBase(ce0 component,
                               View root,
                               AppCompatImageView imageView
    ) {
        super(0, root, component);
        this.imageView = imageView;
    }
}
