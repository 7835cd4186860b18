package actions;

import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.localweather.fragment.RadarFragment;
import hko.homepage_v3.management.adapter.LocationManageAdapter;

import io.reactivex.functions.Action;

import org.apache.commons.lang3.StringUtils;

/**
 * Action of two homepage screens; the kind picks the owner and the step:
 * 4 = RadarFragment: shows the download progress before a radar image is fetched;
 * 5 = LocationManageAdapter (io thread): loads the homepage locations and the selected station ids, and lists every
 *     location not selected.
 */
public final class ShowProgressAction implements Action {
    public final Object owner;
    public final int kind;

    public ShowProgressAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((RadarFragment) owner).doPreDownloadProcess();
                break;
            default: {
                LocationManageAdapter adapter = (LocationManageAdapter) owner;
                synchronized (adapter.lock) {
                    adapter.language = adapter.preferenceControl.getLanguage();
                    adapter.locationMap.clear();
                    adapter.locationMap.putAll(HomepageLocation.getMapInstance(adapter.activity));
                    adapter.selectedStationIds.clear();
                    for (String id : adapter.preferenceControl.getHomepageSelectedStationList(true)) {
                        if (StringUtils.isNotEmpty(id)) {
                            adapter.selectedStationIds.add(id);
                        }
                    }
                    adapter.resetDisplayedStations();
                }
                break;
            }
        }
    }
}
