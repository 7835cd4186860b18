/*
 * Fills HomepageActivity's four injected fields from Providers. One is the CompositeDisposable
 * declared on BaseHomepageActivity; the others are the location helper, download helper and
 * location manager declared on HomepageActivity. The constructor and create only store the
 * providers. injectMembers takes one value from each provider per call and assigns it through a
 * static setter.
 */
package hko.homepage_v3;

import common.DownloadHelper;
import common.location.MyLocationManager;
import common.rxlocation.RxLocationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class HomepageActivity_MembersInjector implements MembersInjector<HomepageActivity> {
  /**
   * One provider per injected field; each is queried again whenever injectMembers runs.
   */
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<RxLocationHelper> rxLocationHelperProvider;

  public final Provider<DownloadHelper> downloadHelperProvider;

  public final Provider<MyLocationManager> myLocationManagerProvider;

  public HomepageActivity_MembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RxLocationHelper> rxLocationHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<MyLocationManager> myLocationManagerProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxLocationHelperProvider = rxLocationHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.myLocationManagerProvider = myLocationManagerProvider;
  }

  public static MembersInjector<HomepageActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RxLocationHelper> rxLocationHelperProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<MyLocationManager> myLocationManagerProvider) {
    return new HomepageActivity_MembersInjector(compositeDisposableProvider, rxLocationHelperProvider, downloadHelperProvider, myLocationManagerProvider);
  }

  @Override
  public void injectMembers(HomepageActivity instance) {
    // The inherited field is written through BaseHomepageActivity_MembersInjector's setter, so one
    // method sets that field for both the base and the subclass injector. Each of the four
    // assignments is an independent field write.
    BaseHomepageActivity_MembersInjector.injectOnCreateHiltDisposable(instance, compositeDisposableProvider.get());
    injectLocationHelper(instance, rxLocationHelperProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectMyLocationManager(instance, myLocationManagerProvider.get());
  }

  @InjectedFieldSignature("hko.homepage_v3.HomepageActivity.locationHelper")
  public static void injectLocationHelper(HomepageActivity instance,
      RxLocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  @InjectedFieldSignature("hko.homepage_v3.HomepageActivity.downloadHelper")
  public static void injectDownloadHelper(HomepageActivity instance, DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  @InjectedFieldSignature("hko.homepage_v3.HomepageActivity.myLocationManager")
  public static void injectMyLocationManager(HomepageActivity instance,
      MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }
}
