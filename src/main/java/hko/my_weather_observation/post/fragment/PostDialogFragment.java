/*
 * Shows a bottom-sheet dialog whose body is a single child fragment, either the location picker or
 * the date picker, chosen by an integer type. The type comes from the saved state first, then from
 * the arguments, and falls back to TYPE_LOCATION. It is written back on save, so a recreated
 * dialog shows the same picker. Any code can close every live instance by emitting true on the
 * static onDismiss subject, which each instance subscribes to in onCreate.
 */
package hko.my_weather_observation.post.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import common.MyFragmentTransaction;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseFragment;
import hko.my_weather_observation.common.fragment.DatePickerFragment;
import hko.my_weather_observation.common.fragment.LocationPickerFragment;
import hko.callevo.CalleVoBottomSheetDialogFragment;

import io.reactivex.subjects.PublishSubject;

final public class PostDialogFragment extends CalleVoBottomSheetDialogFragment {

    public final static String BUNDLE_TYPE = "type";

    public final static int TYPE_LOCATION = 0;
    public final static int TYPE_DATE = 1;

    /**
     * Static, so one subject is shared by all instances; false values are ignored by the
     * subscriber below.
     */
    static public PublishSubject<Boolean> onDismiss = PublishSubject.create();

    public FragmentManager childFragmentManager;
    public int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);

        childFragmentManager = getChildFragmentManager();
        expandedByDefault = true;
        Bundle argument = getArguments() != null ? getArguments() : new Bundle();
        Bundle state = savedInstanceState != null ? savedInstanceState : new Bundle();
        // Saved state wins over the arguments: with arguments holding TYPE_DATE and a saved bundle
        // holding TYPE_LOCATION, type becomes TYPE_LOCATION; with neither, it is TYPE_LOCATION.
        type = state.getInt(BUNDLE_TYPE, argument.getInt(BUNDLE_TYPE, TYPE_LOCATION));

        onCreateDisposable.add(
            onDismiss.subscribe(
                findSuccess -> {
                    if(findSuccess){
                        // Allowing state loss lets the dismissal go through even if the emission
                        // arrives after the state has been saved.
                        dismissAllowingStateLoss();
                    }
                }
            )
        );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the sheet undarkened.
            window.setDimAmount(0f);
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cwos_observation_report_container, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_TYPE, type);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than the two constants leaves the fragment container empty.
        if (type == TYPE_LOCATION){
            MyFragmentTransaction.begin(childFragmentManager)
                .replace(R.id.fragment, LocationPickerFragment.class, CWOSBaseFragment.getPostBundle())
                .commit();
        } else if (type == TYPE_DATE) {
            MyFragmentTransaction.begin(childFragmentManager)
                .replace(R.id.fragment, DatePickerFragment.class, CWOSBaseFragment.getPostBundle())
                .commit();
        }
    }
}
