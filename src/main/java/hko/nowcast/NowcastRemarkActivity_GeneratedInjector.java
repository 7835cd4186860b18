/*
 * Declares a Hilt entry point, installed in the activity component, through which
 * NowcastRemarkActivity receives its injected dependencies.
 */
package hko.nowcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NowcastRemarkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NowcastRemarkActivity_GeneratedInjector {
  void injectNowcastRemarkActivity(NowcastRemarkActivity unsafeCastedActivity);
}
