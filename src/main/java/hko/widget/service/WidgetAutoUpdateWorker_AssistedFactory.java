/*
 * Declares the assisted factory type that WorkManager's Hilt integration uses to build a
 * WidgetAutoUpdateWorker.
 */
package hko.widget.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WidgetAutoUpdateWorker_AssistedFactory extends WorkerAssistedFactory<WidgetAutoUpdateWorker> {
}
