/*
 * Base data binding for a screen with a tab bar above a pager, exposing both views.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerHolder extends ViewDataBinding {

    public static final int NONE = 0;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerHolder(DataBindingComponent component, View view, ViewPager2 viewPager, TabLayout tabLayout) {
        // NONE tells the parent there are no observed local fields.
        super(component, view, NONE);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
