package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Binding holder that exposes the button of its item view.
 */
public abstract class ButtonItemViewHolder extends BindingUtils {
    public final Button button;

    public ButtonItemViewHolder(
            DataBindingComponent bindingComponent,
            View itemView,
            Button button
    ) {
        super(0, itemView, bindingComponent);
        this.button = button;
    }
}
