/*
 * Abstract data-binding holder that keeps fixed references to a layout's tab strip, its ViewPager2
 * and a subtitle container, all handed in once by the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
  public final TabLayout tabLayout;
  public final ViewPager2 indicator;
  public final LinearLayoutCompat subtitle;

  public BaseTabPagerBinding(DataBindingComponent dataBindingComponent, View root,
      LinearLayoutCompat subtitle, TabLayout tabLayout, ViewPager2 indicator) {
    // Zero is passed as the count of observable local fields, so the base binding tracks none.
    super(dataBindingComponent, root, 0);
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.indicator = indicator;
  }
}
