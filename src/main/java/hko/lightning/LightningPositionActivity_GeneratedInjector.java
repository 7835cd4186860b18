/*
 * Declares a Hilt entry point in the activity component whose single method injects the
 * component's dependencies into a LightningPositionActivity instance.
 */
package hko.lightning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LightningPositionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LightningPositionActivity_GeneratedInjector {
  void injectLightningPositionActivity(LightningPositionActivity lightningPositionActivity);
}
