/*
 * Builds WidgetUpdateWorker instances from the context and WorkerParameters given at run time plus
 * five injected dependencies, each held as a Provider: a local resource reader, preference
 * control, an Rx location helper, a widget data download helper and a location manager. get
 * resolves every provider on each call and passes the results to newInstance, which calls the
 * worker constructor with the arguments in a fixed order. The static create builds the factory
 * from the same five providers.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;

import dagger.internal.DaggerGenerated;

import hko._widget.WidgetDataDLHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetUpdateWorker_Factory {
  public final Provider<LocalResourceReader> localResourceReaderProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<RxLocationHelper> rxLocationHelperProvider;

  public final Provider<WidgetDataDLHelper> widgetDataDLHelperProvider;

  public final Provider<MyLocationManager> myLocationManagerProvider;

  /**
   * All five parameters have distinct types, so a wrong order between create, this constructor and
   * newInstance fails to compile rather than swapping dependencies.
   */
  public WidgetUpdateWorker_Factory(Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<RxLocationHelper> rxLocationHelperProvider,
      Provider<WidgetDataDLHelper> widgetDataDLHelperProvider,
      Provider<MyLocationManager> myLocationManagerProvider) {
    this.localResourceReaderProvider = localResourceReaderProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.rxLocationHelperProvider = rxLocationHelperProvider;
    this.widgetDataDLHelperProvider = widgetDataDLHelperProvider;
    this.myLocationManagerProvider = myLocationManagerProvider;
  }

  public static WidgetUpdateWorker_Factory create(
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<RxLocationHelper> rxLocationHelperProvider,
      Provider<WidgetDataDLHelper> widgetDataDLHelperProvider,
      Provider<MyLocationManager> myLocationManagerProvider) {
    return new WidgetUpdateWorker_Factory(localResourceReaderProvider, preferenceControlProvider, rxLocationHelperProvider, widgetDataDLHelperProvider, myLocationManagerProvider);
  }

  public static WidgetUpdateWorker newInstance(Context appContext, WorkerParameters workerParams,
      LocalResourceReader localResourceReader, PreferenceControl preferenceControl,
      RxLocationHelper rxLocationHelper, WidgetDataDLHelper widgetDataDLHelper,
      MyLocationManager myLocationManager) {
    // Argument order follows the worker constructor: context, parameters, resource reader,
    // preferences, Rx location helper, download helper, location manager.
    return new WidgetUpdateWorker(appContext, workerParams, localResourceReader, preferenceControl, rxLocationHelper, widgetDataDLHelper, myLocationManager);
  }

  public WidgetUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Each provider's get is called exactly once per worker, left to right. Whether two workers
    // receive the same dependency objects depends on how each Provider is scoped.
    return newInstance(appContext, workerParams, localResourceReaderProvider.get(), preferenceControlProvider.get(), rxLocationHelperProvider.get(), widgetDataDLHelperProvider.get(), myLocationManagerProvider.get());
  }
}
