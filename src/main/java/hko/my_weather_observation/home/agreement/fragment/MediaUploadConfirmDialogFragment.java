/*
 * Asks the user to confirm a media upload with a consent checkbox that starts checked. Agree
 * stores 185 through setCWOSPostMediaAgreementNbr only when the box is checked, yet always emits
 * true on PostFragment.onPostMedia and dismisses; disagree only dismisses. When Facebook is logged
 * in, onViewCreated also starts an asynchronous Graph API GET for the description field of the
 * object named by the facebook_key string. The callback later writes the notes heading and that
 * description into the shared text views and hides the progress bar.
 */
package hko.my_weather_observation.home.agreement.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import common.MyLog;
import common.fb.FacebookLoginHelper;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.post.fragment.PostFragment;

import org.json.JSONObject;

public final class MediaUploadConfirmDialogFragment extends CalleVoBaseDialogFragment {
    public View confirmView;
    public ProgressBar progressBar;
    public AppCompatCheckBox agreeCheckBox;

    /**
     * Kept as fields rather than locals because the Graph callback writes to them after
     * onViewCreated has returned.
     */
    public AppCompatTextView titleText, contentText;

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
        confirmView = inflater.inflate(R.layout.cwos_upload_confirm_layout, view.findViewById(R.id.container), true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText = confirmView.findViewById(androidx.media.R.id.title);
        contentText = confirmView.findViewById(com.facebook.login.R.id.content);
        AppCompatTextView captionText = confirmView.findViewById(R.id.caption);
        agreeCheckBox = confirmView.findViewById(androidx.appcompat.R.id.checkbox);
        captionText.setText(localResReader.getResString("cwos_post_disclaimer_ask_"));
        // Starting checked means that tapping agree without touching the box records the agreement
        // number.
        agreeCheckBox.setChecked(true);
        AppCompatButton disagreeButton = confirmView.findViewById(com.facebook.login.R.id.cancel_button);
        disagreeButton.setText(localResReader.getResString("mainApp_disagree_str_"));
        disagreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AppCompatButton agreeButton = confirmView.findViewById(R.id.confirm_button);
        progressBar = confirmView.findViewById(R.id.progressbar);
        agreeButton.setText(localResReader.getResString("mainApp_agree_str_"));
        agreeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // only check box checked then set the flag
                if(agreeCheckBox.isChecked()) {
                    prefControl.setCWOSPostMediaAgreementNbr(185);
                }

                // Posting proceeds even when the box was unchecked; only the stored number depends
                // on it.
                PostFragment.onPostMedia.onNext(true);
                dismiss();
            }
        });

        // Not being logged in, or any exception while building the request, skips the fetch and
        // leaves the default texts.
        try{
            if(FacebookLoginHelper.isFBLoggedIn()){
                AccessToken fbAccessToken=AccessToken.getCurrentAccessToken();
                // For a key value K, the request path becomes /K?fields=description, asking only
                // for the description field.
                String graphPath="/"+getResources().getString(R.string.facebook_key);
                GraphRequest request = new GraphRequest(fbAccessToken, graphPath+"?fields=description",
                        null, HttpMethod.GET, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try{
                            JSONObject fbDescript=response.getJSONObject();
                            // A null JSON object, as when the request fails, leaves the title,
                            // content and progress bar unchanged.
                            if(fbDescript!=null) {
                                titleText.setText(localResReader.getResString("notes_"));
                                // Set before setText because the auto-link mask takes effect on
                                // the next text set, turning URLs, email addresses and similar
                                // patterns in the description into links.
                                contentText.setAutoLinkMask(Linkify.ALL);
                                // A missing description field yields an empty string rather than
                                // an exception.
                                contentText.setText(fbDescript.optString("description", ""));
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            MyLog.e("en", "", e);
                        }
                    }
                });
                // Runs in the background and the callback fires later, so the dialog first shows
                // the layout's default title and content.
                request.executeAsync();
            }
        } catch (Exception e){

        }
    }
}
