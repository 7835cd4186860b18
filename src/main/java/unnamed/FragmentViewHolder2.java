package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding holder exposing one fragment container; passes 0 as the last base argument.
 */
public abstract class FragmentViewHolder2 extends ViewDataBinding {
	public static final int FLAG = 0;

	public final FragmentContainerView container;

	public FragmentViewHolder2(DataBindingComponent component, View root, FragmentContainerView container) {
		super(component, root, 0);
		this.container = container;
	}
}
