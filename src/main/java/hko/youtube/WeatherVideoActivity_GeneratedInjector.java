/*
 * Hilt entry point, installed in the activity component, through which a WeatherVideoActivity
 * instance receives its injected fields.
 */
package hko.youtube;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherVideoActivity_GeneratedInjector {
  void injectWeatherVideoActivity(WeatherVideoActivity weatherVideoActivity);
}
