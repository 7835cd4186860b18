/*
 * Sets the workerFactory field of CalleVoApplication from a provider, so the application holds the
 * HiltWorkerFactory that the root component builds.
 */
package hko.CalleVo_v1_0;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CalleVoApplication_MembersInjector implements MembersInjector<CalleVoApplication> {
  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CalleVoApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<CalleVoApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new CalleVoApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(CalleVoApplication instance) {
    // Calls get on each injection, so whether the same factory comes back depends on the
    // provider's binding scope; injectWorkerFactory can also be called directly with a ready
    // instance.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("hko.CalleVo_v1_0.CalleVoApplication.workerFactory")
  public static void injectWorkerFactory(CalleVoApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
