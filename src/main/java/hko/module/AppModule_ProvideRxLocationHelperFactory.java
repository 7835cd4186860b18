/*
 * Supplies RxLocationHelper. get() resolves four providers and passes them to AppModule, and the
 * static helper rejects a null return. Its inputs are the same four types, in the same order, as
 * the MyLocationManager factory. It calls a different module method, however, so the two bindings
 * stay independent.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRxLocationHelperFactory implements Factory<RxLocationHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<LocalResourceReader> localResourceReaderProvider;

  // The DownloadHelper binding is declared in DownloadModule and itself depends on
  // PreferenceControl and LocalResourceReader, which this factory also receives.
  public final Provider<DownloadHelper> downloadHelperProvider;

  public AppModule_ProvideRxLocationHelperFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.localResourceReaderProvider = localResourceReaderProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  // All four dependencies are fetched on every call; this class caches no result.
  @Override
  public RxLocationHelper get() {
    return provideRxLocationHelper(contextProvider.get(), preferenceControlProvider.get(), localResourceReaderProvider.get(), downloadHelperProvider.get());
  }

  public static AppModule_ProvideRxLocationHelperFactory create(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new AppModule_ProvideRxLocationHelperFactory(contextProvider, preferenceControlProvider, localResourceReaderProvider, downloadHelperProvider);
  }

  // Throws if the module method returns null, so a null helper never reaches an injection point.
  public static RxLocationHelper provideRxLocationHelper(Context context,
      PreferenceControl preferenceControl, LocalResourceReader localResourceReader,
      DownloadHelper downloadHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideRxLocationHelper(context, preferenceControl, localResourceReader, downloadHelper));
  }
}
