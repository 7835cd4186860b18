/*
 * Forwards location updates to an optional CompositeDelegate, reading the callback under this
 * listener's lock. A single update goes straight through; a batch forwards only its first non-null
 * location. Provider and status events are ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class LocationUpdateListener implements LocationListener {
    /**
     * Set by the owner; while it is null, updates are dropped.
     */
    public CompositeDelegate callback;

    @Override
    public final void onLocationChanged(Location location) {
        // Delivery happens while the lock is held, so any code synchronizing on this listener
        // waits until delivery returns.
        synchronized (this) {
            CompositeDelegate callback = this.callback;
            if (callback != null) {
                callback.onLocationUpdated(location);
            }
        }
    }

    @Override
    public final void onLocationChanged(List locations) {
        Location location = null;
        Iterator iterator = locations.iterator();

        // Use the first non-null location in the batch
        while (iterator.hasNext()) {
            Location each = (Location) iterator.next();
            if (each != null) {
                location = each;
                break;
            }
        }

        // A batch that is empty or holds only nulls forwards nothing and takes no lock.
        if (location != null) {
            synchronized (this) {
                CompositeDelegate callback = this.callback;
                if (callback != null) {
                    callback.onLocationUpdated(location);
                }
            }

        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
