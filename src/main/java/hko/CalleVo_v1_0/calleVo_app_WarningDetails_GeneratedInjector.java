/*
 * Hilt entry point through which the activity component injects the fields of
 * calleVo_app_WarningDetails.
 */
package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to the calleVo_app_WarningDetails class it serves.
 */
@OriginatingElement(
    topLevelClass = calleVo_app_WarningDetails.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface calleVo_app_WarningDetails_GeneratedInjector {
  void injectcalleVo_app_WarningDetails(calleVo_app_WarningDetails calleVo_app_WarningDetails);
}
