/*
 * Abstract data-binding class holding a TopCropImageView, an AppCompatImageView and a Space.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hko.component.TopCropImageView;

public abstract class TopCropViewHolder extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final AppCompatImageView imageView;

    public final Space spacer;

    public final TopCropImageView topCropImage;

    public TopCropViewHolder(DataBindingComponent component, View rootView, TopCropImageView topCropImage, AppCompatImageView imageView, Space spacer) {
        // Declares no observable local fields; the three views are only stored.
        super(component, rootView, 0);
        this.topCropImage = topCropImage;
        this.imageView = imageView;
        this.spacer = spacer;
    }
}
