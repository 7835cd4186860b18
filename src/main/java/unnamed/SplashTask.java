/*
 * Decides whether the splash screen waits for a location fix. With automatic positioning on,
 * either location permission granted and the location service enabled, it shows an in-progress
 * toast and returns an observable asking the provider for one high-accuracy fix with a 15-second
 * limit; in every other case it returns an observable of true.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import common.CommonLogic;
import common.rxlocation.RxLocationRequest;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The splash screen's location step (kind 11): positions once when the setting, the permission
 * and the location service are all on; otherwise true is emitted straight away.
 */
public final class SplashTask implements Callable<ObservableSource<Boolean>> {
    public final calleVo_app_SplashScreen splash;
    public final int kind;

    public SplashTask(calleVo_app_SplashScreen splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public final ObservableSource<Boolean> call() {
        // Either coarse or fine permission is enough, so a user who granted only coarse still
        // positions.
        boolean hasPermission = ContextCompat.checkSelfPermission(splash, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(splash, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (splash.preferenceControl.isAutoPosition() && hasPermission && CommonLogic.isLocationEnabled(splash)) {
            // Cancels any toast still showing so they do not stack.
            Toast toast = splash.toast;
            if (toast != null) {
                toast.cancel();
            }
            splash.toast = Toast.makeText(splash, splash.localResReader.getResString("homepage_location_service_ongoing_"), Toast.LENGTH_SHORT);
            splash.toast.show();
            RxLocationRequest request = new RxLocationRequest.Builder().setAuto(true).build();
            request.setPriority(RxLocationRequest.PRIORITY_HIGH_ACCURACY);
            // The fix itself is dropped; each location emitted is mapped to true, so callers learn
            // only that positioning finished.
            return splash.locationProvider.getMyLocation(request, 15, TimeUnit.SECONDS).map(location -> Boolean.TRUE);
        }
        return Observable.just(true);
    }
}
