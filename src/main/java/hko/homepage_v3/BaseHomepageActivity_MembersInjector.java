/*
 * Fills BaseHomepageActivity's injected CompositeDisposable field from a Provider. The constructor
 * and create only store the provider. injectMembers asks the provider for a value and passes it to
 * the static setter, which subclass injectors also call for the inherited field.
 */
package hko.homepage_v3;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseHomepageActivity_MembersInjector implements MembersInjector<BaseHomepageActivity> {
  public final Provider<CompositeDisposable> onCreateHiltDisposableProvider;

  public BaseHomepageActivity_MembersInjector(Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    this.onCreateHiltDisposableProvider = onCreateHiltDisposableProvider;
  }

  public static MembersInjector<BaseHomepageActivity> create(
      Provider<CompositeDisposable> onCreateHiltDisposableProvider) {
    return new BaseHomepageActivity_MembersInjector(onCreateHiltDisposableProvider);
  }

  @Override
  public void injectMembers(BaseHomepageActivity instance) {
    // The provider is queried on every injection; whether that gives a shared or a new instance
    // depends on its binding.
    injectOnCreateHiltDisposable(instance, onCreateHiltDisposableProvider.get());
  }

  @InjectedFieldSignature("hko.homepage_v3.BaseHomepageActivity.onCreateHiltDisposable")
  public static void injectOnCreateHiltDisposable(BaseHomepageActivity instance,
      CompositeDisposable onCreateHiltDisposable) {
    instance.onCreateHiltDisposable = onCreateHiltDisposable;
  }
}
