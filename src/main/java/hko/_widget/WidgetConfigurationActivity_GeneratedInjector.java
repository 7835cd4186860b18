/*
 * Hilt entry point installed in the activity component that injects the fields of a
 * WidgetConfigurationActivity; its one method takes the activity instance to fill.
 */
package hko._widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetConfigurationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetConfigurationActivity_GeneratedInjector {
  void injectWidgetConfigurationActivity(
      WidgetConfigurationActivity widgetConfigurationActivity);
}
