package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the icon, label and container views of a card item layout.
 */
public abstract class CardItemBinding extends BindingUtils {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    public CardItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        // The 0 passed here is forwarded to BindingUtils unchanged.
        super(0, view, dataBindingComponent);
        this.icon = appCompatImageView;
        this.container = constraintLayout;
        this.label = appCompatTextView;
    }
}
