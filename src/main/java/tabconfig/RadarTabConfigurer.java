package tabconfig;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab titles of the homepage radar card: one tab per range, in the order of RadarAdapter's pages.
 */
public final class RadarTabConfigurer {
    public static final TabLayoutMediator.TabConfigurationStrategy configurator =
            (tab, position) -> tab.setText(position == 1 ? "128km" : position == 2 ? "256km" : "64km");

    private RadarTabConfigurer() {
    }
}
