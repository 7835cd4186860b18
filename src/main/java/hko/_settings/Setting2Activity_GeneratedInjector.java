/*
 * Hilt entry point in the activity component through which a Setting2Activity gets its injected
 * fields.
 */
package hko._settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Setting2Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Setting2Activity_GeneratedInjector {
  /**
   * Injects into the activity passed in.
   */
  void injectSetting2Activity(Setting2Activity setting2Activity);
}
