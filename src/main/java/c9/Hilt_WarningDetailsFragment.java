/*
 * Injection runs from onAttach after the base class has attached, through the component that
 * FragmentComponentManager builds for this fragment. The cast in inject means the instance must be
 * a WarningDetailsFragment.
 */
package c9;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.warningdetails.fragment.WarningDetailsFragment;
import hko.warningdetails.fragment.WarningDetailsFragment_GeneratedInjector;

/**
 * Hilt base of WarningDetailsFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_WarningDetailsFragment extends CalleVoBaseFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        // The flag makes injection happen at most once, even if the fragment is attached again.
        if (!injected) {
            injected = true;
            ((WarningDetailsFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectWarningDetailsFragment((WarningDetailsFragment) this);
        }
    }
}
