package radarmappers;

import hko.homepage_v3.localweather.fragment.RadarCardFragment;

import io.reactivex.functions.Function;

/**
 * Mapper of the radar pager's width (kind 1): the radar images are square, so each page is as high as the pager
 * is wide.
 */
public final class RadarWidthMapper implements Function<Integer, Integer> {
    public final RadarCardFragment fragment;
    public final int kind;

    public RadarWidthMapper(RadarCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Integer apply(Integer value) {
        return value;
    }
}
