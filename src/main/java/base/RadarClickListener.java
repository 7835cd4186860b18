/*
 * Maps the fragment's radar range to an animation key and starts RadarAnimationActivity with that
 * key from the fragment's context.
 */
package base;

import android.view.View;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.homepage_v3.localweather.fragment.RadarFragment;

/**
 * Click on a radar page: opens the radar animation of the page's range.
 */
public final class RadarClickListener implements View.OnClickListener {
    public final RadarFragment fragment;

    public RadarClickListener(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String key;
        // Only 64km and 128km are matched by name. Any other value, including 256km, takes the 256
        // km key, and a null radarType throws a NullPointerException.
        switch (fragment.radarType) {
            case "64km":
                key = "radar_064_3km";
                break;
            case "128km":
                key = "radar_128_3km";
                break;
            default:
                key = "radar_256_3km";
                break;
        }
        fragment.startActivity(RadarAnimationActivity.createIntent(fragment.requireContext(), key));
    }
}
