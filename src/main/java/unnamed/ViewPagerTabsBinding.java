package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Generated view binding for a layout with a tab strip above a pager. The fields are assigned
 * once, in the constructor.
 */
public abstract class ViewPagerTabsBinding extends BindingUtils {
    public static final int DEFAULT_ID;
    public final ConstraintLayout constraintRoot;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        // Binding ID 0 is also what the constructor passes to the base class.
        DEFAULT_ID = 0;
    }

    public ViewPagerTabsBinding(BindingComponent component, View view, ConstraintLayout constraintLayout, TabLayout tabLayout2, ViewPager2 viewPager2) {
        super(0, view, component);
        this.constraintRoot = constraintLayout;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }
}
