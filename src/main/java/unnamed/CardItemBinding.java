/*
 * Holds the icon, label and container views of one card item layout for data binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    /**
     * Parameters arrive as icon, label, container, a different order from the fields; callers must
     * pass them in this order.
     */
    public CardItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView icon,
            AppCompatTextView label, ConstraintLayout container) {
        // The 0 passed here is forwarded to ViewDataBinding unchanged.
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
