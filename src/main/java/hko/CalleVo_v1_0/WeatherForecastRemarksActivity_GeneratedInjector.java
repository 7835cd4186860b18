package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for WeatherForecastRemarksActivity; it is installed in the activity component
 * and used to inject its fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WeatherForecastRemarksActivity.class)
public interface WeatherForecastRemarksActivity_GeneratedInjector {
  /** Injects the dependencies into the {@link WeatherForecastRemarksActivity} that was annotated with {@link dagger.hilt.android.AndroidEntryPoint}. */
  void injectWeatherForecastRemarksActivity(WeatherForecastRemarksActivity activity);
}
