package unnamed;

import android.view.View;

import hko.component.CustomTabLayout;

public abstract class AbstractTabHolder extends kx4 {
	public static final int INDEX_NONE = 0;
	public final CustomTabLayout tabLayout;

	/**
	 * Passes 0 and the root view up to kx4; tabLayout is fixed once set here.
	 */
	public AbstractTabHolder(ce0 bindingComponent, View rootView, CustomTabLayout tabLayout) {
		super(0, rootView, bindingComponent);
		this.tabLayout = tabLayout;
	}
}
