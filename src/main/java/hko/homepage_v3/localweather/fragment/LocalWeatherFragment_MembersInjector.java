/*
 * Dagger members injector that fills the injected fields of a LocalWeatherFragment from six
 * providers. injectMembers first sets the three superclass fields through
 * HomepageFragment_MembersInjector, then the fragment's own three fields. Each provider is asked
 * once per injectMembers call. Whether two fields share an instance therefore depends on how each
 * binding is scoped.
 */
package hko.homepage_v3.localweather.fragment;

import common.DownloadHelper;
import common.location.MyLocationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;
import hko.homepage_v3.common.fragment.HomepageFragment_MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalWeatherFragment_MembersInjector implements MembersInjector<LocalWeatherFragment> {
  /**
   * The superclass and the fragment each receive a DownloadHelper and a CompositeDisposable, so
   * each field has its own provider. The two providers of the same type may supply different
   * instances.
   */
  public final Provider<DownloadHelper> homepageDownloadHelperProvider;

  public final Provider<DownloadData> downloadDataProvider;

  public final Provider<CompositeDisposable> homepageDisposableProvider;

  public final Provider<MyLocationManager> locationManagerProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<CompositeDisposable> onCreateDisposableProvider;

  public LocalWeatherFragment_MembersInjector(
      Provider<DownloadHelper> homepageDownloadHelperProvider,
      Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> homepageDisposableProvider,
      Provider<MyLocationManager> locationManagerProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<CompositeDisposable> onCreateDisposableProvider) {
    this.homepageDownloadHelperProvider = homepageDownloadHelperProvider;
    this.downloadDataProvider = downloadDataProvider;
    this.homepageDisposableProvider = homepageDisposableProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.onCreateDisposableProvider = onCreateDisposableProvider;
  }

  /**
   * The parameter order matches the constructor exactly. Several parameters have the same type, so
   * swapping two of them would still compile but would inject the wrong instance.
   */
  public static MembersInjector<LocalWeatherFragment> create(
      Provider<DownloadHelper> homepageDownloadHelperProvider,
      Provider<DownloadData> downloadDataProvider,
      Provider<CompositeDisposable> homepageDisposableProvider,
      Provider<MyLocationManager> locationManagerProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<CompositeDisposable> onCreateDisposableProvider) {
    return new LocalWeatherFragment_MembersInjector(homepageDownloadHelperProvider, downloadDataProvider, homepageDisposableProvider, locationManagerProvider, downloadHelperProvider, onCreateDisposableProvider);
  }

  @Override
  public void injectMembers(LocalWeatherFragment instance) {
    // Superclass fields are set first, following Java's rule that superclass members are injected
    // before subclass members.
    HomepageFragment_MembersInjector.injectDownloadHelper(instance, homepageDownloadHelperProvider.get());
    HomepageFragment_MembersInjector.injectDownloadData(instance, downloadDataProvider.get());
    HomepageFragment_MembersInjector.injectOnCreateHiltDisposable(instance, homepageDisposableProvider.get());
    injectMyLocationManager(instance, locationManagerProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectOnCreateHiltDisposable(instance, onCreateDisposableProvider.get());
  }

  /**
   * Static so that other injectors can call it, just as this class calls
   * HomepageFragment_MembersInjector. The annotation names the fully qualified field it writes.
   */
  @InjectedFieldSignature("hko.homepage_v3.localweather.fragment.LocalWeatherFragment.myLocationManager")
  public static void injectMyLocationManager(LocalWeatherFragment instance,
      MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  @InjectedFieldSignature("hko.homepage_v3.localweather.fragment.LocalWeatherFragment.downloadHelper")
  public static void injectDownloadHelper(LocalWeatherFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  @InjectedFieldSignature("hko.homepage_v3.localweather.fragment.LocalWeatherFragment.onCreateHiltDisposable")
  public static void injectOnCreateHiltDisposable(LocalWeatherFragment instance,
      CompositeDisposable onCreateHiltDisposable) {
    instance.onCreateHiltDisposable = onCreateHiltDisposable;
  }
}
