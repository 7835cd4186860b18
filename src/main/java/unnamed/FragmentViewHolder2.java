package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binding holder exposing one fragment container; passes 0 as the first base argument.
 */
public abstract class FragmentViewHolder2 extends BaseViewHolder {
	public static final int FLAG = 0;

	public final FragmentContainerView container;

	public FragmentViewHolder2(DataBindingComponent component, View root, FragmentContainerView container) {
		super(0, root, component);
		this.container = container;
	}
}
