/*
 * Declares the entry point that injects a WarningDetailsFragment's fields. It is installed in the
 * fragment-scoped component, so each fragment is injected from its own component instance.
 */
package hko.warningdetails.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarningDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WarningDetailsFragment_GeneratedInjector {
  void injectWarningDetailsFragment(WarningDetailsFragment warningDetailsFragment);
}
