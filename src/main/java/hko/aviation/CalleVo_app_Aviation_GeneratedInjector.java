/*
 * Activity-component injection contract generated for CalleVo_app_Aviation and tied to it by
 * OriginatingElement.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component for injecting CalleVo_app_Aviation.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CalleVo_app_Aviation.class
)
public interface CalleVo_app_Aviation_GeneratedInjector {
  /**
   * Receives the activity so Hilt can fill its injected fields.
   */
  void injectCalleVo_app_Aviation(CalleVo_app_Aviation calleVo_app_Aviation);
}
