/*
 * Hilt injection base for WarningDetailsMapFragment, built on HKOBaseMapFragment. On attach it
 * gets the fragment component through FragmentComponentManager and injects the map fragment once,
 * guarded by a flag.
 */
package map;

import android.content.Context;

import androidx.annotation.NonNull;

import common.map.HKOBaseMapFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.warningdetails.WarningDetailsMapFragment;
import hko.warningdetails.WarningDetailsMapFragment_GeneratedInjector;

/**
 * Hilt base of WarningDetailsMapFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_WarningDetailsMapFragment extends HKOBaseMapFragment {
    /**
     * Set just before the injector call; while true, inject does nothing.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs after the map base class has handled attach, so the host is set when the component
        // is resolved.
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WarningDetailsMapFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectWarningDetailsMapFragment((WarningDetailsMapFragment) this);
        }
    }
}
