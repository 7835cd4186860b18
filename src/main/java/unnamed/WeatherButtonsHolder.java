/*
 * Abstract data binding that keeps references to four image buttons of the bound layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherButtonsHolder
extends ViewDataBinding {
    public static final int FLAGS;
    public final AppCompatImageButton backgroundButton;
    public final AppCompatImageButton actionButton;
    public final AppCompatImageButton imageButton;
    public final AppCompatImageButton extraButton;

    static {
        FLAGS = 0;
    }

    public WeatherButtonsHolder(DataBindingComponent bindingComponent, View root, AppCompatImageButton backgroundButton, AppCompatImageButton actionButton, AppCompatImageButton imageButton, AppCompatImageButton extraButton) {
        // Passes 0 as the count of observable local fields, so the base binding tracks none.
        super(bindingComponent, root, 0);
        // Each button is stored exactly as passed; the assignment order has no effect, since all
        // four are plain final fields.
        this.backgroundButton = backgroundButton;
        this.imageButton = imageButton;
        this.actionButton = actionButton;
        this.extraButton = extraButton;
    }
}
