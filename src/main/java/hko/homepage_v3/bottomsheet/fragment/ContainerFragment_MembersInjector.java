/*
 * Fills ContainerFragment's two @Inject fields, downloadData and downloadHelper, from Dagger
 * providers. create wraps the two providers. injectMembers takes one value from each provider and
 * assigns it through the static helpers, which can also be called on their own with a ready value.
 */
package hko.homepage_v3.bottomsheet.fragment;

import common.DownloadHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContainerFragment_MembersInjector implements MembersInjector<ContainerFragment> {
  // Held, not resolved, until injectMembers runs. Whether each get returns a new or a shared
  // instance depends on the binding's scope, and this class keeps no copy.
  public final Provider<DownloadData> downloadDataProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public ContainerFragment_MembersInjector(Provider<DownloadData> downloadDataProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.downloadDataProvider = downloadDataProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<ContainerFragment> create(Provider<DownloadData> downloadDataProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new ContainerFragment_MembersInjector(downloadDataProvider, downloadHelperProvider);
  }

  // Must run before the fragment reads either field. downloadData is assigned first, then
  // downloadHelper.
  @Override
  public void injectMembers(ContainerFragment instance) {
    injectDownloadData(instance, downloadDataProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  // A plain field write with no null check. The annotation records which field of
  // ContainerFragment this sets.
  @InjectedFieldSignature("hko.homepage_v3.bottomsheet.fragment.ContainerFragment.downloadData")
  public static void injectDownloadData(ContainerFragment instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }

  @InjectedFieldSignature("hko.homepage_v3.bottomsheet.fragment.ContainerFragment.downloadHelper")
  public static void injectDownloadHelper(ContainerFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
