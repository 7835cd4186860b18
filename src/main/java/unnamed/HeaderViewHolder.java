package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HeaderViewHolder extends BaseViewHolder {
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
        // The base holder always receives 0 as its first argument. The two child views are kept so
        // bindings can reach them directly.
        super(0, root, bindingComponent);
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
    }
}
