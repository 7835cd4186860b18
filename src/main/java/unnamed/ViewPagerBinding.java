package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends BindingUtils {
    /**
     * No observable fields; the binding only exposes the pager view.
     */
    public static final int emptyIndex = 0;
    public final ViewPager2 viewPager;

    public ViewPagerBinding(BindingComponent bindingComponent, View root, ViewPager2 viewPager) {
        super(0, root, bindingComponent);
        this.viewPager = viewPager;
    }
}
