package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for a row with a single title view. The base constructor always gets 0 as its last
 * argument.
 */
public abstract class TextItemViewHolder extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final AppCompatTextView titleView;

    public TextItemViewHolder(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleView) {
        super(dataBindingComponent, view, 0);
        this.titleView = titleView;
    }
}
