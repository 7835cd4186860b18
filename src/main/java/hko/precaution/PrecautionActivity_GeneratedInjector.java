/*
 * A Hilt entry point installed in the activity component, whose method injects that component's
 * dependencies into a PrecautionActivity's fields.
 */
package hko.precaution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrecautionActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface PrecautionActivity_GeneratedInjector {
  void injectPrecautionActivity(PrecautionActivity precautionActivity);
}
