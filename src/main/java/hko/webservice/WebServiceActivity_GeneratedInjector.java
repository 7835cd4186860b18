/*
 * Hilt entry point installed in the activity component; its single method injects
 * WebServiceActivity, and @OriginatingElement ties it to that activity.
 */
package hko.webservice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebServiceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebServiceActivity_GeneratedInjector {
  void injectWebServiceActivity(WebServiceActivity webServiceActivity);
}
