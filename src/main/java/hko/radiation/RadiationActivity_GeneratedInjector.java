/*
 * Hilt entry point installed in the activity component, through which that component injects
 * RadiationActivity's dependencies.
 */
package hko.radiation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RadiationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public  interface RadiationActivity_GeneratedInjector {
  void injectRadiationActivity(RadiationActivity radiationActivity);
}
