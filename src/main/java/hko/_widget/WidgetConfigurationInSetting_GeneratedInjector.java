/*
 * Hilt entry point installed in the activity component that injects the fields of a
 * WidgetConfigurationInSetting; its one method takes the instance to fill.
 */
package hko._widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetConfigurationInSetting.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetConfigurationInSetting_GeneratedInjector {
  void injectWidgetConfigurationInSetting(
      WidgetConfigurationInSetting widgetConfigurationInSetting);
}
