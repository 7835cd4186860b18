/*
 * Hilt entry point installed in the activity component; the component implements this interface,
 * and calling injectARWFActivity fills the injected fields of an ARWFActivity.
 */
package hko.homepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ARWFActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ARWFActivity_GeneratedInjector {
  void injectARWFActivity(ARWFActivity arwfActivity);
}
