/*
 * Adapts WidgetRefreshUIWorker_Factory to the assisted factory interface. create(Context,
 * WorkerParameters) forwards to factory.get, which adds the injected PreferenceControl. The static
 * create wraps one adapter in a Provider that always returns that same instance.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetRefreshUIWorker_AssistedFactory_Impl implements WidgetRefreshUIWorker_AssistedFactory {
  public final WidgetRefreshUIWorker_Factory factory;

  public WidgetRefreshUIWorker_AssistedFactory_Impl(WidgetRefreshUIWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public WidgetRefreshUIWorker create(Context context, WorkerParameters params) {
    // Delegation only, so changes to how the worker is built belong in the factory's get.
    return factory.get(context, params);
  }

  public static Provider<WidgetRefreshUIWorker_AssistedFactory> create(
      WidgetRefreshUIWorker_Factory factory) {
    return InstanceFactory.create(new WidgetRefreshUIWorker_AssistedFactory_Impl(factory));
  }
}
