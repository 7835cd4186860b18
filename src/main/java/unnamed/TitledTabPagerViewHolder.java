/*
 * Abstract binding base that holds a title text view, a TabLayout and a ViewPager2. The superclass
 * always receives 0 and the root view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TitledTabPagerViewHolder extends kx4 {
    public static final int DEFAULT_ID;

    public final AppCompatTextView textView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    static {
        DEFAULT_ID = 0;
    }

    public TitledTabPagerViewHolder(ce0 component, View view0, AppCompatTextView textView0, ViewPager2 viewPager20, TabLayout tabLayout0) {
        // The constructor takes the pager before the tab layout, the reverse of the field order,
        // so callers must match this parameter order.
        super(0, view0, component);
        this.textView = textView0;
        this.tabLayout = tabLayout0;
        this.viewPager = viewPager20;
    }
}
