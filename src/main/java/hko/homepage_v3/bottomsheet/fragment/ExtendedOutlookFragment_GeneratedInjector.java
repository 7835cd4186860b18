package hko.homepage_v3.bottomsheet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt uses to inject ExtendedOutlookFragment within the fragment component.
 */
@OriginatingElement(
    topLevelClass = ExtendedOutlookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExtendedOutlookFragment_GeneratedInjector {
    void injectExtendedOutlookFragment(ExtendedOutlookFragment extendedOutlookFragment);
}
