/*
 * Hilt entry point installed in the fragment component. Hilt calls injectLocalWeatherFragment to
 * fill the injected fields of a LocalWeatherFragment.
 */
package hko.homepage_v3.localweather.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalWeatherFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalWeatherFragment_GeneratedInjector {
  void injectLocalWeatherFragment(LocalWeatherFragment localWeatherFragment);
}
