package gridobservers;

import hko.homepage_v3.localweather.fragment.RadarCardFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of the radar page height (kind 1): rebuilds the radar pages with it and returns to the range last
 * viewed.
 */
public final class RadarHeightConsumer implements Consumer<Integer> {
    public final RadarCardFragment fragment;
    public final int kind;

    public RadarHeightConsumer(RadarCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Integer value) {
        fragment.adapter.update(value);
        fragment.adapter.notifyDataSetChanged();
        fragment.binding.viewPager.setCurrentItem(fragment.adapter.getPosition(fragment.prefControl.getHomepageRadarLastRead()), false);
    }
}
