/*
 * Looks up the favourite cities screen's pager, tab strip and back button once from the given
 * root, and keeps the root with them.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public final class FavouriteCitiesBinding {
    public final View root;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final View backButton;

    public FavouriteCitiesBinding(View root) {
        this.root = root;
        this.pager = root.findViewById(R.id.pager);
        this.tabs = root.findViewById(R.id.tabs);
        this.backButton = root.findViewById(R.id.back_button);
    }
}
