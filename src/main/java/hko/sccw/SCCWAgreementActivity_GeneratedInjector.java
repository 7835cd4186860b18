/*
 * Hilt entry point in the activity component, declaring the injection method for
 * SCCWAgreementActivity, which carries the AndroidEntryPoint annotation.
 */
package hko.sccw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SCCWAgreementActivity.class
)
@GeneratedEntryPoint
public interface SCCWAgreementActivity_GeneratedInjector {
  void injectSCCWAgreementActivity(SCCWAgreementActivity sccwAgreementActivity);
}
