/*
 * Base class for a generated data-binding class whose layout exposes one button, kept as a public
 * field for callers to wire up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonItemViewHolder extends ViewDataBinding {
    public final Button button;

    public ButtonItemViewHolder(
            DataBindingComponent bindingComponent,
            View itemView,
            Button button
    ) {
        // The zero tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, itemView, 0);
        this.button = button;
    }
}
