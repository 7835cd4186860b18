package hko.my_weather_observation.home.map.fragment;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.HKOMapActivity;

/**
 * MapFragment's observer of the map type index (passed on once the map is ready): shows the map in
 * that type.
 */
public final class MapTypeObserver implements Observer<Integer> {
    public final MapFragment fragment;

    public MapTypeObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer index) {
        if (index != null && fragment.map != null) {
            fragment.map.setMapType(HKOMapActivity.MAP_TYPE_LIST[index]);
        }
    }
}
