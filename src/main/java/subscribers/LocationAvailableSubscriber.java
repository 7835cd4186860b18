/*
 * Emits a single Boolean telling whether a location can be had, then completes. It checks one
 * source only, in this order: the fused client's availability task if that client exists, else the
 * LocationManager's GPS and network providers, else a plain false. Each path calls onNext exactly
 * once before onComplete.
 */
package subscribers;

import android.annotation.SuppressLint;
import android.location.LocationManager;

import com.google.android.gms.location.LocationAvailability;

import common.rxlocation.RxLocationHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits whether a location can be had now: the fused provider's availability, else whether the
 * LocationManager has its GPS or network provider on; false without either.
 */
public final class LocationAvailableSubscriber implements ObservableOnSubscribe<Boolean> {
    private final RxLocationHelper helper;

    public LocationAvailableSubscriber(RxLocationHelper helper, int kind) {
        this.helper = helper;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void subscribe(final ObservableEmitter<Boolean> emitter) {
        // Only the first non-null client is consulted, so the LocationManager is not checked at
        // all when a fused client exists.
        if (helper.fusedLocationClient != null) {
            // Emission happens later, in the task's completion listener. A failed task or a null
            // result counts as unavailable rather than as an error.
            helper.fusedLocationClient.getLocationAvailability().addOnCompleteListener(task -> {
                LocationAvailability availability = task.isSuccessful() ? task.getResult() : null;
                emitter.onNext(availability != null && availability.isLocationAvailable());
                emitter.onComplete();
            });
        } else if (helper.locationManager != null) {
            // True if either provider is switched on. This reflects the provider settings, not
            // whether a fix has been obtained.
            emitter.onNext(helper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || helper.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            emitter.onComplete();
        } else {
            emitter.onNext(false);
            emitter.onComplete();
        }
    }
}
