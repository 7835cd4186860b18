/*
 * Fills RadarFragment's downloadData field. create or the constructor keeps the Provider, and each
 * injectMembers call takes a value from it and passes that value to injectDownloadData.
 */
package hko.homepage_v3.localweather.fragment;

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
public final class RadarFragment_MembersInjector implements MembersInjector<RadarFragment> {
  public final Provider<DownloadData> downloadDataProvider;

  public RadarFragment_MembersInjector(Provider<DownloadData> downloadDataProvider) {
    this.downloadDataProvider = downloadDataProvider;
  }

  public static MembersInjector<RadarFragment> create(
      Provider<DownloadData> downloadDataProvider) {
    return new RadarFragment_MembersInjector(downloadDataProvider);
  }

  @Override
  public void injectMembers(RadarFragment instance) {
    injectDownloadData(instance, downloadDataProvider.get());
  }

  // Assigns the field directly, so downloadData must stay visible to this class; the annotation
  // records which field is written.
  @InjectedFieldSignature("hko.homepage_v3.localweather.fragment.RadarFragment.downloadData")
  public static void injectDownloadData(RadarFragment instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }
}
