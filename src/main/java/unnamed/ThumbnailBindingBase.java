package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base binding for a thumbnail: a frame holding an image view.
 */
public abstract class ThumbnailBindingBase extends BindingUtils {

    public final FrameLayout container;
    public final AppCompatImageView imageView;

    public ThumbnailBindingBase(BindingComponent component, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        // The first argument is 0 local field ids, so nothing is observed.
        super(0, view, component);
        this.container = frameLayout;
        this.imageView = appCompatImageView;
    }

    public static final int UNSET = 0;
}
