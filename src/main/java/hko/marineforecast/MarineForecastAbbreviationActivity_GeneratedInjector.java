/*
 * Hilt entry point installed in the activity component. Its single method injects the dependencies
 * of a MarineForecastAbbreviationActivity instance, and @OriginatingElement ties it to that
 * activity class.
 */
package hko.marineforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MarineForecastAbbreviationActivity.class
)
@GeneratedEntryPoint
@SuppressWarnings("deprecation")
public interface MarineForecastAbbreviationActivity_GeneratedInjector {
  void injectMarineForecastAbbreviationActivity(
      MarineForecastAbbreviationActivity marineForecastAbbreviationActivity);
}
