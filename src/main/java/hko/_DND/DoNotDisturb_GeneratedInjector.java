/*
 * Hilt entry point, installed in the activity component, declaring the method through which a
 * DoNotDisturb instance receives its injected dependencies.
 */
package hko._DND;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DoNotDisturb.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DoNotDisturb_GeneratedInjector {
  void injectDoNotDisturb(DoNotDisturb doNotDisturb);
}
