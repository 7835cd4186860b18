/*
 * Fills the injected fields of a Homepage2Activity: the CompositeDisposable that
 * BaseHomepageActivity declares and the DownloadData that this activity declares. Each
 * injectMembers call asks both providers for a value and writes each value straight into its
 * field.
 */
package hko.homepage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import hko.CalleVo_v1_0.DownloadData;
import hko.homepage_v3.BaseHomepageActivity_MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class Homepage2Activity_MembersInjector implements MembersInjector<Homepage2Activity> {
  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<DownloadData> downloadDataProvider;

  public Homepage2Activity_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
      Provider<DownloadData> downloadDataProvider) {
    this.disposablesProvider = disposablesProvider;
    this.downloadDataProvider = downloadDataProvider;
  }

  public static MembersInjector<Homepage2Activity> create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<DownloadData> downloadDataProvider) {
    return new Homepage2Activity_MembersInjector(disposablesProvider, downloadDataProvider);
  }

  @Override
  public void injectMembers(Homepage2Activity instance) {
    // Sets the superclass field first, through the base class's own injector, and then this
    // class's field, following Dagger's supertype-first order.
    BaseHomepageActivity_MembersInjector.injectOnCreateHiltDisposable(instance,
        disposablesProvider.get());
    injectDownloadData(instance, downloadDataProvider.get());
  }

  @InjectedFieldSignature("hko.homepage.Homepage2Activity.downloadData")
  public static void injectDownloadData(Homepage2Activity instance, DownloadData downloadData) {
    instance.downloadData = downloadData;
  }
}
