/*
 * Declares how the app-wide singletons are built from the application Context. PreferenceControl
 * and LocalResourceReader need only the Context. The other managers take PreferenceControl plus
 * some mix of DownloadData, DownloadHelper or LocalResourceReader, which the graph resolves first;
 * DownloadData and DownloadHelper come from DownloadModule. Each binding is @Singleton, so every
 * injection point in the app receives the same instance.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import hko.CalleVo_v1_0.DownloadData;
import hko._widget.WidgetDataDLHelper;
import hko.fcm.core.FCMSubscriptionManager;
import hko.nowcast.service.NowcastSubscriptionManager;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class AppModule {

    /**
     * Every other provider in this module takes the PreferenceControl built here, so all of them
     * share one preference accessor.
     */
    @Singleton
    @Provides
    public static PreferenceControl providePreferenceControl(@ApplicationContext Context context) {
        return new PreferenceControl(context);
    }

    /**
     * Builds the FCM subscription manager from the singleton PreferenceControl and DownloadData.
     * It receives the same instances as every other consumer of those bindings.
     */
    @Singleton
    @Provides
    public static FCMSubscriptionManager provideFCMSubscriptionManager(@ApplicationContext Context context,
                                                                       PreferenceControl preferenceControl,
                                                                       DownloadData downloadData
                                                                       ) {
        return new FCMSubscriptionManager(context, preferenceControl,downloadData);
    }

    /**
     * Needs only the Context. MyLocationManager, RxLocationHelper and NowcastSubscriptionManager
     * here, and DownloadHelper in DownloadModule, all depend on this one instance.
     */
    @Singleton
    @Provides
    public static LocalResourceReader provideLocalResourceReader(@ApplicationContext Context context) {
        return new LocalResourceReader(context);
    }

    /**
     * Takes the same four arguments, in the same order, as the RxLocationHelper binding below.
     * Changing one constructor signature does not affect the other binding.
     */
    @Singleton
    @Provides
    public static MyLocationManager provideMyLocationManager(@ApplicationContext Context context,
                                                             PreferenceControl preferenceControl,
                                                             LocalResourceReader localResourceReader,
                                                             DownloadHelper downloadHelper) {
        return new MyLocationManager(context, preferenceControl, localResourceReader, downloadHelper);
    }

    /**
     * A separate singleton from MyLocationManager even though both receive identical dependencies,
     * so the two never share an instance.
     */
    @Singleton
    @Provides
    public static RxLocationHelper provideRxLocationHelper(@ApplicationContext Context context,
                                                           PreferenceControl preferenceControl,
                                                           LocalResourceReader localResourceReader,
                                                           DownloadHelper downloadHelper) {
        return new RxLocationHelper(context, preferenceControl, localResourceReader, downloadHelper);
    }

    /**
     * Takes DownloadData directly rather than DownloadHelper, unlike the location bindings above.
     */
    @Singleton
    @Provides
    public static NowcastSubscriptionManager provideNowcastSubscriptionManager(@ApplicationContext Context context,
                                                                               PreferenceControl preferenceControl,
                                                                               LocalResourceReader localResourceReader,
                                                                               DownloadData downloadData
    ) {
        return new NowcastSubscriptionManager(context, preferenceControl, localResourceReader,downloadData);
    }

    /**
     * Needs no LocalResourceReader. It gets the shared DownloadHelper, which DownloadModule builds
     * from the same PreferenceControl passed here.
     */
    @Singleton
    @Provides
    public static WidgetDataDLHelper provideWidgetDataDLHelper(@ApplicationContext Context context,
                                                               PreferenceControl preferenceControl,
                                                               DownloadHelper downloadHelper) {
        return new WidgetDataDLHelper(context, preferenceControl,downloadHelper);
    }
}
