/*
 * Data-binding base for a layout holding an action button, a tab strip and a ViewPager2. The
 * constructor takes the already inflated views and stores them in final fields, so subclasses and
 * callers reach them directly without looking them up again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerViewHolder2
		extends ViewDataBinding {

	public static final int NONE = 0;

	public final AppCompatImageButton actionButton;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;

	public TabPagerViewHolder2(
			DataBindingComponent component,
			View view,
			AppCompatImageButton actionButton,
			TabLayout tabLayout,
			ViewPager2 viewPager) {
		// Passes NONE, which is 0, as the last superclass constructor argument.
		super(component, view, NONE);
		this.actionButton = actionButton;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
