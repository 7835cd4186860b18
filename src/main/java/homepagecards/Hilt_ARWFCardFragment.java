/*
 * Gives ARWFCardFragment its Hilt injection on top of LocationBasedFragment. onAttach calls inject
 * after super.onAttach. inject builds a FragmentComponentManager and hands the fragment to the
 * generated injector, and the casts assume this instance is an ARWFCardFragment.
 */
package homepagecards;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.location.fragment.LocationBasedFragment;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment_GeneratedInjector;

/**
 * Hilt base of ARWFCardFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_ARWFCardFragment extends LocationBasedFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // The flag limits injection to the first attach; reattaching the same instance skips it.
        if (!injected) {
            injected = true;
            ((ARWFCardFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectARWFCardFragment((ARWFCardFragment) this);
        }
    }
}
