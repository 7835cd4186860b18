/*
 * Injects NDaysAutoForecastCardFragment's dependencies on attach, after LocationBasedFragment's
 * own onAttach has run. The generated component is taken from a FragmentComponentManager on this
 * fragment, and its injector receives this instance.
 */
package s7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.location.fragment.LocationBasedFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment_GeneratedInjector;

/**
 * Hilt base of NDaysAutoForecastCardFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_NDaysAutoForecastCardFragment extends LocationBasedFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // The flag is set before injecting, so repeated attaches inject only once. The instance
        // must be an NDaysAutoForecastCardFragment, because the call below casts it to that type.
        if (!injected) {
            injected = true;
            ((NDaysAutoForecastCardFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectNDaysAutoForecastCardFragment((NDaysAutoForecastCardFragment) this);
        }
    }
}
