/*
 * Shows a full-screen agree/disagree disclaimer dialog about rainfall nowcast notifications.
 * show() replaces any visible copy and passes the message type through the fragment arguments.
 * onCreateDialog builds the content through createView, which reads that type back. Disagree only
 * dismisses. Agree dismisses, stores an agreement number in prefControl and sets one of two flags
 * on an activity-scoped PreferenceViewModel, which onActivityCreated fetches.
 */
package hko.settings.messaging;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko._settings.preference.PreferenceViewModel;


public final class PrivacyDialogFragment extends CalleVoBaseDialogFragment {

    /**
     * These values go in the "type" argument and pick what the confirm button records;
     * UNKNOWN_CODE is also the fallback when the argument is absent.
     */
    public static final int UNKNOWN_CODE = 0;
    public static final int NOWCAST_CODE = 1;
    public static final int NOWCAST_ACTIVITY_CODE = 2;
    /**
     * Filled from the arguments in createView and left at 0 (UNKNOWN_CODE) when there are no
     * arguments.
     */
    public int messageType;
    /**
     * Scoped to the host activity, so a flag set here reaches observers of the same view model
     * elsewhere in that activity.
     */
    public PreferenceViewModel preferenceViewModel;

    /**
     * Both the lookup and the new dialog use the class's canonical name as the fragment tag, so at
     * most one visible instance is kept and a later call replaces it.
     */
    public static void show(@NonNull FragmentActivity activity, int messageType) {
        // If the privacy dialog is already displaying,
        // forcibly dismiss it and re-create a new fragment (dialog)
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(PrivacyDialogFragment.class.getCanonicalName());
        // The instanceof test is also false for null, so nothing is dismissed when no fragment
        // carries the tag.
        if ((fragment instanceof PrivacyDialogFragment) && fragment.isVisible()) {
            ((PrivacyDialogFragment) fragment).dismiss();
        }
        // Create a fragment (dialog)
        PrivacyDialogFragment privacyFragment = new PrivacyDialogFragment();
        // The type travels in the arguments Bundle rather than a field because the FragmentManager
        // restores arguments when the fragment is re-created.
        Bundle bundle = new Bundle();
        bundle.putInt("type", messageType);
        privacyFragment.setArguments(bundle);
        privacyFragment.show(activity.getSupportFragmentManager(), PrivacyDialogFragment.class.getCanonicalName());
    }

    public View createView(@NonNull LayoutInflater inflater) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            messageType = bundle.getInt("type", UNKNOWN_CODE);
        }

        // No parent is given because the AlertDialog supplies the container, and the annotation
        // silences the lint warning about the null root.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.setting_privacy_dialog, null, false);

        AppCompatButton cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setText(localResReader.getResString("mainApp_disagree_str_"));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        AppCompatButton confirmButton = view.findViewById(R.id.confirm_button);
        confirmButton.setText(localResReader.getResString("mainApp_agree_str_"));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                // For example, NOWCAST_CODE (1) stores 185 and fires the nowcast checkbox flag,
                // NOWCAST_ACTIVITY_CODE (2) stores the same number but fires the activity flag,
                // and any other value matches no case.
                switch (messageType) {
                    case UNKNOWN_CODE: {
                        // Do nothing
                    } break;
                    case NOWCAST_CODE: {
                        prefControl.setRainfallNowcastNotificationAgreementNumber(185);
                        preferenceViewModel.getOnNowcastCheckBoxChanged().setValue(true);
                    } break;
                    case NOWCAST_ACTIVITY_CODE: {
                        prefControl.setRainfallNowcastNotificationAgreementNumber(185);
                        preferenceViewModel.getOnNowcastActivityCheckBoxChanged().setValue(true);
                    } break;
                }
            }
        });

        TextView titleTextView = view.findViewById(R.id.title);
        TextView contentTextView = view.findViewById(R.id.content);
        titleTextView.setText(localResReader.getResString("nowcast_notification_disclaimer_title_"));
        contentTextView.setText(localResReader.getResString("nowcast_notification_disclaimer_content_"));

        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            preferenceViewModel = new ViewModelProvider(activity).get(PreferenceViewModel.class);
        }
    }

    @NonNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The content view is built here, before create(), so it is attached when the dialog is
        // first made.
        dialogBuilder.setView(createView(inflater));
        final Dialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // The layout is set after create() because the window exists only once the dialog has
            // been built; without this the dialog would wrap its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }
}
