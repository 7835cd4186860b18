package hko.CalleVo_v1_0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for RadarAnimationActivity; it is installed in the activity component and used
 * to inject its fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RadarAnimationActivity.class)
public interface RadarAnimationActivity_GeneratedInjector {
  /** Injects the dependencies into the {@link RadarAnimationActivity} that was annotated with {@link dagger.hilt.android.AndroidEntryPoint}. */
  void injectRadarAnimationActivity(RadarAnimationActivity activity);
}
