package hko._tc_track;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated component for {@link dagger.hilt.android.AndroidEntryPoint}.  */
@OriginatingElement(
    topLevelClass = TCTrackAgreement.class
)
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
public interface TCTrackAgreement_GeneratedInjector {
  /**
   * Hilt calls this to inject TCTrackAgreement's fields in the activity component.
   */
  void injectTCTrackAgreement(TCTrackAgreement tctrackAgreement);
}
