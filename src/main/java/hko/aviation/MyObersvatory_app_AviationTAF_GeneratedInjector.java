/*
 * Hilt entry point in the activity component that injects MyObersvatory_app_AviationTAF, linked
 * back to that class by OriginatingElement.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyObersvatory_app_AviationTAF.class
)
public interface MyObersvatory_app_AviationTAF_GeneratedInjector {
  void injectMyObersvatory_app_AviationTAF(MyObersvatory_app_AviationTAF myObersvatory_app_AviationTAF);
}
