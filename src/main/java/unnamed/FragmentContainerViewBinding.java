package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerViewBinding extends BindingUtils {
    /**
     * No bound variables, so index 0 is the only slot.
     */
    public static final int emptyIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerViewBinding(BindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer) {
        // Passes 0 as the count of observable local fields.
        super(0, root, bindingComponent);
        this.fragmentContainer = fragmentContainer;
    }
}
