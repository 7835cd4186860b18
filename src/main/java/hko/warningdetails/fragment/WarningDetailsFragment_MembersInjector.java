/*
 * Fills the three injected fields of a WarningDetailsFragment from providers held since
 * construction. injectMembers asks each provider once per call, in field order. The static inject
 * methods only assign one field, so they can also be called one by one with ready values.
 */
package hko.warningdetails.fragment;

import common.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class WarningDetailsFragment_MembersInjector implements MembersInjector<WarningDetailsFragment> {
  /**
   * Providers are queried at injection time, not at construction, so the binding's scope decides
   * whether each fragment gets a fresh or a shared instance.
   */
  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<DownloadData> downloadDataProvider;

  public final Provider<CompositeDisposable> onCreateHiltDisposableProvider;

  public WarningDetailsFragment_MembersInjector(
      Provider<DownloadHelper> downloadHelperProvider, Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadDataProvider = downloadDataProvider;
    this.onCreateHiltDisposableProvider = onCreateHiltDisposableProvider;
  }

  public static MembersInjector<WarningDetailsFragment> create(
      Provider<DownloadHelper> downloadHelperProvider, Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    return new WarningDetailsFragment_MembersInjector(downloadHelperProvider, downloadDataProvider, onCreateHiltDisposableProvider);
  }

  @Override
  public void injectMembers(WarningDetailsFragment instance) {
    // Each get runs on every injection, so an unscoped binding gives every fragment its own
    // instance, for example its own CompositeDisposable.
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectDownloadData(instance, downloadDataProvider.get());
    injectOnCreateHiltDisposable(instance, onCreateHiltDisposableProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes.
   */
  @InjectedFieldSignature("hko.warningdetails.fragment.WarningDetailsFragment.downloadHelper")
  public static void injectDownloadHelper(WarningDetailsFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  @InjectedFieldSignature("hko.warningdetails.fragment.WarningDetailsFragment.downloadData")
  public static void injectDownloadData(WarningDetailsFragment instance,
      DownloadData downloadData) {
    instance.downloadData = downloadData;
  }

  @InjectedFieldSignature("hko.warningdetails.fragment.WarningDetailsFragment.onCreateHiltDisposable")
  public static void injectOnCreateHiltDisposable(WarningDetailsFragment instance,
      CompositeDisposable onCreateHiltDisposable) {
    instance.onCreateHiltDisposable = onCreateHiltDisposable;
  }
}
