package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Abstract binding that keeps a direct reference to one Button.
 */
public abstract class ButtonViewHolder extends BindingUtils {
    public final Button button;

    public ButtonViewHolder(DataBindingComponent component, View root, Button button) {
        super(0, root, component);
        this.button = button;
    }
}
