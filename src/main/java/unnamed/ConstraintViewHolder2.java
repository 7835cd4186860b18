package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding holder whose only view is a ConstraintLayout root. Passes 0 to the base class.
 */
public abstract class ConstraintViewHolder2 extends BaseViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ConstraintLayout root;

    public ConstraintViewHolder2(BindingComponent dataBindingComponent, View v, ConstraintLayout root) {
        super(0, v, dataBindingComponent);
        this.root = root;
    }
}
