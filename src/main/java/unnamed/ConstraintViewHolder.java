package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintViewHolder extends BaseViewHolder {

    public final ConstraintLayout constraintLayout;

    /**
     * The binding layout id passed up is always 0.
     */
    public ConstraintViewHolder(BindingComponent component, View rootView, ConstraintLayout constraintLayout) {
        super(0, rootView, component);
        this.constraintLayout = constraintLayout;
    }
}
