/*
 * Supplies DownloadHelper. get() resolves Context, PreferenceControl, LocalResourceReader and
 * DownloadData from stored providers and hands them to DownloadModule, and the static helper
 * rejects null. DownloadHelper in turn feeds MyLocationManager, RxLocationHelper and
 * WidgetDataDLHelper in AppModule, so this factory sits underneath those bindings.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadHelperFactory implements Factory<DownloadHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<LocalResourceReader> localResourceReaderProvider;

  // DownloadData comes from the same module. Both bindings are singletons, so the single helper
  // always pairs with the single data object.
  public final Provider<DownloadData> downloadDataProvider;

  public DownloadModule_ProvideDownloadHelperFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadData> downloadDataProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.localResourceReaderProvider = localResourceReaderProvider;
    this.downloadDataProvider = downloadDataProvider;
  }

  // Dependencies are pulled in parameter order on each call; nothing is cached in the factory.
  @Override
  public DownloadHelper get() {
    return provideDownloadHelper(contextProvider.get(), preferenceControlProvider.get(), localResourceReaderProvider.get(), downloadDataProvider.get());
  }

  public static DownloadModule_ProvideDownloadHelperFactory create(
      Provider<Context> contextProvider, Provider<PreferenceControl> preferenceControlProvider,
      Provider<LocalResourceReader> localResourceReaderProvider,
      Provider<DownloadData> downloadDataProvider) {
    return new DownloadModule_ProvideDownloadHelperFactory(contextProvider, preferenceControlProvider, localResourceReaderProvider, downloadDataProvider);
  }

  // Throws if the module method returns null, keeping null out of every binding that depends on
  // DownloadHelper.
  public static DownloadHelper provideDownloadHelper(Context context,
      PreferenceControl preferenceControl, LocalResourceReader localResourceReader,
      DownloadData downloadData) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.provideDownloadHelper(context, preferenceControl, localResourceReader, downloadData));
  }
}
