/*
 * Hilt entry point installed in the fragment component, declaring the method through which
 * dependencies are injected into a WxDetailCardFragment instance.
 */
package hko.homepage_v3.common.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WxDetailCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WxDetailCardFragment_GeneratedInjector {
  void injectWxDetailCardFragment(WxDetailCardFragment fragment);
}
