/*
 * Hilt entry point installed in the fragment component; its one method is how that component
 * injects a RadarFragment's @Inject fields.
 */
package hko.homepage_v3.localweather.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RadarFragment.class
)
public interface RadarFragment_GeneratedInjector {
  void injectRadarFragment(RadarFragment radarFragment);
}
