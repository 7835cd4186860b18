/*
 * OriginatingElement ties this entry point to EarthquakeAgreementActivity and InstallIn adds it to
 * ActivityComponent, whose implementation of the single method fills that activity's injected
 * members.
 */
package hko.earthquake;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the activity component injects EarthquakeAgreementActivity.
 */
@OriginatingElement(
    topLevelClass = EarthquakeAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public  interface EarthquakeAgreementActivity_GeneratedInjector {
  void injectEarthquakeAgreementActivity(EarthquakeAgreementActivity earthquakeAgreementActivity);
}
