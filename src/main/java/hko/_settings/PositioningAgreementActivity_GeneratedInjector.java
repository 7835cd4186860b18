/*
 * Hilt entry point of the activity component, used to inject a PositioningAgreementActivity.
 */
package hko._settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PositioningAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PositioningAgreementActivity_GeneratedInjector {
  void injectPositioningAgreementActivity(PositioningAgreementActivity positioningAgreementActivity);
}
