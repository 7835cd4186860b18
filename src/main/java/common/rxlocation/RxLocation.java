/*
 * Wraps an Android Location together with a flag that tells a fix from an active request apart
 * from a cached last-known one. The empty constructor leaves location null, and the helpers in
 * this package emit that form to mean no location. isValid and getLatLng both test that null.
 */
package common.rxlocation;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class RxLocation {
    public Location location;
    public boolean fromRequest;

    public RxLocation() {
        // Do nothing.
    }

    public RxLocation(@NonNull Location location, boolean fromRequest) {
        this.location = location;
        this.fromRequest = fromRequest;
    }

    /**
     * @return LatLng of current location.
     */
    public @Nullable LatLng getLatLng() {
        // Returns null instead of throwing when no Location is held, so callers must check the
        // result.
        if (location != null)
            return new LatLng(location.getLatitude(), location.getLongitude());
        else
            return null;
    }

    /**
     * @return Current location.
     */
    public @Nullable Location getLocation() {
        return location;
    }

    public boolean isFromRequest() {
        return fromRequest;
    }

    public boolean isValid() {
        return location != null;
    }

    public void setFromRequest(boolean fromRequest) {
        this.fromRequest = fromRequest;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return String.format("location=%s, isFromRequest=%b", location, fromRequest);
    }
}
