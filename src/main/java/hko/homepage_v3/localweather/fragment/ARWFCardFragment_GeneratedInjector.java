/*
 * Hilt entry point installed in the fragment component. Hilt calls injectARWFCardFragment to fill
 * the injected fields of an ARWFCardFragment.
 */
package hko.homepage_v3.localweather.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ARWFCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ARWFCardFragment_GeneratedInjector {
  void injectARWFCardFragment(ARWFCardFragment arwfCardFragment);
}
