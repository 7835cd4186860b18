/*
 * Builds MyLocationManager from four providers resolved at get() time: Context, PreferenceControl,
 * LocalResourceReader and DownloadHelper. Their order in get() mirrors the parameter order of
 * AppModule.provideMyLocationManager. The static helper turns a null module result into an
 * exception. create() and the constructor take identical arguments, so callers can use either.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMyLocationManagerFactory implements Factory<MyLocationManager> {
  // The module marks this parameter with the application-context qualifier, so the provider is
  // expected to yield the application Context rather than an activity.
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<LocalResourceReader> localResourceReaderProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public AppModule_ProvideMyLocationManagerFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.localResourceReaderProvider = localResourceReaderProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  // Each invocation resolves all four providers afresh and calls the module method, so instance
  // sharing depends on the providers supplied at construction.
  @Override
  public MyLocationManager get() {
    return provideMyLocationManager(contextProvider.get(), preferenceControlProvider.get(), localResourceReaderProvider.get(), downloadHelperProvider.get());
  }

  public static AppModule_ProvideMyLocationManagerFactory create(
      Provider<Context> contextProvider, Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new AppModule_ProvideMyLocationManagerFactory(contextProvider, preferenceControlProvider, localResourceReaderProvider, downloadHelperProvider);
  }

  // The null check enforces the @Provides contract: the module method must return a non-null
  // MyLocationManager.
  public static MyLocationManager provideMyLocationManager(Context context,
      PreferenceControl preferenceControl, LocalResourceReader localResourceReader,
      DownloadHelper downloadHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideMyLocationManager(context, preferenceControl, localResourceReader, downloadHelper));
  }
}
