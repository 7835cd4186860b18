package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout holding an icon, a tab strip and a pager inside a relative container.
 */
public abstract class TabbedPagerBinding extends BindingBase {
    public static final int NO_FLAGS;
    public final AppCompatImageView iconView;
    public final RelativeLayout container;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    static {
        NO_FLAGS = 0;
    }

    public TabbedPagerBinding(BindingComponent bindingComponent, View root, AppCompatImageView iconView, RelativeLayout container, TabLayout tabs, ViewPager2 pager) {
        // Passes 0 as the first base argument, then the root view and component.
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }
}
