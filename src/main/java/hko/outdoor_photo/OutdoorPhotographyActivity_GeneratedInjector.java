/*
 * A Hilt entry point installed in the activity component, whose single method injects that
 * component's dependencies into the fields of an OutdoorPhotographyActivity.
 */
package hko.outdoor_photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OutdoorPhotographyActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface OutdoorPhotographyActivity_GeneratedInjector {
  void injectOutdoorPhotographyActivity(OutdoorPhotographyActivity outdoorPhotographyActivity);
}
