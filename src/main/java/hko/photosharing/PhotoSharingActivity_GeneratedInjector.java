/*
 * A Hilt entry point installed in the activity component, whose single method injects that
 * component's dependencies into a PhotoSharingActivity's fields.
 */
package hko.photosharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoSharingActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface PhotoSharingActivity_GeneratedInjector {
  void injectPhotoSharingActivity(PhotoSharingActivity photoSharingActivity);
}
