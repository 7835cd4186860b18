package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderViewHolder extends ViewDataBinding {
    /**
     * Always 0; it is assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout constraintLayout;
    public final AppCompatTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderViewHolder(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, AppCompatTextView titleView) {
        // The base holder always receives 0 as its last argument. The two child views are kept so
        // bindings can reach them directly.
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
    }
}
