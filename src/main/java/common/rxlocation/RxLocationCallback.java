/*
 * Receives fixes both from the fused provider, as a LocationCallback, and from LocationManager, as
 * a LocationListener, and feeds them into one ReplaySubject. Each update, whether null or not, is
 * wrapped in an RxLocation, emitted, and followed at once by completion. After that the subject
 * ignores later onNext calls, so only the first update ever reaches subscribers.
 */
package common.rxlocation;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import common.MyLog;

import io.reactivex.subjects.ReplaySubject;

public final class RxLocationCallback extends LocationCallback implements LocationListener {
    /**
     * The argument to create is a capacity hint, not a size bound. The subject still ends up
     * holding at most one item, because it completes after the first one, and a subscriber that
     * arrives late still receives that item.
     */
    public final ReplaySubject<RxLocation> subject = ReplaySubject.create(1);

    public ReplaySubject<RxLocation> getSubject() {
        return subject;
    }

    @Override
    public final void onLocationResult(@NonNull LocationResult locationResult) {
        // Only the newest location in the batch is forwarded.
        Location location = locationResult.getLastLocation();
        onLocationUpdated(location);
    }

    @Override
    public final void onLocationChanged(Location location) {
        onLocationUpdated(location);
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Do nothing.
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Do nothing.
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Do nothing.
    }

    /**
     * Location listener for all services as well as callback for FusedLocationService.
     */
    public void onLocationUpdated(@Nullable Location location) {
        // Every update path above funnels here, which makes this the one place where results are
        // emitted.
        try {
            MyLog log = new MyLog("RxLocation", RxLocationCallback.class, "onLocationUpdated");
            log.debug("Received location = " + location);
            RxLocation rxLocation;
            // A null fix still completes the subject, emitting an empty RxLocation so that
            // subscribers see "no location" instead of waiting.
            if (location == null)
                rxLocation = new RxLocation();
            else
                rxLocation = new RxLocation(location, true);

            subject.onNext(rxLocation);
            subject.onComplete();
        } catch (Exception e) {
            MyLog.d("MY_OB_DEBUG", "", e);
        }
    }
}
