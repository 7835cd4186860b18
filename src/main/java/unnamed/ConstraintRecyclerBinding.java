/*
 * Data-binding base for a layout made of a ConstraintLayout and a RecyclerView. Subclasses supply
 * the binding logic, and this class keeps typed references to both views.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintRecyclerBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public ConstraintRecyclerBinding(final DataBindingComponent component, final View view,
                                     final ConstraintLayout constraintLayout,
                                     final RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(component, view, 0);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
