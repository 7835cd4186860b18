/*
 * Keeps one GBA location page's selected location in step with the page location list. On each
 * change it takes the entry at the page's bundlePos and sets it on the page's view model.
 */
package unnamed;

import androidx.lifecycle.Observer;

import hko.callevo.gba.weather.model.GBAPageLocation;

import java.util.List;

/**
 * A GBA location page follows the page location list: the entry at its position becomes its location.
 */
public final class PagePositionObserver implements Observer<Object> {
    public final GbaLocationPageFragment page;

    public PagePositionObserver(GbaLocationPageFragment page) {
        this.page = page;
    }

    @Override
    public void onChanged(Object val) {
        List locations = (List) val;
        if (locations != null && page.bundlePos >= 0 && page.bundlePos < locations.size()) {
            GBAPageLocation location = (GBAPageLocation) locations.get(page.bundlePos);
            GBAPageLocation current = (GBAPageLocation) page.gbaLocationViewModel.selectedLocation.getValue();
            // Only a non-null location that differs from the current one is set, so equal updates
            // do not notify selectedLocation's observers again.
            if (location != null && (current == null || !current.equals(location))) {
                page.gbaLocationViewModel.selectedLocation.setValue(location);
            }
        }
    }
}
