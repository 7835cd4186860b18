package base;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.localweather.fragment.RadarFragment;
import hko.vo.Path;

import io.reactivex.functions.Action;

/**
 * Downloads the radar thumbnail of the page's range (64, 128 or 256 km) into its cache file and records the
 * download in the radar view model, so later loads read the cache.
 */
public final class RadarFileWriter implements Action {
    public final RadarFragment fragment;
    public final Path target;

    public RadarFileWriter(RadarFragment fragment, Path target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void run() {
        int link;
        switch (fragment.radarType) {
            case "64km":
                link = R.string.mainApp_radar_064_3km_thumbnail_link;
                break;
            case "128km":
                link = R.string.mainApp_radar_128_3km_thumbnail_link;
                break;
            default:
                link = R.string.mainApp_radar_256_3km_thumbnail_link;
                break;
        }
        fragment.downloadData.downloadImg(fragment.context.getString(link), target);
        fragment.radarViewModel.update(fragment.radarType, System.currentTimeMillis());
    }
}
