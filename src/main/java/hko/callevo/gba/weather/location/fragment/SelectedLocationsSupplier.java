package hko.callevo.gba.weather.location.fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBASelectedLocation;
import hko.callevo.gba.weather.model.GBASelectedLocations;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.GbaPageLocator;

/**
 * The page locations of the user's saved GBA selection ("gba_selected_location_list"), in the saved order.
 */
public final class SelectedLocationsSupplier implements Callable<ObservableSource<List<GBAPageLocation>>> {

    public final LocationContainerFragment fragment;

    public SelectedLocationsSupplier(LocationContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ObservableSource<List<GBAPageLocation>> call() {
        List<GBAPageLocation> locations = new ArrayList<>();
        GbaPageLocator pageLocator = (GbaPageLocator) fragment.viewModel.pageLocator.getValue();
        // When no page locator is set yet, an empty list is emitted.
        if (pageLocator != null) {
            // Codes with no page location in the page locator are skipped, so the result can
            // hold fewer entries than the saved selection.
            List<GBASelectedLocation> selectedLocations = GBASelectedLocations.create(fragment.prefControl.mainPreferences.getString("gba_selected_location_list", "")).getLocations();
            for (GBASelectedLocation selected : selectedLocations) {
                GBAPageLocation location = pageLocator.getPageLocation(selected.getCode(), false);
                if (location != null) {
                    locations.add(location);
                }
            }
            selectedLocations.clear();
        }
        return Observable.just(locations);
    }
}
