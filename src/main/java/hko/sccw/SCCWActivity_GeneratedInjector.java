/*
 * Hilt entry point in the activity component, declaring the method that injects dependencies into
 * an SCCWActivity instance.
 */
package hko.sccw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SCCWActivity.class
)
@GeneratedEntryPoint
public interface SCCWActivity_GeneratedInjector {
  void injectSCCWActivity(SCCWActivity sccwActivity);
}
