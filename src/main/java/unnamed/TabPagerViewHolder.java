/*
 * Abstract data binding that holds one layout's left and right arrow image views, a TabLayout and
 * a ViewPager2; subclasses pass the views in through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerViewHolder extends ViewDataBinding {
    public static final int VIEW_TYPE = 0;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerViewHolder(DataBindingComponent component, View root,
                              AppCompatImageView leftArrow, AppCompatImageView rightArrow,
                              TabLayout tabLayout, ViewPager2 viewPager) {
        // The trailing 0 tells ViewDataBinding that this binding tracks no observable local
        // fields.
        super(component, root, 0);
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
