/*
 * Lets a single-method lambda configure tabs for a TabLayoutMediator, whose onConfigureTab calls
 * are passed on to onSelect.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface OnSelectListener extends TabLayoutMediator.TabConfigurationStrategy {
    void onSelect(TabLayout.Tab tabItem, int i);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        onSelect(tab, position);
    }
}
