/*
 * Hilt entry point installed in the activity component; its single method lets the component
 * inject dependencies into an EarthWeatherActivity instance.
 */
package hko.earthweather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EarthWeatherActivity .class)
public interface EarthWeatherActivity_GeneratedInjector {
  void injectEarthWeatherActivity(EarthWeatherActivity earthWeatherActivity);
}
