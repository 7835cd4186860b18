package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Sets up the radar pager's pages and restores the last-read page once.
 */
public final class RadarPageSetup implements Transformer2, Consumer3 {
    public final RadarPageHost host;

    public RadarPageSetup(RadarPageHost host) {
        this.host = host;
    }

    @Override
    public void accept(Object value) {
        RadarPageHost pageHost = this.host;
        pageHost.pageAdapter.refresh();
        Boolean shown = (Boolean) pageHost.viewModel.radarShown.getValue();
        // Once radarShown is true the saved page is not applied again, so later refreshes keep the
        // user's current page.
        if (shown != null) {
            if (shown) {
                return;
            }
        }

        ViewPager2 pager = pageHost.binding.viewPager;
        String lastReadKey = "homepage_radar_last_read";
        String lastRead = pageHost.preferences.store.getString(lastReadKey, "");
        int index;
        // The indices match the order apply adds items: 64 at 0, 128 at 1, 256 at 2. Any other
        // stored value, or none at all, selects page 0.
        if ("radar_128_3km".equals(lastRead)) {
            index = 1;
        } else {
            if ("radar_256_3km".equals(lastRead)) {
                index = 2;
            } else {
                index = 0;
            }
        }

        pager.setCurrentItem(index);
        // Marks the restore as done in the view model, so it survives re-creation of the view.
        pageHost.viewModel.radarShown.setValue(Boolean.TRUE);
    }

    @Override
    public Object apply(Object value) {
        // Rebuilds the adapter's list as three fixed radar products, each paired with the given
        // integer, and passes the integer on unchanged.
        Integer integer = (Integer) value;
        RadarPageHost hostView = this.host;
        PageFragmentAdapter adapter = hostView.pageAdapter;
        String fc64 = "radar_064_3km";
        String fc128 = "radar_128_3km";
        String fc256 = "radar_256_3km";
        int productSize = integer;
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        items.add(new NamedIndex(fc64, productSize));
        items.add(new NamedIndex(fc128, productSize));
        items.add(new NamedIndex(fc256, productSize));
        return integer;
    }
}
