/*
 * Runs in the background to send a location-specific heavy rain alert notification built from the
 * data_content input. If fine location permission is granted and auto positioning is on, it blocks
 * for a current fix; LocationUtils.getValidHKLatLng then picks the location actually used. The
 * same data and location feed both the notification builder and the notification object passed to
 * send. Dependencies come in through the constructor, and the work reports success on every path,
 * failures included.
 */
package hko.rainfallnowcast;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.location.utils.LocationUtils;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.notification.builder.LocspcHeavyRainAlertNotificationBuilder;
import hko.vo.notification.LocspcHeavyRainAlertNotification;

import java.util.concurrent.TimeUnit;

public final class LocspcHeavyRainAlertPositioningWorker extends Worker {
    public final PreferenceControl settings;
    public final LocalResourceReader appConfig;
    public final RxLocationHelper locationRepository;

    @Override
    public final Result doWork() {
        String dataContent;

        try {
            Context context = getApplicationContext();
            dataContent = getInputData().getString("data_content");
            // Missing input means nothing is sent, yet the work still ends as a success.
            if (dataContent != null) {
                LatLng here = null;
                boolean hasLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (hasLocationPermission && settings.isAutoPosition()) {
                    // Resolve the current location, blocking the worker thread until it is
                    // available.
                    RxLocationRequest request = new RxLocationRequest.Builder().setAuto(false).build();
                    // blockingFirst holds the worker thread until the first location is emitted,
                    // with one minute passed to getRxLocation; an error here is caught below and
                    // then no notification is sent.
                    RxLocation rxLocation = this.locationRepository.getRxLocation(request, 1L, TimeUnit.MINUTES).blockingFirst();
                    here = LocationUtils.locationToLatLng(rxLocation.getLocation());
                }
                // Without permission or with auto positioning off it falls back to the last stored
                // location, which may be stale.
                here = LocationUtils.getValidHKLatLng(settings, here);
                LocspcHeavyRainAlertNotificationBuilder notificationFactory = new LocspcHeavyRainAlertNotificationBuilder(context, settings, appConfig, dataContent, here);
                notificationFactory.send(new LocspcHeavyRainAlertNotification(context, dataContent, here), true);
            }
        } catch (Exception e) {
        }
        // Every outcome, including swallowed exceptions, returns success, so WorkManager does not
        // retry this work.
        return Result.success();
    }

    public LocspcHeavyRainAlertPositioningWorker(Context context, WorkerParameters params, PreferenceControl settings, LocalResourceReader appConfig, RxLocationHelper locationRepository) {
        super(context, params);
        this.settings = settings;
        this.appConfig = appConfig;
        this.locationRepository = locationRepository;
    }
}
