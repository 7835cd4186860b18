/*
 * Builds NowcastSubscriptionManager for the component. get() resolves Context, PreferenceControl,
 * LocalResourceReader and DownloadData from stored providers and forwards them to AppModule. The
 * static helper adds a null check on the module's return value. Unlike the location factories, the
 * fourth dependency is DownloadData rather than DownloadHelper.
 */
package hko.module;

import android.content.Context;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hko.CalleVo_v1_0.DownloadData;
import hko.nowcast.service.NowcastSubscriptionManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNowcastSubscriptionManagerFactory implements Factory<NowcastSubscriptionManager> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<LocalResourceReader> localResourceReaderProvider;

  // The binding this resolves is declared in DownloadModule, so this factory links the two
  // modules.
  public final Provider<DownloadData> downloadDataProvider;

  public AppModule_ProvideNowcastSubscriptionManagerFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadData> downloadDataProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.localResourceReaderProvider = localResourceReaderProvider;
    this.downloadDataProvider = downloadDataProvider;
  }

  // Providers are resolved only when get() runs, not in the constructor, so building the factory
  // does not force its dependencies to be created.
  @Override
  public NowcastSubscriptionManager get() {
    return provideNowcastSubscriptionManager(contextProvider.get(), preferenceControlProvider.get(), localResourceReaderProvider.get(), downloadDataProvider.get());
  }

  public static AppModule_ProvideNowcastSubscriptionManagerFactory create(
      Provider<Context> contextProvider, Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadData> downloadDataProvider) {
    return new AppModule_ProvideNowcastSubscriptionManagerFactory(contextProvider, preferenceControlProvider, localResourceReaderProvider, downloadDataProvider);
  }

  // This static form lets callers pass dependencies they have already resolved. It throws instead
  // of returning null if AppModule yields nothing.
  public static NowcastSubscriptionManager provideNowcastSubscriptionManager(Context context,
      PreferenceControl preferenceControl, LocalResourceReader localResourceReader,
      DownloadData downloadData) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideNowcastSubscriptionManager(context, preferenceControl, localResourceReader, downloadData));
  }
}
