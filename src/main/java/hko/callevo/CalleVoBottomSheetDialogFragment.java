/*
 * Base bottom-sheet dialog fragment that gives subclasses a context, preference and resource
 * helpers, and five RxJava disposable sets, each emptied at the lifecycle callback paired with the
 * one it is named after. The helpers are built in onAttach and the sets in onCreate, so subclasses
 * can use them only after those callbacks have run. When expandedByDefault is true, the dialog
 * installs a show listener that opens the sheet fully and keeps snapping it back to expanded.
 * disableDragByDefault further stops swipe-to-hide, but only in that expanded mode.
 */
package hko.callevo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.disposables.CompositeDisposable;

public class CalleVoBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public Context context;
    public LocalResourceReader localResReader;
    public PreferenceControl prefControl;
    /**
     * Set only when the dialog is shown with expandedByDefault and the sheet view is found; null
     * otherwise.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public boolean expandedByDefault = false; // For showing dialog fully instead of half-way.
    public boolean disableDragByDefault = false;// For disabling drag/swipe of bottom sheet.

    public CompositeDisposable onCreateDisposable;
    public CompositeDisposable onResumeDisposable;
    public CompositeDisposable onStartDisposable;
    public CompositeDisposable onCreateViewDisposable;
    public CompositeDisposable onAttachDisposable;

    public LocalResourceReader getLocalResReader() {
        return localResReader;
    }

    /**
     * Returns null when the fragment is not attached, or when the host activity is not a
     * CalleVoFragmentActivity.
     */
    @Nullable
    public CalleVoFragmentActivity getMyActivity() {
        FragmentActivity activity = getActivity();
        return (activity instanceof CalleVoFragmentActivity) ? (CalleVoFragmentActivity) activity : null;
    }

    public PreferenceControl getPrefControl() {
        return prefControl;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
        prefControl = new PreferenceControl(context);
        localResReader = new LocalResourceReader(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so none of these sets exists yet while onAttach runs,
        // onAttachDisposable included.
        onCreateDisposable = new CompositeDisposable();
        onResumeDisposable = new CompositeDisposable();
        onStartDisposable = new CompositeDisposable();
        onCreateViewDisposable = new CompositeDisposable();
        onAttachDisposable = new CompositeDisposable();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Both flags are read here, so a subclass must set them before the dialog is created.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if(expandedByDefault) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                    // design_bottom_sheet is the container the Material BottomSheetDialog wraps
                    // the content in, and BottomSheetBehavior.from needs that view, not the
                    // fragment's own root.
                    View bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                    if (bottomSheet != null) {

                        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

                        // Expanded by default
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                        // It will disable swipe-to-hide
                        if(disableDragByDefault) {
                            bottomSheetBehavior.setHideable(false);
                        }

                        // Forces every state change back to expanded, so dragging the sheet down
                        // snaps it open again; errors from setState are logged rather than thrown.
                        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View view, int i) {
                                try {
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                } catch (Exception e) {
                                    MyLog.e("MY_OB_ERROR", "", e);
                                }
                            }

                            @Override
                            public void onSlide(@NonNull View view, float v) {

                            }
                        });
                    }
                }
            });
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Unlike clear, dispose also makes the set reject later additions, which fits final
        // teardown; the other sets use clear, so they can be refilled when the lifecycle comes
        // round again.
        onCreateDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so subscriptions that touch the view stop while the view still
        // exists.
        onCreateViewDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        onAttachDisposable.clear();
        super.onDetach();
    }

    @Override
    public void onPause() {
        onResumeDisposable.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        onStartDisposable.clear();
        super.onStop();
    }
}
