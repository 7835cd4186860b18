/*
 * Produces FCMSubscriptionManager for the component. get() pulls the Context, PreferenceControl
 * and DownloadData from their providers at call time and forwards them to AppModule. The static
 * helper fails on a null result. Providers are stored rather than values, so dependencies are
 * resolved only when get() runs.
 */
package hko.module;

import android.content.Context;

import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hko.CalleVo_v1_0.DownloadData;
import hko.fcm.core.FCMSubscriptionManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFCMSubscriptionManagerFactory implements Factory<FCMSubscriptionManager> {
  // Provider fields are read once per get(), in the order that matches the parameters of the
  // module method.
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceControl> preferenceControlProvider;

  public final Provider<DownloadData> downloadDataProvider;

  public AppModule_ProvideFCMSubscriptionManagerFactory(Provider<Context> contextProvider,
      Provider<PreferenceControl> preferenceControlProvider,
      Provider<DownloadData> downloadDataProvider) {
    this.contextProvider = contextProvider;
    this.preferenceControlProvider = preferenceControlProvider;
    this.downloadDataProvider = downloadDataProvider;
  }

  @Override
  public FCMSubscriptionManager get() {
    return provideFCMSubscriptionManager(contextProvider.get(), preferenceControlProvider.get(), downloadDataProvider.get());
  }

  public static AppModule_ProvideFCMSubscriptionManagerFactory create(
      Provider<Context> contextProvider, Provider<PreferenceControl> preferenceControlProvider,
      Provider<DownloadData> downloadDataProvider) {
    return new AppModule_ProvideFCMSubscriptionManagerFactory(contextProvider, preferenceControlProvider, downloadDataProvider);
  }

  // Static entry point usable without a factory instance. checkNotNullFromProvides throws if the
  // module method returns null, because @Provides methods may not yield null unless marked
  // nullable.
  public static FCMSubscriptionManager provideFCMSubscriptionManager(Context context,
      PreferenceControl preferenceControl, DownloadData downloadData) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFCMSubscriptionManager(context, preferenceControl, downloadData));
  }
}
