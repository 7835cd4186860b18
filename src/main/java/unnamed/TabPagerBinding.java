/*
 * Binding that exposes a layout's ViewPager2 and TabLayout; DEFAULT_POSITION is fixed at 0 in the
 * static initializer.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public TabPagerBinding(Object dataBindingComponent, View view, ViewPager2 pager,
            TabLayout tabs) {
        // The 0 is forwarded to ViewDataBinding as is.
        super(dataBindingComponent, view, 0);
        this.pager = pager;
        this.tabs = tabs;
    }
}
