/*
 * Hilt entry point installed in the activity component, declaring the method Hilt uses to fill
 * SatelliteActivity's injected fields.
 */
package hko.satellite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SatelliteActivity.class
)
@GeneratedEntryPoint
public interface SatelliteActivity_GeneratedInjector {
  void injectSatelliteActivity(SatelliteActivity satelliteActivity);
}
