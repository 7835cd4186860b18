/*
 * Data-binding base for a layout with two AppCompatButtons, exposing both as public final fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public TwoButtonBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton firstButton, AppCompatButton secondButton) {
        // Passes 0 as the local field count, so this binding observes no local fields.
        super(dataBindingComponent, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
