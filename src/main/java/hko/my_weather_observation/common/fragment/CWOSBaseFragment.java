/*
 * Fragment base that carries a Callback value, REPORT or POST. It is read from the arguments built
 * by getReportBundle or getPostBundle; when the arguments hold none, it is restored from saved
 * state, and onSaveInstanceState stores it back. Subclasses read callback after onCreate to learn
 * which flow opened them.
 */
package hko.my_weather_observation.common.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.callevo.CalleVoFragment;

public class CWOSBaseFragment extends CalleVoFragment {

    public enum Callback {
        REPORT,
        POST
    }

    public static final String BUNDLE_CALLBACK = "bundle_callback";

    public static Bundle getReportBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_CALLBACK, Callback.REPORT);
        return bundle;
    }

    public static Bundle getPostBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_CALLBACK, Callback.POST);
        return bundle;
    }

    public Callback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The arguments win over saved state.
                callback = (Callback) bundle.getSerializable(BUNDLE_CALLBACK);
            }
            // Saved state fills in only when the arguments gave nothing; a stored value that is
            // not a Callback throws, is ignored, and leaves callback null.
            if (savedInstanceState != null && callback == null) {
                callback = (Callback) savedInstanceState.getSerializable(BUNDLE_CALLBACK);
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // A null callback is not stored, so a restore also yields null.
            if (callback != null) {
                outState.putSerializable(BUNDLE_CALLBACK, callback);
            }
        } catch (Exception ignored) { }
    }
}
