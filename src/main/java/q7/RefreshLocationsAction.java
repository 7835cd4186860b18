/*
 * Rebuilds the adapter's location list and its matching item id list from the selected station
 * ids, in their order. Each id is looked up in the station map loaded from preferences.
 */
package q7;

import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vo.Station;
import hko.homepage_v3.common.model.Location;
import hko.homepage_v3.localweather.adapter.LocationAdapter;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;

/**
 * Rebuilds the adapter's locations from the selected station ids, in their order; ids of no known station are
 * skipped. The item ids follow the locations.
 */
public final class RefreshLocationsAction implements Action {
    public final LocationAdapter adapter;
    public final List<String> selectedLocations;

    public RefreshLocationsAction(LocationAdapter adapter, List<String> selectedLocations) {
        this.adapter = adapter;
        this.selectedLocations = selectedLocations;
    }

    @Override
    public void run() {
        HashMap<String, Station> stations = StationUtils.loadStationsAsMap(adapter.prefControl.getContext(), adapter.prefControl);
        // Both lists are cleared together and then filled in step, so the item id at each position
        // belongs to the location at that same position.
        adapter.locations.clear();
        adapter.itemIds.clear();
        // With null selections the adapter is left empty; an id that is missing from the map adds
        // neither a location nor an id.
        if (selectedLocations != null) {
            for (String id : selectedLocations) {
                Station station = stations.get(id);
                if (station != null) {
                    Location location = new Location(station);
                    adapter.locations.add(location);
                    adapter.itemIds.add(location.getItemId());
                }
            }
        }
    }
}
