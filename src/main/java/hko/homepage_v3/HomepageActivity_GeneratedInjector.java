/*
 * Hilt entry point installed in the activity component; the component implements
 * injectHomepageActivity to fill HomepageActivity's injected fields.
 */
package hko.homepage_v3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomepageActivity.class
)
public interface HomepageActivity_GeneratedInjector {
  void injectHomepageActivity(HomepageActivity homepageActivity);
}
