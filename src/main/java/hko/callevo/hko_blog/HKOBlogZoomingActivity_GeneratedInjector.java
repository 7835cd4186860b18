package hko.callevo.hko_blog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component; calling this injects the fields of
 * HKOBlogZoomingActivity.
 */
@OriginatingElement(
    topLevelClass = HKOBlogZoomingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HKOBlogZoomingActivity_GeneratedInjector {
  void injectHKOBlogZoomingActivity(HKOBlogZoomingActivity hKOBlogZoomingActivity);
}
