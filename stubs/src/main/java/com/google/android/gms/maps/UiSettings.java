// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

/** The map's controls and gestures: the stand-in draws no controls and pans on drag, so the settings are kept by no one. */
public final class UiSettings {
    UiSettings() {}

    public void setAllGesturesEnabled(boolean enabled) {}
    public void setCompassEnabled(boolean enabled) {}
    public void setMapToolbarEnabled(boolean enabled) {}
    public void setRotateGesturesEnabled(boolean enabled) {}
    public void setScrollGesturesEnabled(boolean enabled) {}
    public void setTiltGesturesEnabled(boolean enabled) {}
    public void setZoomControlsEnabled(boolean enabled) {}
    public void setZoomGesturesEnabled(boolean enabled) {}
}
