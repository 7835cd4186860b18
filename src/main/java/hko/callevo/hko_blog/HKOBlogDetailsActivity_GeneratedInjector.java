package hko.callevo.hko_blog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component; calling this injects the fields of
 * HKOBlogDetailsActivity.
 */
@OriginatingElement(
    topLevelClass = HKOBlogDetailsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HKOBlogDetailsActivity_GeneratedInjector {
  void injectHKOBlogDetailsActivity(HKOBlogDetailsActivity hKOBlogDetailsActivity);
}
