/*
 * Supplies LocalResourceReader by resolving the Context provider on each get() and passing it to
 * AppModule; the static helper rejects null.
 */
package hko.module;

import android.content.Context;

import common.LocalResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocalResourceReaderFactory implements Factory<LocalResourceReader> {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideLocalResourceReaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call runs the module method again, so calling this directly yields a new reader every
  // time.
  @Override
  public LocalResourceReader get() {
    return provideLocalResourceReader(contextProvider.get());
  }

  public static AppModule_ProvideLocalResourceReaderFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalResourceReaderFactory(contextProvider);
  }

  // Can also be called directly when a Context is already at hand. A null from AppModule raises an
  // exception instead of being injected.
  public static LocalResourceReader provideLocalResourceReader(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLocalResourceReader(context));
  }
}
