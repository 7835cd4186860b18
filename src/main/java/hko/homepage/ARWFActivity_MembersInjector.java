/*
 * Fills the one injected field of ARWFActivity, downloadData. The injector keeps a provider for
 * DownloadData, and each injectMembers call asks that provider for a value and passes it to the
 * static setter, which writes the field.
 */
package hko.homepage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
public final class ARWFActivity_MembersInjector implements MembersInjector<ARWFActivity> {
  public final Provider<DownloadData> downloadDataProvider;

  public ARWFActivity_MembersInjector(Provider<DownloadData> downloadDataProvider) {
    this.downloadDataProvider = downloadDataProvider;
  }

  public static MembersInjector<ARWFActivity> create(
      Provider<DownloadData> downloadDataProvider) {
    return new ARWFActivity_MembersInjector(downloadDataProvider);
  }

  @Override
  public void injectMembers(ARWFActivity instance) {
    injectDownloadData(instance, downloadDataProvider.get());
  }

  @InjectedFieldSignature("hko.homepage.ARWFActivity.downloadData")
  public static void injectDownloadData(ARWFActivity instance, DownloadData downloadData) {
    // Writes the field directly, so downloadData must not be private in ARWFActivity; no null
    // check is made.
    instance.downloadData = downloadData;
  }
}
