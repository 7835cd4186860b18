/*
 * Hands the activity-scoped CompositeDisposable to the component. get() delegates to the static
 * helper, which calls ActivityModule and rejects a null result. The factory has no dependencies,
 * so one shared factory instance serves every request.
 */
package hko.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideOnCreateHiltDisposableFactory implements Factory<CompositeDisposable> {
  // Builds a new CompositeDisposable on each call, so any reuse of one disposable must come from
  // whoever holds this factory.
  @Override
  public CompositeDisposable get() {
    return provideOnCreateHiltDisposable();
  }

  public static ActivityModule_ProvideOnCreateHiltDisposableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable provideOnCreateHiltDisposable() {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideOnCreateHiltDisposable());
  }

  // Holder class defers creating the single factory until create() first reads it, relying on Java
  // class initialization for thread-safe lazy setup.
  public static final class InstanceHolder {
    public static final ActivityModule_ProvideOnCreateHiltDisposableFactory INSTANCE = new ActivityModule_ProvideOnCreateHiltDisposableFactory();
  }
}
