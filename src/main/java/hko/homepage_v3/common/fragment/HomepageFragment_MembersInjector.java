/*
 * Fills HomepageFragment's three injected fields from providers. injectMembers calls get on each
 * provider and assigns the result through a static setter per field. The order is the download
 * helper, then the download data, then the disposable. The constructor and create store the
 * providers unchanged.
 */
package hko.homepage_v3.common.fragment;

import common.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  // Each injected field has its own provider, and the providers are set once and never replaced.
  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<DownloadData> downloadDataProvider;

  public final Provider<CompositeDisposable> onCreateHiltDisposableProvider;

  public HomepageFragment_MembersInjector(Provider<DownloadHelper> downloadHelperProvider,
      Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    this.downloadHelperProvider = downloadHelperProvider;
    this.downloadDataProvider = downloadDataProvider;
    this.onCreateHiltDisposableProvider = onCreateHiltDisposableProvider;
  }

  public static MembersInjector<HomepageFragment> create(
      Provider<DownloadHelper> downloadHelperProvider, Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    // Works the same as calling the constructor directly.
    return new HomepageFragment_MembersInjector(downloadHelperProvider, downloadDataProvider, onCreateHiltDisposableProvider);
  }

  @Override
  public void injectMembers(HomepageFragment instance) {
    // Each call asks every provider for a value, so whether instances are shared between fragments
    // depends on each provider's own binding.
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectDownloadData(instance, downloadDataProvider.get());
    injectOnCreateHiltDisposable(instance, onCreateHiltDisposableProvider.get());
  }

  // The annotation names the field that this setter writes.
  @InjectedFieldSignature("hko.homepage_v3.common.fragment.HomepageFragment.downloadHelper")
  public static void injectDownloadHelper(HomepageFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  @InjectedFieldSignature("hko.homepage_v3.common.fragment.HomepageFragment.downloadData")
  public static void injectDownloadData(HomepageFragment instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }

  @InjectedFieldSignature("hko.homepage_v3.common.fragment.HomepageFragment.onCreateHiltDisposable")
  public static void injectOnCreateHiltDisposable(HomepageFragment instance,
      CompositeDisposable onCreateHiltDisposable) {
    instance.onCreateHiltDisposable = onCreateHiltDisposable;
  }
}
