/*
 * Hilt entry point installed in the activity component. HKONewsActivity receives its injected
 * members through injectHKONewsActivity.
 */
package hko.hko_news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HKONewsActivity.class
)
@GeneratedEntryPoint
public interface HKONewsActivity_GeneratedInjector {
  void injectHKONewsActivity(HKONewsActivity hKONewsActivity);
}
