/*
 * Data binding base for an option row with a checkbox, a title text and two buttons. It only
 * stores the bound views, and subclasses provide the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OptionViewHolder extends ViewDataBinding {
    public static final int VIEW_TYPE;
    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView titleView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    static {
        VIEW_TYPE = 0;
    }

    public OptionViewHolder(DataBindingComponent bindingComponent, View view, AppCompatCheckBox checkBox, AppCompatTextView titleView, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
