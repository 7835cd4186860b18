/*
 * Shows the information collection statement in a dialog without a title bar, with its localized
 * title and HTML body read from the InfoCollectionStatement asset. onCreateView fills
 * statementView, which onViewCreated then searches for the text views and buttons. Disagree only
 * dismisses; agree records 185 through setCWOSInfoCollectionStatementNbr, emits true on the
 * activity's OnLoginClicked stream, and dismisses.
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

import common.json.SimpleJsonAsset;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.InfoCollectionStatement;

/**
 *  Dialog showing the information collection statement; agreeing records it and starts the login.
 */
public final class InfoCollectionStatementDialogFragment extends CalleVoBaseDialogFragment {
    /**
     * Holds the container returned by the attaching inflate call in onCreateView; it is null until
     * then, so onViewCreated relies on that call order.
     */
    public View statementView;
    public static final int defaultIndex = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false);
        statementView = inflater.inflate(R.layout.cwos_weather_info_collection_layout, view.findViewById(R.id.container), true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched outside the try block, so if the fragment is not attached, requireActivity
        // throws IllegalStateException out of onViewCreated instead of having it swallowed.
        FragmentActivity hostingActivity = requireActivity();
        TextView titleText = statementView.findViewById(androidx.media.R.id.title);
        TextView contentText = statementView.findViewById(com.facebook.login.R.id.content);
        // Lets links inside the HTML content respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        AppCompatButton disagreeButton = statementView.findViewById(com.facebook.login.R.id.cancel_button);
        disagreeButton.setText(localResReader.getResString("mainApp_disagree_str_"));
        disagreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AppCompatButton agreeButton = statementView.findViewById(R.id.confirm_button);
        agreeButton.setText(localResReader.getResString("mainApp_agree_str_"));
        agreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Recorded before the login signal and before dismiss, so the value is stored
                // whatever subscribers to OnLoginClicked then do.
                prefControl.setCWOSInfoCollectionStatementNbr(185);
                MyWeatherObservationActivity.OnLoginClicked.onNext(true);
                dismiss();
            }
        });

        // A null asset or any exception leaves the layout's default title and content.
        try {
            SimpleJsonAsset simpleJsonAsset = InfoCollectionStatement.getInstance(hostingActivity);
            if(simpleJsonAsset != null) {
                // The stored language picks which localized title and paragraph are read from the
                // asset.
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
