package hko.CalleVo_v1_0;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

import callback.IndexedCallback;

import appcomponent.ApplicationComponent;

import collect.ReadOnlyMap;

public final class CalleVoApplication extends Application
        implements work.WorkConfigurationOwner, component.ComponentProvider {

    /*
     * Constants
     * */
    public static final int DEFAULT_VALUE = 0;

    /*
     * Instance properties
     * */
    public workfactory.MappedWorkerFactory workManager;
    public boolean initialized = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The installer flag is checked first so a second attach does not install again.
        if (!multidex.MultiDexInstaller.installed) {
            ApplicationInfo info = null;
            try {
                // A failure to read application info only skips installation; any exception from
                // the install itself is rethrown with its message.
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // application info may not be available yet
                }
                // Without application info there is no source or data directory to hand to the
                // installer, so nothing is installed.
                if (info != null) {
                    multidex.MultiDexInstaller.install(
                            this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                throw new RuntimeException(
                        "MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    /*
     * ComponentProvider's properties and methods.
     * */
    public final componentmanager.ComponentManager
            lazyComponent = new componentmanager.ComponentManager(new dispatch.SwitchingSupplier(this, 15));

    @Override
    public final Object component() {
        // The component is created lazily by the manager on first request, not in this class.
        return lazyComponent.component();
    }

    public final void initializeWorkManager() {
        // The flag makes the factory build happen only once, while super.onCreate still runs on
        // every call.
        if (!initialized) {
            initialized = true;

            //생성한 예약 클래스들을 WorkManager에 등록하기 위한 Configuration 초기화
            SingletonComponentImpl serviceComponent =
                    (SingletonComponentImpl) ((ApplicationComponent) lazyComponent.component());
            // Keys are fully qualified worker class names; each must match the worker class
            // exactly, or the factory finds no provider for it.
            ReadOnlyMap configuration =
                    new collect.MapBuilder(12, 9)
                            .put(
                                    "hko.hko_news.HKONewsNotifyWorker",
                                    serviceComponent.hkoNewsNotifyWorkerProvider)
                            .put(
                                    "hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker",
                                    serviceComponent.locspcHeavyRainAlertPositioningWorkerProvider)
                            .put(
                                    "hko.nowcast.service.NowcastGeofenceTransitionsWorker",
                                    serviceComponent.nowcastGeofenceTransitionsWorkerProvider)
                            .put(
                                    "hko.nowcast.service.NowcastSubscribeWorker",
                                    serviceComponent.nowcastSubscribeWorkerProvider)
                            .put(
                                    "hko.nowcast.service.NowcastUpdateWorker",
                                    serviceComponent.nowcastUpdateWorkerProvider)
                            .put(
                                    "hko._ongoing_notification.OngoingNotificationAutoUpdateWorker",
                                    serviceComponent.ongoingNotificationAutoUpdateWorkerProvider)
                            .put(
                                    "hko._ongoing_notification.OngoingNotificationUpdateWorker",
                                    serviceComponent.ongoingNotificationUpdateWorkerProvider)
                            .put(
                                    "hko.push.service.PushPeriodicSubscribeWorker",
                                    serviceComponent.pushPeriodicSubscribeWorkerProvider)
                            .put(
                                    "hko.push.service.PushSubscribeWorker",
                                    serviceComponent.pushSubscribeWorkerProvider)
                            .put(
                                    "hko.push.service.WarningSubscribeWorker",
                                    serviceComponent.warningSubscribeWorkerProvider)
                            .put(
                                    "hko.widget.service.WidgetAutoUpdateWorker",
                                    serviceComponent
                                            .widgetAutoUpdateWorkerProvider)
                            .put(
                                    "hko.widget.service.WidgetUpdateWorker",
                                    serviceComponent.widgetUpdateWorkerProvider)
                            .build();
            // Built only after the map, so a worker request made before initializeWorkManager
            // finds no factory.
            workManager =
                    new workfactory.MappedWorkerFactory(configuration);
        }
        // Runs even when the factory was already built, so each call of this method reaches the
        // base onCreate again.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        initializeWorkManager();
        // Failure here is swallowed, so start-up continues without this callback.
        try {
            com.bumptech.glide.d_2.c = new IndexedCallback(11);
        } catch (Exception exception) {
        }

        // failures while updating the security provider are ignored
        try {
            // Both checks must pass before the provider update is tried; every failure of the
            // update is ignored.
            if (com.bumptech.glide.d_2.a(this) && com.bumptech.glide.d_2.a(this)) {
                security.SecurityProviderUpdater.install(this);
            }
        } catch (playservices.RepairableServicesException exception) {

        } catch (playservices.ServicesUnavailableException exception) {

        } catch (Exception exception) {
        }

        // Feature set-up failures are ignored so they never stop application start-up.
        try {
            featureconfig.FeatureConfigBuilder builder = new featureconfig.FeatureConfigBuilder(this);
            // The policy is set on the builder before the config is built from it.
            builder.policy = featureconfig.FeaturePolicy.ALWAYS;
            featureinit.FeatureInitializer.initialize(this, new featureconfig.FeatureConfig(builder));
        } catch (Exception exception) {
        }
    }
}
