package hko.rainfallnowcast;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;

import unnamed.HeavyRainAlerts;
import unnamed.LastLocationProvider;
import unnamed.LocalizedStrings;
import unnamed.LocationProvider;
import unnamed.NotificationFactory;
import unnamed.Option;
import unnamed.SettingsStore;
import unnamed.g24;
import unnamed.m9;
import unnamed.vc2;

/**
 * Background job that builds and posts a heavy rain alert for the device's position from the
 * "data_content" input.
 */
public final class LocspcHeavyRainAlertPositioningWorker extends Worker {
    public final SettingsStore settings;
    public final LocalizedStrings appConfig;
    public final LocationProvider locationRepository;
    public final LastLocationProvider locationProvider;

    @Override
    public final vc2 d() {
        SettingsStore settings = this.settings;
        String dataContent;

        try {
            Context context = this.a;
            dataContent = b.b.a("data_content");
            // With no input data the job posts nothing.
            if (dataContent != null) {
                MyLocation myl;
                boolean hasLocationPermission = settings.hasLocationPermission();
                if (hasLocationPermission) {
                    // Resolve the current location, blocking until it is available.
                    Option option = new Option();
                    // b() blocks the worker thread until a location arrives; the cast assumes the
                    // result is an MyHKLocation.
                    myl = (MyHKLocation) this.locationRepository.getCurrentLocation(option).m(g24.b).h(m9.a()).b();
                } else {
                    // Without permission it falls back to the last stored location, which may be
                    // stale.
                    myl = this.locationProvider.getLastLocation();
                }
                LocalizedStrings appConfig = this.appConfig;
                NotificationFactory notificationFactory = new NotificationFactory(context, settings, appConfig, 2);
                // If myl is null this throws, and the catch below drops the alert without notice.
                notificationFactory.post(HeavyRainAlerts.buildNotification(context, settings, appConfig, dataContent, myl.getLatLng()));
            }
        } catch (Exception e) {
        }
        return vc2.b();
    }

    public LocspcHeavyRainAlertPositioningWorker(Context context, WorkerParameters params, SettingsStore settings, LocalizedStrings appConfig, LocationProvider locationRepository, LastLocationProvider locationProvider) {
        super(context, params);
        this.settings = settings;
        this.appConfig = appConfig;
        this.locationRepository = locationRepository;
        this.locationProvider = locationProvider;
    }
}
