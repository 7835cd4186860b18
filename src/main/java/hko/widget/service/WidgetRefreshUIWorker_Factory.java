/*
 * Builds WidgetRefreshUIWorker instances from the runtime context and WorkerParameters plus a
 * PreferenceControl from an injected Provider. get fetches a provider value on every call and
 * passes all three to newInstance, which just calls the worker constructor. The static create
 * builds the factory itself.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import common.preference.PreferenceControl;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WidgetRefreshUIWorker_Factory {
  public final Provider<PreferenceControl> preferenceControlProvider;

  public WidgetRefreshUIWorker_Factory(Provider<PreferenceControl> preferenceControlProvider) {
    this.preferenceControlProvider = preferenceControlProvider;
  }

  public static WidgetRefreshUIWorker_Factory create(
      Provider<PreferenceControl> preferenceControlProvider) {
    return new WidgetRefreshUIWorker_Factory(preferenceControlProvider);
  }

  public static WidgetRefreshUIWorker newInstance(Context context, WorkerParameters workerParams,
      PreferenceControl preferenceControl) {
    return new WidgetRefreshUIWorker(context, workerParams, preferenceControl);
  }

  public WidgetRefreshUIWorker get(Context context, WorkerParameters workerParams) {
    // One provider lookup happens per worker. Sharing of the PreferenceControl between workers
    // follows the provider's scope.
    return newInstance(context, workerParams, preferenceControlProvider.get());
  }
}
