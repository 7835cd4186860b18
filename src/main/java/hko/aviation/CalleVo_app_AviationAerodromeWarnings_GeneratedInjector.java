package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component that supplies dependencies to
 * CalleVo_app_AviationAerodromeWarnings.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CalleVo_app_AviationAerodromeWarnings.class
)
public interface CalleVo_app_AviationAerodromeWarnings_GeneratedInjector {
  void injectCalleVo_app_AviationAerodromeWarnings(
      CalleVo_app_AviationAerodromeWarnings calleVo_app_AviationAerodromeWarnings);
}
