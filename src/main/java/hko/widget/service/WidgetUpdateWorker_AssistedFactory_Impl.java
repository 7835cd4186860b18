/*
 * Adapts WidgetUpdateWorker_Factory to the assisted factory interface. create(Context,
 * WorkerParameters) forwards to factory.get, which fills in the five injected dependencies. The
 * static create wraps one adapter in a Provider that always returns that same instance.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetUpdateWorker_AssistedFactory_Impl implements WidgetUpdateWorker_AssistedFactory {
  public final WidgetUpdateWorker_Factory factory;

  public WidgetUpdateWorker_AssistedFactory_Impl(WidgetUpdateWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public WidgetUpdateWorker create(Context context, WorkerParameters params) {
    // Only the context and parameters cross this boundary. All other constructor arguments come
    // from the factory's providers.
    return factory.get(context, params);
  }

  public static Provider<WidgetUpdateWorker_AssistedFactory> create(
      WidgetUpdateWorker_Factory factory) {
    return InstanceFactory.create(new WidgetUpdateWorker_AssistedFactory_Impl(factory));
  }
}
