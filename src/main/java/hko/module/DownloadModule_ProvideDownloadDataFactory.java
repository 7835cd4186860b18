/*
 * Creates DownloadData by resolving the Context provider and calling DownloadModule; the static
 * helper throws on a null result.
 */
package hko.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hko.CalleVo_v1_0.DownloadData;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadDataFactory implements Factory<DownloadData> {
  public final Provider<Context> contextProvider;

  public DownloadModule_ProvideDownloadDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call invokes the module method again; this factory holds no instance between calls.
  @Override
  public DownloadData get() {
    return provideDownloadData(contextProvider.get());
  }

  public static DownloadModule_ProvideDownloadDataFactory create(
      Provider<Context> contextProvider) {
    return new DownloadModule_ProvideDownloadDataFactory(contextProvider);
  }

  // Callable directly with a Context, and enforces the non-null contract of the @Provides method.
  public static DownloadData provideDownloadData(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.provideDownloadData(context));
  }
}
