package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBinding extends ViewDataBinding {
    /**
     * No observable fields; the binding only exposes the pager view.
     */
    public static final int emptyIndex = 0;
    public final ViewPager2 viewPager;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
    }
}
