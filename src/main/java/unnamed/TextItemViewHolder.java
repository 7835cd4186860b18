package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holder for a row with a single title view. The base constructor always gets 0 as its first
 * argument.
 */
public abstract class TextItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final AppCompatTextView titleView;

    public TextItemViewHolder(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView) {
        super(0, view, dataBindingComponent);
        this.titleView = appCompatTextView;
    }
}
