/*
 * Hilt entry point installed in the fragment component. Hilt calls injectRadarCardFragment to fill
 * the injected fields of a RadarCardFragment.
 */
package hko.homepage_v3.localweather.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RadarCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RadarCardFragment_GeneratedInjector {
  void injectRadarCardFragment(RadarCardFragment radarCardFragment);
}
