/*
 * Declares the assisted factory type that WorkManager's Hilt integration uses to build a
 * WidgetUpdateWorker.
 */
package hko.widget.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WidgetUpdateWorker_AssistedFactory extends WorkerAssistedFactory<WidgetUpdateWorker> {
}
