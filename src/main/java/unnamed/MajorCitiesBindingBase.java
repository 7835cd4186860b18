/*
 * Holds the views of one major-cities forecast row. The caller looks the views up and passes them
 * in; because the fields are final, a row's views never change after construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the major-cities row layout, assigned once in the constructor.
 */
public abstract class MajorCitiesBindingBase extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final AppCompatTextView cityText;
    public final AppCompatTextView detailsText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView tempRangeText;
    public final AppCompatImageButton wwisShortcutButton;

    public MajorCitiesBindingBase(Object bindingComponent, View root, ConstraintLayout layout,
            AppCompatTextView cityText, AppCompatTextView detailsText, AppCompatImageView iconImage,
            AppCompatTextView tempRangeText, AppCompatImageButton wwisShortcutButton) {
        // The 0 tells the data-binding base that there are no observable fields to track, and root
        // becomes the binding's root view.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.cityText = cityText;
        this.detailsText = detailsText;
        this.iconImage = iconImage;
        this.tempRangeText = tempRangeText;
        this.wwisShortcutButton = wwisShortcutButton;
    }
}
