/*
 * Runs one of five reactions on a WeatherMapFragment3 when a value arrives, picked by the action
 * code fixed at construction: 0 moves and 1 animates the map camera to a LatLng, 2 passes a
 * Boolean to updateBaseMarker, 3 opens the link stored under "osm_copyright_link", and any other
 * code opens the one under "lands_terms_and_conditions_of_use_link".
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class MapEventHandler implements u80 {
    /**
     * Selects the branch in accept; the value passed there must be a LatLng for 0 and 1 and a
     * Boolean otherwise, or the cast throws ClassCastException.
     */
    public final int action;
    public final WeatherMapFragment3 owner;

    public MapEventHandler(WeatherMapFragment3 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        int action = this.action;
        WeatherMapFragment3 owner = this.owner;

        switch (action) {
            case 0:
                LatLng latLng = (LatLng) value;
                try {
                    MapLayerManager mapController = owner.mapController;
                    // When mapController is null the move is skipped, not queued, and any
                    // exception from building or applying the camera update is swallowed.
                    if (mapController != null) {
                        mapController.moveCamera(gl4.v(latLng));
                    }
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            case 1:
                LatLng pushLatLng = (LatLng) value;
                try {
                    MapLayerManager presenter = owner.mapController;
                    if (presenter != null) {
                        presenter.animateCamera(new nw(pushLatLng, -1.0));
                    }
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            case 2:
                Boolean languageCode = (Boolean) value;
                owner.updateBaseMarker(languageCode);
                break;

            case 3:
                Boolean clonedBoolean = (Boolean) value;
                LatLng HONG_KONG_CENTER = WeatherMapFragment3.HONG_KONG_CENTER;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(owner.prefs.store.readString("osm_copyright_link")));
                    // The intent is handed to owner.x0 inside the try, so an exception from
                    // reading the stored link, parsing it or from x0 is swallowed and the tap does
                    // nothing.
                    owner.x0(intent);
                } catch (Exception e) {
                    // Ignored exception
                }
                break;

            default:
                Boolean termsFound = (Boolean) value;
                LatLng NONEXISTENT_CENTER = WeatherMapFragment3.HONG_KONG_CENTER;
                try {
                    Intent termsIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse(owner.prefs.store.readString("lands_terms_and_conditions_of_use_link")));
                    owner.x0(termsIntent);
                } catch (Exception e) {
                    // Ignored exception
                }
                break;
        }
    }
}
