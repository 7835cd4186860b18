package hko.my_weather_observation.home.map.fragment;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import common.rx.RxBiComplexItem;

import hko.vo.Required3;

import io.reactivex.functions.Consumer;

/**
 * MapFragment's consumer of thumbnail taps in a photo pager window: opens the media pager of the
 * same place at the tapped page.
 */
public final class ThumbnailClickConsumer implements Consumer<RxBiComplexItem<Integer, LatLng>> {
    public final MapFragment fragment;

    public ThumbnailClickConsumer(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(RxBiComplexItem<Integer, LatLng> item) {
        LatLng latLng = item.getItem2();
        Bundle args = new Bundle();
        args.putDouble(WxPageViewerFragment.BUNDLE_LAT, latLng.latitude);
        args.putDouble(WxPageViewerFragment.BUNDLE_LNG, latLng.longitude);
        args.putString(WxPageViewerFragment.BUNDLE_KEY, WxPageViewerFragment.MEDIA_PAGE_VIEWER);
        args.putInt(WxPageViewerFragment.BUNDLE_POSITION, item.getItem1());
        fragment.viewModel.getCreateInfoWindow().setValue(new Required3<>(latLng, args, true));
    }
}
