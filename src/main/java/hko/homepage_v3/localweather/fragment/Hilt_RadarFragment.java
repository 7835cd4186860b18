package hko.homepage_v3.localweather.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;

/**
 * Hilt base of RadarFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_RadarFragment extends CalleVoBaseFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((RadarFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectRadarFragment((RadarFragment) this);
        }
    }
}
