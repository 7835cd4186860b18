/*
 * Hilt entry point installed in the activity component; its single method is how that component
 * injects dependencies into a SpecialTropicalCycloneNewsActivity instance.
 */
package hko.security_bureau;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialTropicalCycloneNewsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpecialTropicalCycloneNewsActivity_GeneratedInjector {
  void injectSpecialTropicalCycloneNewsActivity(
      SpecialTropicalCycloneNewsActivity specialTropicalCycloneNewsActivity);
}
