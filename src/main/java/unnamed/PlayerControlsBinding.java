/*
 * Data binding base class that keeps its layout's two image buttons, title text, constraint
 * layout, image view and seek bar as final fields. The fields are set once in the constructor, so
 * callers reach the views directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatTextView titleView;
    public final ConstraintLayout controlsLayout;
    public final AppCompatImageView imageView;
    public final AppCompatSeekBar seekBar;
    public static final int DEFAULT_FLAG;

    public PlayerControlsBinding(DataBindingComponent component, View root, AppCompatImageButton previousButton, AppCompatImageButton nextButton, AppCompatTextView titleView, ConstraintLayout controlsLayout, AppCompatImageView imageView, AppCompatSeekBar seekBar) {
        // Passing 0 as ViewDataBinding's local field count means this binding tracks no observable
        // fields.
        super(component, root, 0);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.controlsLayout = controlsLayout;
        this.imageView = imageView;
        this.seekBar = seekBar;
    }

    static {
        // The static initializer fixes DEFAULT_FLAG at 0 for every instance.
        DEFAULT_FLAG = 0;
    }
}
