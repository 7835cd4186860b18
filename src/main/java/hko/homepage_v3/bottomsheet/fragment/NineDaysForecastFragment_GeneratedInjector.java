/*
 * Hilt entry point, installed in the fragment component, through which a NineDaysForecastFragment
 * is injected by injectNineDaysForecastFragment.
 */
package hko.homepage_v3.bottomsheet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NineDaysForecastFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NineDaysForecastFragment_GeneratedInjector {
    void injectNineDaysForecastFragment(NineDaysForecastFragment nineDaysForecastFragment);
}
