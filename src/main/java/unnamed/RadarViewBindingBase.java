/*
 * Keeps the radar view's root ConstraintLayout as a final field and passes the binding component
 * and root view up to ViewDataBinding, with no observable fields tracked.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadarViewBindingBase extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;

    /**
     * The binding layout id passed up is always 0.
     */
    public RadarViewBindingBase(DataBindingComponent component, View rootView, ConstraintLayout constraintLayout) {
        super(component, rootView, 0);
        this.constraintLayout = constraintLayout;
    }
}
