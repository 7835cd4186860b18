/*
 * Data binding class for a layout that holds an icon, a container, a tab layout and a ViewPager2.
 * The constructor hands the component and root view to ViewDataBinding and keeps the four child
 * views as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView iconView;
    public final RelativeLayout container;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    static {
        NO_FLAGS = 0;
    }

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, RelativeLayout container, TabLayout tabs, ViewPager2 pager) {
        // Passes the component, then the root view, then 0 as the last base argument.
        super(bindingComponent, root, 0);
        // The four views are stored exactly as passed in, with no null checks.
        this.iconView = iconView;
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }
}
