/*
 * Hilt injection base for LocalWeatherForecastFragment. When attached, it asks
 * FragmentComponentManager for the generated fragment component and casts it to the fragment's
 * injector. The fragment is injected at most once.
 */
package m7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment_GeneratedInjector;

/**
 * Hilt base of LocalWeatherForecastFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_LocalWeatherForecastFragment extends CalleVoBaseFragment {
    /**
     * Flipped to true ahead of the injector call, so re-attaching the same fragment doesn't inject
     * it again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection comes after super.onAttach, so the host exists when the component is looked
        // up.
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LocalWeatherForecastFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectLocalWeatherForecastFragment((LocalWeatherForecastFragment) this);
        }
    }
}
