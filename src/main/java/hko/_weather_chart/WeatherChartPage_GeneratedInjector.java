/*
 * Hilt entry point installed in the activity component, through which a WeatherChartPage gets its
 * fields injected; its one method takes the page to fill.
 */
package hko._weather_chart;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherChartPage.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherChartPage_GeneratedInjector {
  void injectWeatherChartPage(WeatherChartPage weatherChartPage);
}
