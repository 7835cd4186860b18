/*
 * Hilt entry point installed in the activity component for injecting
 * MyObservartory_app_AviationSoaringAbout, tied to that class through OriginatingElement.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyObservartory_app_AviationSoaringAbout.class
)
public interface MyObservartory_app_AviationSoaringAbout_GeneratedInjector {
  /**
   * Sets the injected members of the given activity instance.
   */
  void injectMyObservartory_app_AviationSoaringAbout(
      MyObservartory_app_AviationSoaringAbout myObservartory_app_AviationSoaringAbout);
}
