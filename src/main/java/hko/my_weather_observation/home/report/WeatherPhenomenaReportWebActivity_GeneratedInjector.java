/*
 * Hilt entry point installed in the activity component, declaring the method that injects the
 * dependencies of WeatherPhenomenaReportWebActivity.
 */
package hko.my_weather_observation.home.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherPhenomenaReportWebActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherPhenomenaReportWebActivity_GeneratedInjector {
  void injectWeatherPhenomenaReportWebActivity(WeatherPhenomenaReportWebActivity weatherPhenomenaReportWebActivity);
}
