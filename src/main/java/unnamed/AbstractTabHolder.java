package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hko.component.CustomTabLayout;

public abstract class AbstractTabHolder extends ViewDataBinding {
	public static final int INDEX_NONE = 0;
	public final CustomTabLayout tabLayout;

	/**
	 * Passes the root view and 0 up to ViewDataBinding; tabLayout is fixed once set here.
	 */
	public AbstractTabHolder(DataBindingComponent bindingComponent, View rootView, CustomTabLayout tabLayout) {
		super(bindingComponent, rootView, 0);
		this.tabLayout = tabLayout;
	}
}
