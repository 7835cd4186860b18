/*
 * Adapts WidgetAutoUpdateWorker_Factory to the assisted factory interface. create(Context,
 * WorkerParameters) passes the runtime arguments to factory.get, which supplies the injected
 * PreferenceControl. The static create wraps one adapter in a Provider, so the same instance is
 * handed out each time.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetAutoUpdateWorker_AssistedFactory_Impl implements WidgetAutoUpdateWorker_AssistedFactory {
  public final WidgetAutoUpdateWorker_Factory factory;

  public WidgetAutoUpdateWorker_AssistedFactory_Impl(WidgetAutoUpdateWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public WidgetAutoUpdateWorker create(Context context, WorkerParameters params) {
    // No work is done here beyond delegation, so every worker built by this adapter goes through
    // the factory's get.
    return factory.get(context, params);
  }

  public static Provider<WidgetAutoUpdateWorker_AssistedFactory> create(
      WidgetAutoUpdateWorker_Factory factory) {
    return InstanceFactory.create(new WidgetAutoUpdateWorker_AssistedFactory_Impl(factory));
  }
}
