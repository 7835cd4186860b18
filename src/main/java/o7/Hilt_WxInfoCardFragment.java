/*
 * Injects WxInfoCardFragment's dependencies through Hilt on attach. The component comes from a
 * FragmentComponentManager on this fragment, and its injector method receives this instance cast
 * to the concrete weather info card fragment.
 */
package o7;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.homepage_v3.location.fragment.LocationBasedFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment_GeneratedInjector;

/**
 * Hilt base of WxInfoCardFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_WxInfoCardFragment extends LocationBasedFragment {
    /**
     * Flipped before injecting, so a second attach of the same instance does not inject again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // Attach the superclass first; the component lookup that follows relies on the fragment
        // being attached.
        super.onAttach(context);
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WxInfoCardFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectWxInfoCardFragment((WxInfoCardFragment) this);
        }
    }
}
