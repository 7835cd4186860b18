/*
 * Hilt entry point, installed in the fragment component, through which a ScrollFragment is
 * injected by injectScrollFragment.
 */
package hko.homepage_v3.bottomsheet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScrollFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScrollFragment_GeneratedInjector {
    void injectScrollFragment(ScrollFragment scrollFragment);
}
