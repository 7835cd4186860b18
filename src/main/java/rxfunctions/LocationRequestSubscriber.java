package rxfunctions;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;

import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationCallback;
import common.rxlocation.RxLocationHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for one current location: from the fused provider (balanced power for automatic requests,
 * high accuracy when the user asked), else from the network or GPS provider of the
 * LocationManager. Emits it as an RxLocation (empty when none came) and completes. The pending
 * request is kept in the helper so stopLocationUpdate can cancel it.
 */
public final class LocationRequestSubscriber implements ObservableOnSubscribe<RxLocation> {
    private final RxLocationHelper helper;
    private final Boolean isAuto;

    public LocationRequestSubscriber(RxLocationHelper helper, Boolean isAuto) {
        this.helper = helper;
        this.isAuto = isAuto;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void subscribe(final ObservableEmitter<RxLocation> emitter) {
        if (helper.fusedLocationClient != null) {
            CancellationTokenSource cancellationSource = new CancellationTokenSource();
            synchronized (helper.cancellationSources) {
                helper.cancellationSources.add(cancellationSource);
            }
            int priority = Boolean.FALSE.equals(isAuto) ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
            helper.fusedLocationClient.getCurrentLocation(priority, cancellationSource.getToken())
                    .addOnCompleteListener(task -> {
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        emitter.onNext(location != null ? new RxLocation(location, true) : new RxLocation());
                        emitter.onComplete();
                    });
        } else if (helper.locationManager != null) {
            RxLocationCallback callback = new RxLocationCallback();
            synchronized (helper.callbacks) {
                helper.callbacks.add(callback);
            }
            callback.getSubject().subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
            String provider = helper.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            helper.locationManager.requestSingleUpdate(provider, callback, Looper.getMainLooper());
        } else {
            emitter.onNext(new RxLocation());
            emitter.onComplete();
        }
    }
}
