/*
 * Shows a login sheet for the crowdsourced observation service. On view creation it prefills the
 * user code from settings, wires the form buttons and starts fetching a captcha link.
 * buildLoginRequest packs the account, password and user code fields, a seconds timestamp and
 * device info into a protobuf login message and returns its bytes. The dialog window gets the
 * secure flag when the dialog is built, and Y clears it again before delegating to super.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;

import hko.CalleVo_v1_0.R;

import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$HkoLogin;

public final class CrowdsourcingLoginFragment extends ComponentFragmentBase {
    public ReportRepository loginPresenter;
    /**
     * Set in W; j0, setFormEnabled and buildLoginRequest all dereference it, so they need W to
     * have run first.
     */
    public BottomSheetBinding binding;

    public CrowdsourcingLoginFragment() {
        super(2);
    }

    @Override
    public final Dialog A0(Bundle savedInstanceState) {
        Dialog dialog = super.A0(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Resize for the keyboard and keep the window content secure.
            window.setSoftInputMode(16);
            // Passing 8192 as both value and mask sets only that bit and leaves the window's other
            // flags as they were.
            window.setFlags(8192, 8192);
        }
        return dialog;
    }

    public final void loadCaptchaLink() {
        try {
            // The stream starts from the captcha link string. Its result goes to
            // CaptchaLinkConsumer through a CallbackObserver, which is kept in disposables.
            c73 flow = c73.g(this.resources.getString(R.string.cwos_captcha_link)).m(g24.b).h(g24.b).h(m9.a());
            CallbackObserver listener = new CallbackObserver(new CaptchaLinkConsumer(this), RxFunctions.errorConsumer, RxFunctions.emptyAction);
            flow.k(listener);
            this.disposables.add(listener);
        } catch (Exception e) {
            // Any failure while building or subscribing is swallowed, so view setup goes on
            // without a captcha link.
            return;
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (BottomSheetBinding) BindingInflater.inflate(inflater, R.layout.cwos_login_fullscreen, container, false);
        return this.binding.root;
    }

    @Override
    public final void Y() {
        try {
            Dialog dialog = this.q0;
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                // Clears the flag set in A0; exceptions are swallowed so that super.Y is always
                // reached.
                window.clearFlags(8192);
            }
        } catch (Exception e) {
        }
        super.Y();
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        this.loginPresenter = new ReportRepository(this.contextWrapper, this.settings, this.resources);
        // The same preference, defaulting to true, drives both the user code prefill and the
        // remember checkbox.
        if (this.settings.preferences.getBoolean("my_weather_observation_normal_user_prefill_code", true)) {
            this.binding.noteInput.setText(this.settings.getUsername());
        }
        this.binding.rememberCheckBox.setChecked(this.settings.preferences.getBoolean("my_weather_observation_normal_user_prefill_code", true));
        this.binding.confirmButton.setOnClickListener(new LoginClickListener(this));
        BottomSheetBinding bottomSheetBinding = this.binding;
        // The reset password label is wrapped in an HTML u tag, so the title shows as underlined
        // link text.
        bottomSheetBinding.titleView.setText(Html.fromHtml("<u>" + F(R.string.my_weather_observation_reset_password) + "</u>"));
        // The int passed to each FormClickListener selects which action that view triggers: 0 for
        // the title link, 1 to 3 for the clear, next and previous buttons.
        this.binding.titleView.setOnClickListener(new FormClickListener(this, 0));
        this.binding.clearButton.setOnClickListener(new FormClickListener(this, 1));
        this.binding.nextButton.setOnClickListener(new FormClickListener(this, 2));
        this.binding.prevButton.setOnClickListener(new FormClickListener(this, 3));
        loadCaptchaLink();
    }

    public static void setFormEnabled(CrowdsourcingLoginFragment crowdsourcingLoginFragment, boolean enabled) {
        crowdsourcingLoginFragment.binding.noteInput.setEnabled(enabled);
        crowdsourcingLoginFragment.binding.searchInput.setEnabled(enabled);
        crowdsourcingLoginFragment.binding.nextButton.setEnabled(enabled);
        crowdsourcingLoginFragment.binding.accountInput.setEnabled(enabled);
        // The confirm button is made non-clickable rather than disabled, unlike the other four
        // views.
        crowdsourcingLoginFragment.binding.confirmButton.setClickable(enabled);
    }

    public static byte[] buildLoginRequest(CrowdsourcingLoginFragment crowdsourcingLoginFragment) {
        AppLanguage appLanguage;
        // Seconds since the epoch; the fraction of a second is truncated by the integer division.
        long time = System.currentTimeMillis() / 1000;
        // The subscription preference defaults to true, so a user who never set it is sent 1.
        int isSubscribeNotification = crowdsourcingLoginFragment.settings.preferences.getBoolean("is_subscribe_notification_cwos", true) ? (byte) 1 : (byte) 0;
        MessageBuilder deviceInfoBuilder = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder();
        // Protobuf-lite builders need copyOnWrite before each setter so that the builder's
        // instance is its own copy before it is changed.
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.setDeviceType((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance);
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.setSubscribeNotification((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance, isSubscribeNotification);
        String language = crowdsourcingLoginFragment.settings.getLanguage();
        // Only en and sc are matched exactly; any other language value, tc included, maps to the
        // traditional Chinese enum.
        if (language.equals("en")) {
            appLanguage = AppLanguage.app_lang_en;
        } else if (language.equals("sc")) {
            appLanguage = AppLanguage.app_lang_sc;
        } else {
            appLanguage = AppLanguage.app_lang_tc;
        }
        deviceInfoBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$DEVICEINFO.setAppLang((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance, appLanguage);
        ProtobufMyObsCrowdsourcing$DEVICEINFO deviceinfo = (ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.build();
        MessageBuilder loginBuilder = ProtobufMyObsCrowdsourcing$HkoLogin.newBuilder();
        // Each field goes through getTextOrEmpty, so a blank input is sent as an empty value
        // rather than raising an error.
        du accountBytes = rc1.C(getTextOrEmpty(crowdsourcingLoginFragment.binding.accountInput));
        loginBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$HkoLogin.setAccount((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.instance, accountBytes);
        du passwordBytes = rc1.C(getTextOrEmpty(crowdsourcingLoginFragment.binding.searchInput));
        loginBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$HkoLogin.setPassword((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.instance, passwordBytes);
        du userCodeBytes = rc1.C(getTextOrEmpty(crowdsourcingLoginFragment.binding.noteInput));
        loginBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$HkoLogin.setUserCode((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.instance, userCodeBytes);
        loginBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$HkoLogin.setTimestamp((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.instance, time);
        loginBuilder.copyOnWrite();
        ProtobufMyObsCrowdsourcing$HkoLogin.setDeviceInfo((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.instance, deviceinfo);
        return ((ProtobufMyObsCrowdsourcing$HkoLogin) loginBuilder.build()).toByteArray();
    }

    /**
     * EditText.getText can return null; this maps that case to an empty string.
     */
    public static String getTextOrEmpty(AppCompatEditText editText) {
        Editable obj = editText.getText();
        if (obj != null) {
            return obj.toString();
        }
        return "";
    }
}
