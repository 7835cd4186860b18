/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a RegionalWeatherAgreementActivity; the OriginatingElement annotation links it to that
 * activity class.
 */
package hko.regionalweather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegionalWeatherAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegionalWeatherAgreementActivity_GeneratedInjector {
  void injectRegionalWeatherAgreementActivity(
      RegionalWeatherAgreementActivity regionalWeatherAgreementActivity);
}
