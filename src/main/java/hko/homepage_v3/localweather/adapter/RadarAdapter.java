/*
 * Supplies a ViewPager2 with three radar range pages, 64km, 128km and 256km, each built as a
 * RadarFragment whose arguments carry the range tag and one radar index shared by all pages. The
 * list starts empty, so update must fill it before the pager asks for pages. createFragment then
 * reads it by position. getPosition and getPositionTag translate between tags and positions in the
 * same order update adds items.
 */
package hko.homepage_v3.localweather.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.homepage_v3.localweather.fragment.RadarFragment;

import java.util.ArrayList;
import java.util.List;

public class RadarAdapter extends FragmentStateAdapter {

    /**
     * Holds the pages in display order. Position n here is the page the pager shows at n.
     */
    public final List<RadarItem> items;

    public static class RadarItem {
        public final String tag;
        public final int radarIndex;

        public RadarItem(String tag, int radarIndex) {
            this.tag = tag;
            this.radarIndex = radarIndex;
        }
    }

    public RadarAdapter(@NonNull Fragment fragment) {
        super(fragment);
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RadarItem item = items.get(position);
        Fragment fragment = new RadarFragment();
        fragment.setArguments(
                RadarFragment.getBundle(
                        item.tag,
                        item.radarIndex
                )
        );
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null or unknown tag falls back to page 0, the 64km page.
     */
    public int getPosition(@Nullable String tag) {
        if ("128km".equals(tag))
            return 1;
        else if ("256km".equals(tag))
            return 2;
        else
            return 0;
    }

    @NonNull
    public String getPositionTag(int position) {
        // Any position other than 1 or 2, including a negative one, maps back to "64km".
        if (position == 1)
            return "128km";
        else if (position == 2)
            return "256km";
        else
            return "64km";
    }

    /**
     * Rebuilds all three pages with the given radar index, in the order 64km, 128km, 256km.
     */
    public void update(int radarIndex) {
        items.clear();
        items.add(new RadarItem("64km", radarIndex));
        items.add(new RadarItem("128km", radarIndex));
        items.add(new RadarItem("256km", radarIndex));
    }
}
