package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component; calling this injects the fields of
 * GenericAgreementActivity.
 */
@OriginatingElement(
    topLevelClass = GenericAgreementActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GenericAgreementActivity_GeneratedInjector {
  void injectGenericAgreementActivity(GenericAgreementActivity genericAgreementActivity);
}
