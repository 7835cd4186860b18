/*
 * Declares a Hilt entry point in the activity component whose single method injects the
 * component's dependencies into a LightningAgreementActivity instance.
 */
package hko.lightning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LightningAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LightningAgreementActivity_GeneratedInjector {
  void injectLightningAgreementActivity(LightningAgreementActivity lightningAgreementActivity);
}
