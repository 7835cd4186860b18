/*
 * Hilt entry point installed in the activity component; its single method lets the component
 * inject dependencies into an EducationActivity instance.
 */
package hko.education;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EducationActivity .class)
public interface EducationActivity_GeneratedInjector {
  void injectEducationActivity(EducationActivity educationActivity);
}
