/*
 * Abstract data-binding base whose only exposed view is a ConstraintLayout root. It is stored in a
 * final field, and the binding registers no observable local fields.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
    public static final int TYPE_DEFAULT = 0;
    public final ConstraintLayout root;

    public ContainerBindingBase(DataBindingComponent dataBindingComponent, View view, ConstraintLayout root) {
        super(dataBindingComponent, view, 0);
        this.root = root;
    }
}
