/*
 * Hilt entry point installed in the activity component; the component implements this interface,
 * and calling injectHomepage2Activity fills the injected fields of a Homepage2Activity.
 */
package hko.homepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Homepage2Activity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface Homepage2Activity_GeneratedInjector {
  void injectHomepage2Activity(Homepage2Activity homepage2Activity);
}
