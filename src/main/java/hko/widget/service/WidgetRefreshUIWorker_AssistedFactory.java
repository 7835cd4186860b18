/*
 * Declares the assisted factory type that WorkManager's Hilt integration uses to build a
 * WidgetRefreshUIWorker.
 */
package hko.widget.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WidgetRefreshUIWorker_AssistedFactory extends WorkerAssistedFactory<WidgetRefreshUIWorker> {
}
