/*
 * Fills MainFragment's two injected fields, the disposable first and then the download helper.
 * injectMembers calls get on each stored provider and assigns the result through that field's
 * static setter.
 */
package hko.homepage_v3.common.fragment;

import common.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // Each field has its own provider, stored as given by the constructor or by create.
  public final Provider<CompositeDisposable> onCreateHiltDisposableProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public MainFragment_MembersInjector(Provider<CompositeDisposable> onCreateHiltDisposableProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.onCreateHiltDisposableProvider = onCreateHiltDisposableProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<CompositeDisposable> onCreateHiltDisposableProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new MainFragment_MembersInjector(onCreateHiltDisposableProvider, downloadHelperProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Each call asks both providers again, so whether instances are shared depends on each
    // provider's binding.
    injectOnCreateHiltDisposable(instance, onCreateHiltDisposableProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  // The annotation records which field this setter writes.
  @InjectedFieldSignature("hko.homepage_v3.common.fragment.MainFragment.onCreateHiltDisposable")
  public static void injectOnCreateHiltDisposable(MainFragment instance,
      CompositeDisposable onCreateHiltDisposable) {
    instance.onCreateHiltDisposable = onCreateHiltDisposable;
  }

  @InjectedFieldSignature("hko.homepage_v3.common.fragment.MainFragment.downloadHelper")
  public static void injectDownloadHelper(MainFragment instance, DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
