/*
 * Shows a dialog without a title bar whose title and HTML body are read from the
 * InfoCollectionStatement asset in the language stored in preferences. onCreateView must run first
 * because it fills disclaimerView, which onViewCreated searches for the text views and buttons.
 * Disagree only dismisses. Agree records 185 through setCWOSFacebookAgreementNbr and emits false
 * on the activity's OnSubmitSession stream. It then either emits true on OnPostMediaBtnClicked
 * when Facebook is not logged in, or asks the host activity to switch to the post fragment, and
 * dismisses.
 */
package hko.my_weather_observation.home.agreement.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import common.fb.FacebookLoginHelper;
import common.json.SimpleJsonAsset;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.InfoCollectionStatement;

public final class FacebookAgreementDialogFragment extends CalleVoBaseDialogFragment {
    /**
     * Set in onCreateView; with attachToRoot true the inflater returns the container view, so this
     * holds the container that wraps the disclaimer layout, and findViewById on it still reaches
     * that layout's children.
     */
    public View disclaimerView;
    public static final int defaultIndex = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's own title bar, so the heading comes only from the title view in the
        // inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
        disclaimerView = inflater.inflate(R.layout.cwos_upload_disclaimer_layout, view.findViewById(R.id.container), true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = disclaimerView.findViewById(androidx.media.R.id.title);
        TextView contentText = disclaimerView.findViewById(com.facebook.login.R.id.content);
        // Needed so that links in the HTML content set below respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        AppCompatButton disagreeButton = disclaimerView.findViewById(com.facebook.login.R.id.cancel_button);
        disagreeButton.setText(localResReader.getResString("mainApp_disagree_str_"));
        disagreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AppCompatButton agreeButton = disclaimerView.findViewById(R.id.confirm_button);
        agreeButton.setText(localResReader.getResString("mainApp_agree_str_"));
        agreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The number is stored before any branching, so it is kept even when the host
                // check below returns early.
                prefControl.setCWOSFacebookAgreementNbr(185);
                MyWeatherObservationActivity.OnSubmitSession.onNext(false);
                // When not logged in, the activity's stream is signalled to start the media
                // posting flow; when logged in, the post fragment is shown directly.
                if (!FacebookLoginHelper.isFBLoggedIn()) {
                    MyWeatherObservationActivity.OnPostMediaBtnClicked.onNext(true);
                } else {
                    FragmentActivity host = getActivity();
                    MyWeatherObservationActivity activity =((host != null) && (host instanceof MyWeatherObservationActivity))
                            ? (MyWeatherObservationActivity) host
                            : null;
                    // Returning here skips dismiss, so the dialog stays open if the host is not a
                    // MyWeatherObservationActivity.
                    if(activity == null) return;
                    activity.switchToPostFragment();
                }
                dismiss();
            }
        });

        // Any exception while reading the asset is swallowed, and a null asset is skipped, so in
        // both cases the layout's default texts stay in place.
        try {
            SimpleJsonAsset simpleJsonAsset = InfoCollectionStatement.getInstance(requireActivity());
            if(simpleJsonAsset != null) {
                String language = prefControl.getLanguage();
                String title = simpleJsonAsset.getTitle().getText(language);
                Spanned contentSpanned = simpleJsonAsset.getContent().getHtmlParagraph(language);
                titleText.setText(title);
                contentText.setText(contentSpanned);
            }
        } catch (Exception e) {
        }
    }
}
