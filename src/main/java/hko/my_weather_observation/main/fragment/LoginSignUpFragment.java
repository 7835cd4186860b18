/*
 * Shows a bottom-sheet dialog that offers login, sign-up and a help guide, and turns each tap into
 * a signal for the hosting screen before closing itself. Login and sign-up are reported through
 * static members of MyWeatherObservationActivity, while the help button sets a flag on the view
 * model shared with the activity. onCreate sets the dialog style and creates the Facebook callback
 * manager, which has to exist before onActivityResult forwards results to it.
 */
package hko.my_weather_observation.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;

import common.MyLog;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.callevo.CalleVoBottomSheetDialogFragment;

public final class LoginSignUpFragment extends CalleVoBottomSheetDialogFragment {

    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is the same instance
     * the activity gets for this class.
     */
    public MyWeatherObservationViewModel viewModel;
    /**
     * Created in onCreate and null before that.
     */
    public CallbackManager callbackManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_weather_observation_login_signup_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // All lookups and bindings share one try block, so an exception part way through is logged
        // and leaves the later buttons without listeners.
        try {
            viewModel = (new ViewModelProvider(requireActivity()))
                    .get(MyWeatherObservationViewModel.class);
            // localResReader is inherited from the base dialog fragment; every label and content
            // description here is read from it by key.
            TextView title = view.findViewById(androidx.media.R.id.title);
            title.setText(localResReader.getResString("my_weather_observation_normal_login_title_"));

            Button loginBtn = view.findViewById(R.id.login_btn);
            loginBtn.setText(localResReader.getResString("base_login_"));
            loginBtn.setContentDescription(localResReader.getResString("base_login_"));
            loginBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Pushes true so the activity can start login; the dialog closes right after,
                    // so it never stays open once a choice is made.
                    MyWeatherObservationActivity.OnLoginClicked.onNext(true);
                    dismiss();
                }
            });

            Button signUpBtn = view.findViewById(R.id.signUp_btn);
            signUpBtn.setText(localResReader.getResString("cwos_signup_"));
            signUpBtn.setContentDescription(localResReader.getResString("cwos_signup_"));
            signUpBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    MyWeatherObservationActivity.OnSignUpClicked.onNext(true);
                    dismiss();
                }
            });

            ImageView questionBtn = view.findViewById(R.id.questionBtn);
            questionBtn.setContentDescription(localResReader.getResString("my_weather_observation_login_guide_"));
            questionBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Unlike the other two buttons, this one signals through the shared view model
                    // rather than through a static member of the activity.
                    viewModel.getOnUserGuide().setValue(true);
                    dismiss();
                }
            });
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager sees the result first, and then the superclass does its
        // own handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Adds nothing to the default dismissal.
        super.onDismiss(dialog);
    }
}
