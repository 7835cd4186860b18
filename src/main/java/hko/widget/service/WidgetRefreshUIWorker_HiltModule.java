/*
 * Adds the WidgetRefreshUIWorker assisted factory to the string-keyed map of worker factories in
 * the singleton component, so the worker can be created by class name.
 */
package hko.widget.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WidgetRefreshUIWorker.class
)
public interface WidgetRefreshUIWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("hko.widget.service.WidgetRefreshUIWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      WidgetRefreshUIWorker_AssistedFactory factory);
}
