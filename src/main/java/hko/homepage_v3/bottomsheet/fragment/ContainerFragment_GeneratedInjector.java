/*
 * Hilt entry point, installed in the fragment component, through which a ContainerFragment has its
 * @Inject fields filled by injectContainerFragment.
 */
package hko.homepage_v3.bottomsheet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContainerFragment_GeneratedInjector {
    void injectContainerFragment(ContainerFragment containerFragment);
}
