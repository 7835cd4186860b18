/*
 * Hilt entry point installed in the activity component; its single method lets the component
 * inject dependencies into a RemarkActivity instance.
 */
package hko.earthweather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RemarkActivity .class)
public interface RemarkActivity_GeneratedInjector {
  void injectRemarkActivity(RemarkActivity remarkActivity);
}
