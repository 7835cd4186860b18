/*
 * Abstract data-binding class holding the root ConstraintLayout, a TabLayout and a ViewPager2 of
 * one layout. The generated subclass supplies them through the constructor; the zero passed to the
 * superclass means no observable fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ConstraintLayout constraintRoot;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        DEFAULT_ID = 0;
    }

    public ViewPagerTabsBinding(DataBindingComponent component, View view, ConstraintLayout constraintRoot, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, view, 0);
        this.constraintRoot = constraintRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
