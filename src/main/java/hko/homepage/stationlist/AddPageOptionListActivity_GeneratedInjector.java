/*
 * Declares a Hilt entry point, installed in the activity component, through which injectable
 * members are set on an AddPageOptionListActivity.
 */
package hko.homepage.stationlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddPageOptionListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddPageOptionListActivity_GeneratedInjector {
  /**
   * Takes the activity instance whose members are to be injected.
   */
  void injectAddPageOptionListActivity(AddPageOptionListActivity addPageOptionListActivity);
}
