/*
 * Injects NDaysAutoForecastImageFragment's dependencies when it attaches, after the superclass's
 * onAttach. A FragmentComponentManager built on this fragment gives the generated component, whose
 * injector is then called with this instance.
 */
package s7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment_GeneratedInjector;

/**
 * Hilt base of NDaysAutoForecastImageFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_NDaysAutoForecastImageFragment extends CalleVoBaseFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // Injection happens at most once per instance, since the flag is set first and later
        // attaches skip it. The cast needs the instance to be an NDaysAutoForecastImageFragment.
        if (!injected) {
            injected = true;
            ((NDaysAutoForecastImageFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectNDaysAutoForecastImageFragment((NDaysAutoForecastImageFragment) this);
        }
    }
}
