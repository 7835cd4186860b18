package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding base that holds one image view.
 */
public abstract class ImageViewHolderBase2 extends BindingUtils {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public final AppCompatImageView icon;

    public ImageViewHolderBase2(ce0 dataBindingComponent,
                                View itemView,
                                AppCompatImageView icon) {
        // Passes 0 as the first base argument, matching DEFAULT_VIEW_TYPE.
        super(0, itemView, dataBindingComponent);
        this.icon = icon;
    }

}
