package m7;

import android.content.Context;

import androidx.annotation.NonNull;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment_GeneratedInjector;

/**
 * Hilt base of ExtendedOutlookFragment: once attached, the fragment is injected through the fragment component of
 * its activity.
 */
public abstract class Hilt_ExtendedOutlookFragment extends CalleVoBaseFragment {
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ExtendedOutlookFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectExtendedOutlookFragment((ExtendedOutlookFragment) this);
        }
    }

    /**
     * The forecast fragments' download and redraw steps (ExtendedOutlookFragment overrides them).
     */
    public void startDownload(LocalResourceReader localResReader, PreferenceControl prefControl) {
    }

    public void startDownload() {
    }

    public void refreshUI() {
    }
}
