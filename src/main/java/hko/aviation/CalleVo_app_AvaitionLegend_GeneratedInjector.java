package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component that injects CalleVo_app_AvaitionLegend, with
 * the type name as spelled.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CalleVo_app_AvaitionLegend.class
)
public interface CalleVo_app_AvaitionLegend_GeneratedInjector {
  void injectCalleVo_app_AvaitionLegend(
      CalleVo_app_AvaitionLegend calleVo_app_AvaitionLegend);
}
