/*
 * Data-binding base class that hands its root view to ViewDataBinding with zero local fields and
 * keeps the bound Button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonViewHolder extends ViewDataBinding {
    public final Button button;

    public ButtonViewHolder(DataBindingComponent component, View root, Button button) {
        super(component, root, 0);
        this.button = button;
    }
}
