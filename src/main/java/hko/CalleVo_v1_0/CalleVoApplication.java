/*
 * Application entry point that sets up process-wide services before any app component runs.
 * attachBaseContext installs multidex first. onCreate then builds a worker factory from the lazily
 * created Hilt component, and getWorkManagerConfiguration hands that factory to WorkManager.
 * onCreate also installs an RxJava error handler, the Play services security provider and Fresco.
 * Each of those three later steps swallows its own exceptions, so one failing step does not stop
 * the ones after it.
 */
package hko.CalleVo_v1_0;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import callback.DropErrorHandler;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.MapBuilder;

import hko.chatbot.vo.ChatbotWebSingleton;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;

public final class CalleVoApplication extends Application
        implements Configuration.Provider, GeneratedComponentManager<Object> {

    /*
     * Constants
     * */
    public static final int DEFAULT_VALUE = 0;

    /*
     * Instance properties
     * */
    public HiltWorkerFactory workManager;
    public HiltWorkerFactory workerFactory;
    /**
     * Guards initializeWorkManager so the worker map and factory are built at most once; later
     * calls skip straight to the superclass onCreate.
     */
    public boolean initialized = false;
    /*
     * The chatbot's web view and language, kept for the life of the application.
     * */
    public final ChatbotWebSingleton chatbotWebSingleton = new ChatbotWebSingleton();

    public ChatbotWebSingleton getChatbotWebSingleton() {
        return chatbotWebSingleton;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to run here, before onCreate, so the rest of startup can load classes held in
        // secondary dex files on older runtimes.
        MultiDex.install(this);
    }

    /*
     * ComponentProvider's properties and methods.
     * */
    public final ApplicationComponentManager
            lazyComponent = new ApplicationComponentManager(new dispatch.SwitchingSupplier(this, 15));

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which creates the singleton component on the first request and
        // returns that same instance afterwards; initializeWorkManager relies on this to reach the
        // worker providers.
        return lazyComponent.generatedComponent();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Reads workManager, which is only assigned inside initializeWorkManager, so WorkManager
        // must ask for its configuration after onCreate has run.
        return new Configuration.Builder().setWorkerFactory(workManager).build();
    }

    public final void initializeWorkManager() {
        if (!initialized) {
            initialized = true;

            //생성한 예약 클래스들을 WorkManager에 등록하기 위한 Configuration 초기화
            DaggerCalleVoApplication_HiltComponents_SingletonC serviceComponent =
                    (DaggerCalleVoApplication_HiltComponents_SingletonC) lazyComponent.generatedComponent();
            // Keys are fully qualified worker class names and values are their providers; the
            // factory looks up a worker by its class name, so a worker missing from this map
            // cannot be created through this factory. The capacity of 12 matches the twelve
            // entries.
            Map configuration =
                    MapBuilder.newMapBuilder(12)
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
            // Wraps the map in the Hilt worker factory that getWorkManagerConfiguration installs
            // into WorkManager.
            workManager =
                    WorkerFactoryModule_ProvideFactoryFactory.provideFactory(configuration);
        }
        // The superclass onCreate is invoked here rather than in onCreate, and it runs on every
        // call to this method, including calls where initialization is skipped.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        initializeWorkManager();
        try {
            // Installs DropErrorHandler as RxJava's global error handler, which receives errors
            // that cannot be delivered to a subscriber; a failure to install it is ignored.
            RxJavaPlugins.setErrorHandler(new DropErrorHandler(11));
        } catch (Exception exception) {
        }

        // failures while updating the security provider are ignored
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
                    && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                // Updates the platform security provider through Google Play services when they
                // report SUCCESS; this call blocks until the provider is installed or patched.
                ProviderInstaller.installIfNeeded(this);
            }
        } catch (GooglePlayServicesRepairableException exception) {

        } catch (GooglePlayServicesNotAvailableException exception) {

        } catch (Exception exception) {
        }

        try {
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
            // Lets Fresco decode images at a reduced size that fits their target instead of at
            // full resolution, which lowers memory use.
            builder.setDownsampleEnabled(true);
            Fresco.initialize(this, builder.build());
        } catch (Exception exception) {
        }
    }
}
