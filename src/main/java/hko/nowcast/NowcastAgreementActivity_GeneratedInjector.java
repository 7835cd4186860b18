/*
 * Hilt entry point in the activity component through which the dependency framework injects the
 * fields of a NowcastAgreementActivity instance when it is created.
 */
package hko.nowcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NowcastAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NowcastAgreementActivity_GeneratedInjector {
  void injectNowcastAgreementActivity(NowcastAgreementActivity nowcastAgreementActivity);
}
