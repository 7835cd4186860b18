/*
 * Hilt entry point installed in the activity component; its single method injects
 * WeatherPhotoDetailActivity's dependencies, and @OriginatingElement links it to that activity
 * class.
 */
package hko.weatherphoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherPhotoDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherPhotoDetailActivity_GeneratedInjector {
  void injectWeatherPhotoDetailActivity(WeatherPhotoDetailActivity weatherPhotoDetailActivity);
}
