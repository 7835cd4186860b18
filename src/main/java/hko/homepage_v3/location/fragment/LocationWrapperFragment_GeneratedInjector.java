/*
 * Hilt entry point in the fragment component; Hilt calls injectLocationWrapperFragment with the
 * fragment to supply its injected dependencies.
 */
package hko.homepage_v3.location.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LocationWrapperFragment.class)
@GeneratedEntryPoint
public interface LocationWrapperFragment_GeneratedInjector {
  void injectLocationWrapperFragment(LocationWrapperFragment locationWrapperFragment);
}
