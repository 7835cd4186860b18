/*
 * Abstract data-binding base for a layout with an image view inside a frame layout, exposing both
 * views as final fields set at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final AppCompatImageView imageView;

    public ThumbnailBindingBase(DataBindingComponent component, View view, FrameLayout container, AppCompatImageView imageView) {
        // The last argument is 0 local field ids, so nothing is observed.
        super(component, view, 0);
        this.container = container;
        this.imageView = imageView;
    }

    public static final int UNSET = 0;
}
