/*
 * Hilt entry point installed in FragmentComponent; its single method is how that component injects
 * members into a TabFragment instance.
 */
package hko.homepage_v3.bottomsheet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabFragment_GeneratedInjector {
  void injectTabFragment(TabFragment tabFragment);
}
