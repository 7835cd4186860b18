package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class BaseContainerBinding extends BaseViewHolder
{
    /**
     * Mode passed to the base binding; always 0.
     */
    public static final int DEFAULT_MODE;
    public final FragmentContainerView container;
    public BaseContainerBinding(final BindingComponent component, final View view, final FragmentContainerView container) {
        super(0, view, component);
        this.container = container;
    }
    
    static {
        DEFAULT_MODE = 0;
    }
}
