/*
 * Hilt entry point installed in the fragment component, declaring the method through which
 * dependencies are injected into a WxInfoCardFragment.
 */
package hko.homepage_v3.common.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WxInfoCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WxInfoCardFragment_GeneratedInjector {
  void injectWxInfoCardFragment(WxInfoCardFragment fragment);
}
