/*
 * Hilt entry point installed in the activity component; the component implements this interface,
 * and calling injectAddPageActivity fills the injected fields of an AddPageActivity.
 */
package hko.homepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddPageActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AddPageActivity_GeneratedInjector {
  void injectAddPageActivity(AddPageActivity addPageActivity);
}
