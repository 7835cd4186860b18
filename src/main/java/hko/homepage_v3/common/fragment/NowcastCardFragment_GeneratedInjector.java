/*
 * Hilt entry point installed in the fragment component, declaring the method through which
 * dependencies are injected into a NowcastCardFragment.
 */
package hko.homepage_v3.common.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NowcastCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NowcastCardFragment_GeneratedInjector {
  void injectNowcastCardFragment(NowcastCardFragment fragment);
}
