package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the pager and tab views of a tabbed layout.
 */
public abstract class TabPagerBinding extends BindingUtils {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    /**
     * Defines position 0 as the default.
     */
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View view, ViewPager2 viewPager2,
            TabLayout tabLayout) {
        super(0, view, dataBindingComponent);
        this.pager = viewPager2;
        this.tabs = tabLayout;
    }
}
