/*
 * Hilt entry point in the activity component through which the dependency framework injects the
 * fields of a NowcastLegendActivity instance when created.
 */
package hko.nowcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NowcastLegendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NowcastLegendActivity_GeneratedInjector {
  void injectNowcastLegendActivity(NowcastLegendActivity nowcastLegendActivity);
}
