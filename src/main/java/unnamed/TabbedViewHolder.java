/*
 * Abstract data-binding class for a layout that holds an image view, a tab layout and a
 * ViewPager2. All three are kept as final fields so subclasses and callers can reach them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedViewHolder extends ViewDataBinding {
	public static final int DEFAULT_MODE = 0;

	public final AppCompatImageView imageView;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;

	/**
	 * Passes 0 as the last base argument; the three views are stored as given.
	 */
	public TabbedViewHolder(DataBindingComponent component, View root, AppCompatImageView imageView, TabLayout tabLayout, ViewPager2 viewPager) {
		super(component, root, 0);
		this.imageView = imageView;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
