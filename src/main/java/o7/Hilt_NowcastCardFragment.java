/*
 * Injects NowcastCardFragment's dependencies through Hilt on attach. A FragmentComponentManager
 * built on this fragment supplies the component, whose injector method is called with this
 * instance cast to the concrete nowcast card fragment.
 */
package o7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.location.fragment.LocationBasedFragment;
import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.homepage_v3.common.fragment.NowcastCardFragment_GeneratedInjector;

/**
 * Hilt base of NowcastCardFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_NowcastCardFragment extends LocationBasedFragment {
    /**
     * Guards inject so the injector runs at most once per instance, however many times the
     * fragment is attached.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // The superclass attach must run first so the fragment has its host before the component
        // is requested.
        super.onAttach(context);
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((NowcastCardFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectNowcastCardFragment((NowcastCardFragment) this);
        }
    }
}
