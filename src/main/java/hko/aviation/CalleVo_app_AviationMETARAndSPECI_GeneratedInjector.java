/*
 * Contract that Hilt's activity component implements; OriginatingElement ties it back to
 * CalleVo_app_AviationMETARAndSPECI.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component that injects CalleVo_app_AviationMETARAndSPECI.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CalleVo_app_AviationMETARAndSPECI.class
)
public interface CalleVo_app_AviationMETARAndSPECI_GeneratedInjector {
  /**
   * Called with the activity instance so Hilt can set its injected fields.
   */
  void injectCalleVo_app_AviationMETARAndSPECI(
      CalleVo_app_AviationMETARAndSPECI calleVo_app_AviationMETARAndSPECI);
}
