/*
 * Fills the downloadData field of MarineForecastActivity for Dagger. create wraps a DownloadData
 * provider. Each injectMembers call asks that provider for a value and assigns it through
 * injectDownloadData, which writes the field directly, so that field cannot be private.
 */
package hko.marineforecast;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarineForecastActivity_MembersInjector implements MembersInjector<MarineForecastActivity> {
  public final Provider<DownloadData> downloadDataProvider;

  public MarineForecastActivity_MembersInjector(Provider<DownloadData> downloadDataProvider) {
    this.downloadDataProvider = downloadDataProvider;
  }

  public static MembersInjector<MarineForecastActivity> create(
      Provider<DownloadData> downloadDataProvider) {
    return new MarineForecastActivity_MembersInjector(downloadDataProvider);
  }

  @Override
  public void injectMembers(MarineForecastActivity instance) {
    // get() is called on every injection, so whether activities share one DownloadData depends on
    // how the provider is scoped.
    injectDownloadData(instance, downloadDataProvider.get());
  }

  @InjectedFieldSignature("hko.marineforecast.MarineForecastActivity.downloadData")
  public static void injectDownloadData(MarineForecastActivity instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }
}
