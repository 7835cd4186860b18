/*
 * Hilt entry point, installed in the activity component, whose one method injects
 * MyObersvatory_app_AviationLocationWeatherForecast; OriginatingElement ties the interface to that
 * class.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyObersvatory_app_AviationLocationWeatherForecast.class
)
public interface MyObersvatory_app_AviationLocationWeatherForecast_GeneratedInjector {
  void injectMyObersvatory_app_AviationLocationWeatherForecast(
      MyObersvatory_app_AviationLocationWeatherForecast myObersvatory_app_AviationLocationWeatherForecast);
}
