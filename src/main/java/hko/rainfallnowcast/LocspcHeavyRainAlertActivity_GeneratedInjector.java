/*
 * Declares a Hilt entry point, installed in the activity component, through which dependencies are
 * injected into LocspcHeavyRainAlertActivity.
 */
package hko.rainfallnowcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocspcHeavyRainAlertActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocspcHeavyRainAlertActivity_GeneratedInjector {
  void injectLocspcHeavyRainAlertActivity(
      LocspcHeavyRainAlertActivity locspcHeavyRainAlertActivity);
}
