/*
 * Abstract data-binding base that keeps the FragmentContainerView from the inflated layout;
 * DEFAULT_MODE is fixed at 0 in the static initializer.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseContainerBinding extends ViewDataBinding
{
    public static final int DEFAULT_MODE;
    public final FragmentContainerView container;
    public BaseContainerBinding(final DataBindingComponent component, final View view, final FragmentContainerView container) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(component, view, 0);
        this.container = container;
    }
    
    static {
        DEFAULT_MODE = 0;
    }
}
