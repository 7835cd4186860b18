/*
 * Abstract data-binding base for a layout holding a FitWidthImageView, a Space and a caption text
 * view. The constructor stores the three views in final fields in argument order and registers no
 * observable local fields with ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hko.UIComponent.FitWidthImageView;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public static final int TYPE_DEFAULT = 0;
    public final FitWidthImageView image;
    public final Space spacer;
    public final AppCompatTextView caption;

    public ImageTextBindingBase(DataBindingComponent dataBindingComponent, View v, FitWidthImageView image, Space spacer, AppCompatTextView caption) {
        super(dataBindingComponent, v, 0);
        this.image = image;
        this.spacer = spacer;
        this.caption = caption;
    }
}
