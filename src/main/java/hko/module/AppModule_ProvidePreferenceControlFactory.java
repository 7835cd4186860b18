/*
 * Creates PreferenceControl by resolving the Context provider and calling AppModule; the static
 * helper rejects a null result.
 */
package hko.module;

import android.content.Context;

import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferenceControlFactory implements Factory<PreferenceControl> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceControlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The Context is fetched inside get() and not cached, so each call uses whatever the provider
  // returns at that moment.
  @Override
  public PreferenceControl get() {
    return providePreferenceControl(contextProvider.get());
  }

  public static AppModule_ProvidePreferenceControlFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceControlFactory(contextProvider);
  }

  // Direct entry point for callers holding a Context. A null from the module raises an exception
  // rather than flowing into injection.
  public static PreferenceControl providePreferenceControl(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePreferenceControl(context));
  }
}
