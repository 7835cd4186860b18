/*
 * Gives LocalWeatherFragment its Hilt injection on top of HomepageFragment. onAttach calls inject
 * after super.onAttach. inject builds a FragmentComponentManager and passes the fragment to the
 * generated injector, and the casts assume this instance is a LocalWeatherFragment.
 */
package homepagecards;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.common.fragment.HomepageFragment;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment_GeneratedInjector;

/**
 * Hilt base of LocalWeatherFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_LocalWeatherFragment extends HomepageFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // The flag limits injection to the first attach, even if the same instance is attached
        // again.
        if (!injected) {
            injected = true;
            ((LocalWeatherFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectLocalWeatherFragment((LocalWeatherFragment) this);
        }
    }
}
