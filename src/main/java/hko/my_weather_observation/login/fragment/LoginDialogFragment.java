/*
 * Shows the login form as a dialog, collects the user ID, password and captcha, and serializes
 * them into a login request. onCreateView nests the form inside a base dialog layout.
 * onViewCreated then looks up every widget, sets its localized text and accessibility description,
 * attaches click listeners that receive this fragment, and starts the captcha download. The widget
 * fields are public and stay null until onViewCreated has run, so buildLoginRequest,
 * setInputsEnabled and readText must only be called after the view exists. loadCaptcha downloads
 * the image off the main thread and posts it to captchaImage on the main thread.
 */
package hko.my_weather_observation.login.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import common.ImageHelper;
import common.MyLog;

import helper.ViewFinder;

import listener.CloseButtonListener;
import listener.LoginButtonListener;
import listener.RefreshButtonListener;
import listener.ResetPasswordClickListener;
import listener.SignUpGuideClickListener;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.fragment.CWOSBaseDialogFragment;
import hko.my_weather_observation.common.util.LoginHelper;
import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ObservationHelper;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$HkoLogin;

/**
 * The fragment containing the login form.
 */
public final class LoginDialogFragment extends CWOSBaseDialogFragment {
    /**
     * Constant zero, assigned in the static initializer just below rather than inline.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * {@link LoginHelper} to handle the login logic.
     */
    public LoginHelper loginHelper;
    /**
     * The progress bar during login requests.
     */
    public ProgressBar progressBar;
    /**
     * The input for UID.
     */
    public AppCompatEditText uidInput;
    /**
     * The input for password.
     */
    public AppCompatEditText passwordInput;
    /**
     * The input for captcha.
     */
    public AppCompatEditText captchaInput;
    /**
     * The login button.
     */
    public AppCompatButton loginButton;
    /**
     * The reset password button.
     */
    public AppCompatTextView resetPasswordText;
    /**
     * The captcha image used for validation.
     */
    public AppCompatImageView captchaImage;
    /**
     * The button to refresh the captcha.
     */
    public AppCompatImageView refreshButton;
    /**
     * The button to go to signup.
     */
    public AppCompatImageView signUpGuideButton;
    /**
     * The main view.
     */
    public View fullscreenView;
    /**
     * The checkbox to allow saving user UID.
     */
    public AppCompatCheckBox rememberUserCheckBox;
    /**
     * The description of the checkbox.
     */
    public AppCompatTextView rememberUserDesc;
    /**
     * The login label.
     */
    public AppCompatTextView loginTextView;
    /**
     * The label for the UID input.
     */
    public AppCompatTextView uidLabel;
    /**
     * The label for the password input.
     */
    public AppCompatTextView passwordLabel;
    /**
     * The label for the authentication code input.
     */
    public AppCompatTextView authLabel;
    /**
     * Obtained in onViewCreated from a ViewModelProvider scoped to the host activity, so other
     * fragments of the same activity receive this same instance.
     */
    public MyWeatherObservationViewModel viewModel;

    /**
     * Builds the login request payload.
     *
     * @param loginDialogFragment The fragment to get the input values
     * @return The serialized login request
     */
    public static byte[] buildLoginRequest(LoginDialogFragment loginDialogFragment) {
        // The conversion truncates to whole seconds, e.g. 1,700,000,123,999 ms becomes
        // 1,700,000,123 s.
        long timestamp = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        boolean isSubscribeCWOS = loginDialogFragment.prefControl.getIsSubscribeCWOS();
        // The subscription preference is sent as an int, 1 when subscribed and 0 otherwise,
        // because the builder takes the push flag as a numeric value.
        int isHkObsReportPush = isSubscribeCWOS ? 1 : 0;
        // The device info carries a fixed OS value of 1, the push flag and the app language
        // derived from prefControl.
        ProtobufMyObsCrowdsourcing$DEVICEINFO deviceinfo = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder()
            .setDeviceOsValue(1).setAvailableToReceivePushValue(isHkObsReportPush)
            .setAppLang(ObservationHelper.getAppLang(loginDialogFragment.prefControl))
            .build();

        // Each field goes through readText, so an input with no Editable is sent as an empty
        // string rather than failing; the values are converted by MainHelper.getByteString before
        // being set on the protobuf.
        return ProtobufMyObsCrowdsourcing$HkoLogin.newBuilder()
            .setCaptcha(
                MainHelper.getByteString(loginDialogFragment.readText(loginDialogFragment.captchaInput)))
            .setPassword(
                MainHelper.getByteString(loginDialogFragment.readText(loginDialogFragment.passwordInput)))
            .setUserId(MainHelper.getByteString(loginDialogFragment.readText(loginDialogFragment.uidInput)))
            .setSubmissionTime(timestamp).setDeviceInfo(deviceinfo)
            .build().toByteArray();
    }

    /**
     * Sets the inputs and buttons enabled states.
     *
     * @param loginDialogFragment The fragment to be set
     * @param isEnabled           Whether the inputs are enabled
     */
    public static void setInputsEnabled(LoginDialogFragment loginDialogFragment, boolean isEnabled) {
        // The four inputs are enabled or disabled together; the reset-password link, sign-up
        // button and close button are left untouched.
        loginDialogFragment.uidInput.setEnabled(isEnabled);
        loginDialogFragment.passwordInput.setEnabled(isEnabled);
        loginDialogFragment.refreshButton.setEnabled(isEnabled);
        loginDialogFragment.captchaInput.setEnabled(isEnabled);
        // The login button has its clickable flag changed instead of its enabled flag, so its look
        // stays the same while clicks are ignored.
        loginDialogFragment.loginButton.setClickable(isEnabled);
    }

    /**
     * Gets the text content of an {@link AppCompatEditText}.
     *
     * @param appCompatEditText The input to read from
     * @return The text content
     */
    @NonNull
    public final String readText(@NonNull AppCompatEditText appCompatEditText) {
        Editable text = appCompatEditText.getText();
        // getText may return null, and this maps that case to "", so callers always get a non-null
        // string.
        return text == null ? "" : text.toString();
    }

    /**
     * Downloads the captcha image for user validation and set it to {@code captchaImage}.
     */
    public final void loadCaptcha() {
        // This try only covers building and subscribing the chain, such as failures in
        // getResStrIgnoreLang; work inside the stream runs later on other threads.
        try {
            // The subscription is kept in compositeDisposable alongside the fragment's other
            // subscriptions.
            compositeDisposable.add(
                Observable
                    .just(cwosUrlHelper.getResStrIgnoreLang("cwos_captcha_link"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<String, Observable<Bitmap>>() {
                        @Override
                        public Observable<Bitmap> apply(@NonNull String imageLink) {
                            // The download blocks, which is why it sits inside flatMap on the IO
                            // scheduler.
                            Bitmap imageBitmap =
                                downloadData.downloadImageByPost(imageLink);
                            // A null bitmap becomes an empty stream, so the consumer is never
                            // called and captchaImage keeps whatever it showed before.
                            return imageBitmap != null
                                ? Observable.just(imageBitmap) : Observable.<Bitmap>empty();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bm) {
                            try {
                                // The bitmap is scaled to a width of 400 before display. Any
                                // exception is logged, and the previous image stays in place.
                                captchaImage.setImageBitmap(
                                    ImageHelper.scaleImageByWidth(bm, 400));
                            } catch (Exception e) {
                                MyLog.e("MY_OB_ERROR", "", e);
                            }
                        }
                    })
            );
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Initializes fields.
     *
     * @param savedInstanceState The previous state if existed
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper receives this fragment during onCreate, before any views exist.
        loginHelper = new LoginHelper(this);
    }

    /**
     * Creates the dialog and lets its window resize for the soft keyboard.
     *
     * @param savedInstanceState The previous state if existed
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, so the lower
        // inputs stay reachable; getWindow can return null, hence the check.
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
        // The base layout is inflated without attaching it to container, because the returned view
        // is handed back to the dialog fragment to attach.
        View view = inflater.inflate(
            R.layout.base_dialog_fragment_layout,
            container,
            false);
        ViewGroup root = view.findViewById(R.id.container);
        // With attachToRoot set to true, inflate returns root, the container, not the top view of
        // the login layout. fullscreenView is therefore the container, and the widget lookups
        // below still find the form's views inside it.
        fullscreenView = inflater.inflate(
            R.layout.cwos_login_fullscreen,
            root,
            true);
        return view;
    }

    /**
     * Initializes views, listeners and calls APIs.
     *
     * @param view               The view created
     * @param savedInstanceState The previous state if existed
     */
    @Override
    public void onViewCreated(
        @NonNull View view,
        @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);

        // Local copy of the field used for all lookups below.
        View fullscreenView = this.fullscreenView;
        loginTextView = fullscreenView.findViewById(R.id.loginText);
        loginTextView.setText(localResReader.getResString("base_login_"));
        loginTextView.setContentDescription(localResReader.getResString("base_login_"));
        uidLabel = fullscreenView.findViewById(R.id.uid);
        uidLabel.setText(localResReader.getResString("cwos_uid_"));
        uidLabel.setContentDescription(localResReader.getResString("cwos_uid_"));
        uidInput = fullscreenView.findViewById(R.id.uidInput);
        // The same preference both pre-fills the saved user code and sets the remember checkbox,
        // so the two always start out in agreement.
        if (prefControl.isCWOSPrefillUserCode()) {
            uidInput.setText(prefControl.getCWOSNormalUserCode());
        }
        rememberUserCheckBox = fullscreenView.findViewById(R.id.checkBox);
        rememberUserCheckBox.setChecked(prefControl.isCWOSPrefillUserCode());
        rememberUserDesc = fullscreenView.findViewById(R.id.checkBoxDesc);
        rememberUserDesc.setText(
            localResReader.getResString("cwos_store_user_code_"));
        rememberUserDesc.setContentDescription(
            localResReader.getResString("cwos_store_user_code_"));

        passwordLabel = fullscreenView.findViewById(R.id.password);
        passwordLabel.setText(localResReader.getResString("cwos_password_"));
        passwordLabel.setContentDescription(localResReader.getResString("cwos_password_"));
        passwordInput = fullscreenView.findViewById(R.id.passwordInput);
        authLabel = fullscreenView.findViewById(R.id.auth);
        authLabel.setText(localResReader.getResString("cwos_auth_"));
        authLabel.setContentDescription(localResReader.getResString("cwos_auth_"));
        captchaInput = fullscreenView.findViewById(R.id.captchaInput);
        captchaInput.setHint(
            localResReader.getResString("cwos_auth_placeholder_"));
        captchaInput.setContentDescription(localResReader.getResString("cwos_auth_"));
        loginButton = fullscreenView.findViewById(R.id.loginBtn);
        loginButton.setText(localResReader.getResString("base_login_"));
        loginButton.setOnClickListener(new LoginButtonListener(this));

        resetPasswordText = fullscreenView.findViewById(R.id.resetPassword);
        // The localized text is wrapped in <u> tags and parsed by Html.fromHtml so that the link
        // appears underlined.
        resetPasswordText.setText(Html.fromHtml(
            "<u>"
                + localResReader.getResString(
                "my_weather_observation_reset_password_")
                + "</u>"));
        resetPasswordText.setOnClickListener(new ResetPasswordClickListener(this));

        AppCompatTextView hkoNameText = fullscreenView.findViewById(R.id.hkoName);
        // The view returned for R.id.cwos_dialog_cancel_btn is cast to AppCompatImageView, so that
        // id must keep that type or a ClassCastException is thrown.
        ImageView dialogCloseButton = (AppCompatImageView) ViewFinder.setTextAndFindView(localResReader,
            "cwos_hko_name_", hkoNameText, fullscreenView, R.id.cwos_dialog_cancel_btn);
        dialogCloseButton.setContentDescription(localResReader.getResString("base_close_"));
        dialogCloseButton.setOnClickListener(new CloseButtonListener(this));

        refreshButton = fullscreenView.findViewById(R.id.refreshBtn);
        refreshButton.setOnClickListener(new RefreshButtonListener(this));
        refreshButton.setContentDescription(localResReader.getResString("base_refresh_"));
        captchaImage = fullscreenView.findViewById(R.id.captcha);
        captchaImage.setContentDescription(localResReader.getResString("base_captcha_"));
        // The progress bar is found with an id from com.facebook.login.R rather than the app's own
        // R class.
        progressBar = fullscreenView.findViewById(com.facebook.login.R.id.progress_bar);

        signUpGuideButton = fullscreenView.findViewById(R.id.questionLoginBtn);
        signUpGuideButton.setContentDescription(
            localResReader.getResString("my_weather_observation_sign_up_guide_"));
        signUpGuideButton.setOnClickListener(new SignUpGuideClickListener(this));
        AppCompatImageView hkoImage = fullscreenView.findViewById(R.id.hkoImg);
        hkoImage.setContentDescription(localResReader.getResString("base_hko_"));

        // The captcha is loaded last because its main-thread callback writes into captchaImage,
        // which is only assigned a few lines above.
        loadCaptcha();
    }
}
