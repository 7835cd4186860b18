/*
 * Hilt entry point installed in the activity component; its one method fills the @Inject members
 * of a MajorCitiesForecastActivity from that component.
 */
package hko.major_cities_forecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MajorCitiesForecastActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MajorCitiesForecastActivity_GeneratedInjector {
  void injectMajorCitiesForecastActivity(MajorCitiesForecastActivity majorCitiesForecastActivity);
}
