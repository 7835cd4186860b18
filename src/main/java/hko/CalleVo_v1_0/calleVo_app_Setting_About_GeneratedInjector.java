/*
 * Hilt entry point that injects a calleVo_app_Setting_About activity's fields from the activity
 * component.
 */
package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = calleVo_app_Setting_About.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface calleVo_app_Setting_About_GeneratedInjector {
  /**
   * The activity passed in receives the bound values.
   */
  void injectcalleVo_app_Setting_About(calleVo_app_Setting_About calleVo_app_Setting_About);
}
