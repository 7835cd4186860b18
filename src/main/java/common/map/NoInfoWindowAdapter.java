/*
 * Replaces a marker's default info window frame with a view inflated from a fixed layout, so every
 * tapped marker shows that layout instead of the standard bubble.
 */
package common.map;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import hko.CalleVo_v1_0.R;

public final class NoInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final LayoutInflater layoutInflater;

    public NoInfoWindowAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated with no parent, so a new view is built on each call.
        return layoutInflater.inflate(R.layout.no_info_window_layout, null, false);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The Maps API calls this only when getInfoWindow returns null, and getInfoWindow here
        // never returns null.
        return null;
    }
}
