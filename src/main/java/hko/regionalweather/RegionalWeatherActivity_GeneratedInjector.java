/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a RegionalWeatherActivity; the OriginatingElement annotation links it to that class.
 */
package hko.regionalweather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegionalWeatherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegionalWeatherActivity_GeneratedInjector {
  void injectRegionalWeatherActivity(RegionalWeatherActivity regionalWeatherActivity);
}
