/*
 * Builds WidgetAutoUpdateWorker instances by joining two runtime arguments, the context and
 * WorkerParameters, with a PreferenceControl read from an injected Provider. get asks the provider
 * for a value on every call and hands all three to newInstance, which only calls the worker
 * constructor. The static create is the way to build the factory itself.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetAutoUpdateWorker_Factory {
  public final Provider<PreferenceControl> preferenceControlProvider;

  public WidgetAutoUpdateWorker_Factory(Provider<PreferenceControl> preferenceControlProvider) {
    this.preferenceControlProvider = preferenceControlProvider;
  }

  public static WidgetAutoUpdateWorker_Factory create(
      Provider<PreferenceControl> preferenceControlProvider) {
    return new WidgetAutoUpdateWorker_Factory(preferenceControlProvider);
  }

  public static WidgetAutoUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams, PreferenceControl preferenceControl) {
    return new WidgetAutoUpdateWorker(appContext, workerParams, preferenceControl);
  }

  public WidgetAutoUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is queried once per worker, so whether workers share a PreferenceControl
    // depends on the provider's scope, not on this class.
    return newInstance(appContext, workerParams, preferenceControlProvider.get());
  }
}
