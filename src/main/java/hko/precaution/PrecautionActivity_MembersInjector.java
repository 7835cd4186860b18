/*
 * Fills the two injected fields of a PrecautionActivity, downloadData and downloadHelper, from the
 * providers this object holds. On each call, injectMembers asks each provider for a value,
 * downloadData first, and passes it to a static setter that writes the field directly. For that
 * reason, both fields must be reachable from this package.
 */
package hko.precaution;

import common.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
public final class PrecautionActivity_MembersInjector implements MembersInjector<PrecautionActivity> {
  public final Provider<DownloadData> downloadDataProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public PrecautionActivity_MembersInjector(Provider<DownloadData> downloadDataProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.downloadDataProvider = downloadDataProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  /**
   * A static factory matching the constructor; it stores the given providers and does not call
   * them yet.
   */
  public static MembersInjector<PrecautionActivity> create(
      Provider<DownloadData> downloadDataProvider, Provider<DownloadHelper> downloadHelperProvider) {
    return new PrecautionActivity_MembersInjector(downloadDataProvider, downloadHelperProvider);
  }

  @Override
  public void injectMembers(PrecautionActivity instance) {
    injectDownloadData(instance, downloadDataProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  /**
   * The annotation names the field this setter writes.
   */
  @InjectedFieldSignature("hko.precaution.PrecautionActivity.downloadData")
  public static void injectDownloadData(PrecautionActivity instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }

  @InjectedFieldSignature("hko.precaution.PrecautionActivity.downloadHelper")
  public static void injectDownloadHelper(PrecautionActivity instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
