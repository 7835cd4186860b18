/*
 * Activity-scoped Hilt contract, linked by OriginatingElement to CalleVo_app_AviationSoaring.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the activity component injects CalleVo_app_AviationSoaring.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CalleVo_app_AviationSoaring.class
)
public interface CalleVo_app_AviationSoaring_GeneratedInjector {
  /**
   * The component implements this to set the injected members of the given
   * CalleVo_app_AviationSoaring instance.
   */
  void injectCalleVo_app_AviationSoaring(
      CalleVo_app_AviationSoaring calleVo_app_AviationSoaring);
}
