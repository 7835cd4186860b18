/*
 * Hilt entry point installed in the activity component; its single method lets the component
 * inject dependencies into a FacebookActivity instance.
 */
package hko.facebook;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FacebookActivity .class)
public interface FacebookActivity_GeneratedInjector {
  void injectFacebookActivity(FacebookActivity facebookActivity);
}
