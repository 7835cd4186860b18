/*
 * Hilt entry point installed in the activity component, whose single method injects
 * WeatherPhotoActivity; @OriginatingElement links it to that activity class.
 */
package hko.weatherphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherPhotoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherPhotoActivity_GeneratedInjector {
  void injectWeatherPhotoActivity(WeatherPhotoActivity weatherPhotoActivity);
}
