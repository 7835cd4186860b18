package com.appolica.interactiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the interactive-info-window library (not served): a fragment shown over the map
 * at a position, moved up by the marker's offset.
 */
public class InfoWindow {
    public final LatLng position;
    public final MarkerSpecification markerSpec;
    public final Fragment windowFragment;

    public InfoWindow(LatLng position, MarkerSpecification markerSpec, Fragment windowFragment) {
        this.position = position;
        this.markerSpec = markerSpec;
        this.windowFragment = windowFragment;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerSpecification getMarkerSpec() {
        return markerSpec;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }

    public static class MarkerSpecification {
        public final int offsetX;
        public final int offsetY;

        public MarkerSpecification(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
