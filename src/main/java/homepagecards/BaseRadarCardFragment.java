/*
 * Gives RadarCardFragment its Hilt injection. onAttach calls inject after super.onAttach. inject
 * builds a FragmentComponentManager for this fragment and passes the fragment to the generated
 * injector. The casts assume this instance is a RadarCardFragment.
 */
package homepagecards;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.localweather.fragment.RadarCardFragment;
import hko.homepage_v3.localweather.fragment.RadarCardFragment_GeneratedInjector;

/**
 * Hilt base of RadarCardFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class BaseRadarCardFragment extends CalleVoBaseFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // The flag limits injection to the first attach; a later attach of the same instance does
        // not inject again.
        if (!injected) {
            injected = true;
            ((RadarCardFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectRadarCardFragment((RadarCardFragment) this);
        }
    }
}
