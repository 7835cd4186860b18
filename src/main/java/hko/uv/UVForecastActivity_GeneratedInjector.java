/*
 * Hilt entry point installed in the activity component; the component calls
 * injectUVForecastActivity to fill the UV forecast activity's injected fields.
 */
package hko.uv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UVForecastActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UVForecastActivity_GeneratedInjector {
  void injectUVForecastActivity(UVForecastActivity uVForecastActivity);
}
