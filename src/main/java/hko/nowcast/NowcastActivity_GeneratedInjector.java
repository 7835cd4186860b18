/*
 * Hilt entry point in the activity component through which the dependency framework injects the
 * fields of a NowcastActivity instance.
 */
package hko.nowcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NowcastActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NowcastActivity_GeneratedInjector {
  void injectNowcastActivity(NowcastActivity nowcastActivity);
}
