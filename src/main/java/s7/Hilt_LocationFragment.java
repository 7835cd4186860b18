/*
 * Injects LocationFragment's dependencies when it attaches. The superclass attaches first, then a
 * FragmentComponentManager yields the generated component, whose injector receives this instance.
 */
package s7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.common.fragment.HomepageFragment;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.LocationFragment_GeneratedInjector;

/**
 * Hilt base of LocationFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_LocationFragment extends HomepageFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // Injection runs at most once per instance, even across repeated attaches; the flag is set
        // first. Only LocationFragment can extend this base, because the instance is cast to it.
        if (!injected) {
            injected = true;
            ((LocationFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectLocationFragment((LocationFragment) this);
        }
    }
}
