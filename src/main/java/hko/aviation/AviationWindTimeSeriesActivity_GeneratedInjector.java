/*
 * Hilt entry point in the activity component; its single method lets generated activity code
 * inject dependencies into AviationWindTimeSeriesActivity.
 */
package hko.aviation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AviationWindTimeSeriesActivity.class
)
public interface AviationWindTimeSeriesActivity_GeneratedInjector {
  void injectAviationWindTimeSeriesActivity(AviationWindTimeSeriesActivity aviationWindTimeSeriesActivity);
}
