/*
 * Hilt entry point installed in the activity component; its one method lets Hilt inject
 * WeatherChitChatActivity's dependencies, and @OriginatingElement ties it to that activity.
 */
package hko.weatherchitchat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherChitChatActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WeatherChitChatActivity_GeneratedInjector {
  void injectWeatherChitChatActivity(WeatherChitChatActivity weatherChitChatActivity);
}
