/*
 * Hilt entry point on the activity component. Its one method injects the dependencies of a
 * MarineForecastActivity, and @OriginatingElement links it to that activity class.
 */
package hko.marineforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MarineForecastActivity.class
)
@GeneratedEntryPoint
@SuppressWarnings("deprecation")
public interface MarineForecastActivity_GeneratedInjector {
  void injectMarineForecastActivity(MarineForecastActivity marineForecastActivity);
}
