/*
 * Builds WidgetDataDLHelper from Context, PreferenceControl and DownloadHelper providers, resolved
 * when get() runs and forwarded to AppModule. The static helper throws on a null module result. No
 * LocalResourceReader is needed here, unlike the location bindings.
 */
package hko.module;

import android.content.Context;

import common.DownloadHelper;
import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hko._widget.WidgetDataDLHelper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideWidgetDataDLHelperFactory implements Factory<WidgetDataDLHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public AppModule_ProvideWidgetDataDLHelperFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  // Calls the module method afresh each time; this class keeps no built instance.
  @Override
  public WidgetDataDLHelper get() {
    return provideWidgetDataDLHelper(contextProvider.get(), preferenceControlProvider.get(), downloadHelperProvider.get());
  }

  public static AppModule_ProvideWidgetDataDLHelperFactory create(
      Provider<Context> contextProvider, Provider<PreferenceControl> preferenceControlProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new AppModule_ProvideWidgetDataDLHelperFactory(contextProvider, preferenceControlProvider, downloadHelperProvider);
  }

  // Usable with arguments that are already resolved. The non-null check enforces that @Provides
  // methods never inject null.
  public static WidgetDataDLHelper provideWidgetDataDLHelper(Context context,
      PreferenceControl preferenceControl, DownloadHelper downloadHelper) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideWidgetDataDLHelper(context, preferenceControl, downloadHelper));
  }
}
