/*
 * Hilt entry point installed in the activity component; its single method lets that component
 * inject dependencies into an AboutPreferenceActivity.
 */
package hko.settings.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutPreferenceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AboutPreferenceActivity_GeneratedInjector {
  void injectAboutPreferenceActivity(AboutPreferenceActivity aboutPreferenceActivity);
}
