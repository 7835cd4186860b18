package hko.CalleVo_v1_0;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import callback.IndexedCallback;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.reactivex.plugins.RxJavaPlugins;

public final class CalleVoApplication extends Application
        implements Configuration.Provider, GeneratedComponentManager<Object> {

    /*
     * Constants
     * */
    public static final int DEFAULT_VALUE = 0;

    /*
     * Instance properties
     * */
    public HiltWorkerFactory workerFactory;
    public boolean initialized = false;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /*
     * ComponentProvider's properties and methods.
     * */
    public final ApplicationComponentManager
            lazyComponent = new ApplicationComponentManager(new dispatch.SwitchingSupplier(this, 15));

    @Override
    public final Object generatedComponent() {
        // The component is created lazily by the manager on first request, not in this class.
        return lazyComponent.generatedComponent();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    public final void initializeWorkManager() {
        // The flag makes the factory build happen only once, while super.onCreate still runs on
        // every call.
        if (!initialized) {
            initialized = true;

            //생성한 예약 클래스들을 WorkManager에 등록하기 위한 Configuration 초기화
            // The component sets workerFactory from its worker map.
            ((CalleVoApplication_GeneratedInjector) lazyComponent.generatedComponent())
                    .injectCalleVoApplication(this);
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
            RxJavaPlugins.setErrorHandler(new IndexedCallback(11));
        } catch (Exception exception) {
        }

        // failures while updating the security provider are ignored
        try {
            // Both checks must pass before the provider update is tried; every failure of the
            // update is ignored.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
                    && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                ProviderInstaller.installIfNeeded(this);
            }
        } catch (GooglePlayServicesRepairableException exception) {

        } catch (GooglePlayServicesNotAvailableException exception) {

        } catch (Exception exception) {
        }

        // Feature set-up failures are ignored so they never stop application start-up.
        try {
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
            // The policy is set on the builder before the config is built from it.
            builder.setDownsampleEnabled(true);
            Fresco.initialize(this, builder.build());
        } catch (Exception exception) {
        }
    }
}
