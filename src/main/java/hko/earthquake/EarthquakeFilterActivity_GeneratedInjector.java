/*
 * OriginatingElement ties this entry point to EarthquakeFilterActivity and InstallIn adds it to
 * ActivityComponent, whose implementation of the single method fills that activity's injected
 * members.
 */
package hko.earthquake;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the activity component injects EarthquakeFilterActivity.
 */
@OriginatingElement(
    topLevelClass = EarthquakeFilterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public  interface EarthquakeFilterActivity_GeneratedInjector {
  void injectEarthquakeFilterActivity(EarthquakeFilterActivity earthquakeFilterActivity);
}
