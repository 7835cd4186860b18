/*
 * Hilt entry point on the activity component. Its one method injects the dependencies of
 * MarineForecastAgreement, and @OriginatingElement names that class as its source.
 */
package hko.marineforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MarineForecastAgreement.class
)
@GeneratedEntryPoint
@SuppressWarnings("deprecation")
public interface MarineForecastAgreement_GeneratedInjector {
  void injectMarineForecastAgreement(MarineForecastAgreement marineForecastAgreement);
}
