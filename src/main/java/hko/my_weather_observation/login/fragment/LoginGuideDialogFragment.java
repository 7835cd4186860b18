/*
 * Shows a dialog with the login steps guide and a confirm button. onCreateView nests the guide
 * layout inside the base dialog layout. onViewCreated then sets the logo description, the guide
 * title and text, and the button label, and attaches a GuideConfirmClickListener that receives
 * this fragment.
 */
package hko.my_weather_observation.login.fragment;

import helper.ViewFinder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import listener.GuideConfirmClickListener;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;

/**
 * The fragment containing the login steps guide.
 */
public final class LoginGuideDialogFragment extends CWOSBaseDialogFragment {
    /**
     * The main view.
     */
    public View guideView;
    /**
     * The button to confirm user has read the guide.
     */
    public AppCompatButton confirmButton;

    /**
     * Creates the dialog and lets its window resize for the soft keyboard.
     *
     * @param savedInstanceState The previous state if existed
     * @return The {@link Dialog}
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is resized when the soft keyboard opens; getWindow may be null, hence the
        // check.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
            R.layout.base_dialog_fragment_layout,
            container,
            false);
        ViewGroup root = view.findViewById(R.id.container);
        // Because attachToRoot is true, inflate returns root, so guideView holds the container,
        // which the lookups in onViewCreated search.
        guideView = inflater.inflate(
            R.layout.cwos_login_fullscreen_guide,
            root,
            true);
        return view;
    }

    /**
     * Initializes views.
     *
     * @param view               The view created
     * @param savedInstanceState The previous state if existed
     */
    @Override
    public void onViewCreated(
        @NonNull View view,
        @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View guideView = this.guideView;
        AppCompatImageView hkoImage = guideView.findViewById(R.id.hkoImg);
        hkoImage.setContentDescription(localResReader.getResString("base_hko_"));

        AppCompatTextView loginGuideTitle = guideView.findViewById(R.id.loginGuideHeader);
        // The title view and guide text id are passed together, and the result is cast to
        // AppCompatTextView, so R.id.loginGuideText must be that type.
        AppCompatTextView loginGuideText = (AppCompatTextView) ViewFinder.setTextAndFindView(localResReader,
            "my_weather_observation_cwos_loginGuideHeader_", loginGuideTitle, guideView, R.id.loginGuideText);

        // The guide text view found above is passed on here and the confirm button is returned;
        // the cast requires R.id.confirmBtn to be an AppCompatButton.
        confirmButton = (AppCompatButton) ViewFinder.setTextAndFindView(localResReader,
            "my_weather_observation_cwos_loginGuideText_", loginGuideText, guideView, R.id.confirmBtn);
        // The button's label and its content description both come from the same localized string.
        confirmButton.setText(localResReader.getResString("mainApp_ok_str_"));
        confirmButton.setOnClickListener(new GuideConfirmClickListener(this));
        confirmButton.setContentDescription(localResReader.getResString("mainApp_ok_str_"));
    }
}
