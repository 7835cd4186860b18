/*
 * Abstract data-binding base for a city card that keeps its image, icon, spacer and two labels as
 * final fields, so callers reach each child view directly; the ViewDataBinding binding steps are
 * left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hko.component.TopCropImageView;

/**
 * Binding holding an image view, an icon, a spacer and two text views.
 */
public abstract class CityCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final TopCropImageView cityImage;
    public final AppCompatImageView thumbnailIcon;
    public final Space spacer;
    public final AppCompatTextView cityNameLabel;
    public final AppCompatTextView weatherInfoLabel;
    public CityCardBinding(DataBindingComponent bindingComponent, View root, TopCropImageView cityImage, AppCompatImageView thumbnailIcon, Space spacer, AppCompatTextView cityNameLabel, AppCompatTextView weatherInfoLabel) {
        // A local field count of zero means this binding tracks no observable data objects.
        super(bindingComponent, root, 0);
        this.cityImage = cityImage;
        this.thumbnailIcon = thumbnailIcon;
        this.spacer = spacer;
        this.cityNameLabel = cityNameLabel;
        this.weatherInfoLabel = weatherInfoLabel;
    }
}
