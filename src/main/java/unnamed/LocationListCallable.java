/*
 * Callable for a LocspcWeatherFragment whose result depends on type. Type 1 builds a
 * GbaPageLocator from the fragment's context. Type 0, and any other value, parses the saved
 * gba_selected_location_list preference with GBASelectedLocations.create and returns its
 * locations.
 */
package unnamed;

import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.GBASelectedLocations;

import java.util.concurrent.Callable;

public final class LocationListCallable implements Callable {
  public final LocspcWeatherFragment fragment;
  public final int type;

  public LocationListCallable(LocspcWeatherFragment fragment, int type) {

    this.type = type;
      this.fragment = fragment;
  }

    public Object call() {
        switch (this.type) {
            case 0:
                return GBASelectedLocations.create(fragment.prefControl.mainPreferences.getString("gba_selected_location_list", "")).getLocations();
            case 1:
                return new GbaPageLocator(fragment.context);
            // Repeats case 0, so unknown types behave like type 0.
            default:
                return GBASelectedLocations.create(fragment.prefControl.mainPreferences.getString("gba_selected_location_list", "")).getLocations();

        }
    }
}
