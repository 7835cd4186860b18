/*
 * Data-binding base for a layout exposing one FragmentContainerView; it passes 0 as the local
 * field count to ViewDataBinding, so no observable fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerViewBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerViewBinding(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
