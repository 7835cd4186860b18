/*
 * Dispatches callbacks for the weather-observation activity through one object that exposes run(),
 * apply() and accept(). The type number given at construction picks what run() and accept() do;
 * apply() ignores it. run() saves report data or shows and hides the loading indicator. apply()
 * fetches and parses a crowdsourcing response from a string argument. accept() shows dialogs,
 * toasts and fragments, starts a session check or reacts to a parsed response, all through the
 * activity held by the handler.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Reports;

import java.util.ArrayList;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

public final class ActivityEventHandler implements t5, u80, rf1 {
    /**
     * Selects the branch in run() and accept(). A value with no case of its own falls to that
     * method's default, which differs: run() shows the loading indicator and accept() shows an
     * alert built from its argument.
     */
    public final int type;
    /**
     * Every branch reads or changes this activity's preferences, string provider, fragment manager
     * or views, so the handler must not outlive it in use.
     */
    public final MyWeatherObservationActivity activity;

    public ActivityEventHandler(MyWeatherObservationActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.type;
        MyWeatherObservationActivity activity = this.activity;
        // Type 0 persists reports and 3 hides the loading indicator. Every other type shows the
        // indicator, including types meant for accept().
        switch (i) {
            case 0:
                SettingsStore settingsStore = activity.userPreferences;
                // Rebuilds the Reports instance from the stored report data and writes it back
                // through ReportsStore, using the same preferences object for both steps.
                ReportsStore.save(settingsStore, Reports.getInstance(settingsStore.getReportData()));
                return;
            case 3:
                gm3 logger = MyWeatherObservationActivity.logger;
                activity.loadingIndicator.hide();
                return;
            default:
                gm3 logger2 = MyWeatherObservationActivity.logger;
                activity.loadingIndicator.show();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        MyWeatherObservationActivity activity = this.activity;
        // The argument must be a String, and the cast sits outside the try, so any other type
        // escapes as ClassCastException instead of becoming an empty response.
        String str = (String) obj;
        gm3 logger = MyWeatherObservationActivity.logger;
        ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = null;
        try {
            // The string is passed unchanged to requestBytes together with a fresh session-check
            // request built by the activity.
            byte[] bytes = activity.eventLogger.requestBytes(str, activity.buildSessionCheckRequest());
            // Without bytes nothing is parsed and response stays null.
            if (bytes != null) {
                // The bytes go into a builder that then builds the response message; a parse error
                // throws inside the try and likewise leaves response null.
                qg1 newBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse.newBuilder();
                newBuilder.h(bytes);
                response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) newBuilder.a();
            }
        } catch (Exception unused) {
            // a failed request is passed on as an empty response
        }
        // The response is wrapped whether or not it is null, so consumers such as case 5 of
        // accept() must check the wrapped value.
        return c73.g(new ResponseWrapper(response));
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        MyWeatherObservationActivity activity = this.activity;
        // Types 1 and 5 to 12 have their own cases. Any other type, such as 0, 2 or 3, takes the
        // default branch and treats the argument as a message string.
        switch (i) {
            case 1:
                gm3 logger = MyWeatherObservationActivity.logger;
                // Builds an alert with a fixed message and a single OK button, registers it with
                // the activity and shows it; the argument is ignored.
                r0 builder = new r0(activity);
                ((m8) builder.g).g = activity.stringProvider.getString("cwos_foobs_available_only_");
                builder.x(activity.stringProvider.getString("mainApp_ok_str_"), new DialogButtonListener(12));
                Dialog dialog = builder.l();
                activity.registerDialog(dialog);
                dialog.show();
                return;
            case 5:
                // The argument must be the ResponseWrapper returned by apply(), and its value may
                // be null.
                ResponseWrapper wrapper = (ResponseWrapper) obj;
                gm3 logger2 = MyWeatherObservationActivity.logger;
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse response = (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) wrapper.value;
                // Only a non-null response whose getSuccess().a() equals 1 starts the sign-out
                // path. Any other value, or a null response, does nothing.
                if (response != null && response.getSuccess().a() == 1) {
                    // Clears the stored agreement state first, then publishes a logout event and a
                    // please-login-again message, in that order, on the shared subjects.
                    activity.agreementHandler.clear();
                    PriorityKeys.logoutSubject.onNext(Boolean.TRUE);
                    PriorityKeys.messageSubject.onNext(activity.stringProvider.getString("my_weather_observation_please_login_again_"));
                    return;
                }
                return;
            case 6:
                // The number stored under the info-collection-statement key picks the fragment. At
                // 246 or above the login fragment opens directly; below it the info-collection
                // fragment opens instead, so a stored 245 shows InfoCollectionFragment.
                if (activity.userPreferences.preferences.getInt(0, "my_weather_observation.info_coll_stmt_version_number") >= 246) {
                    androidx.fragment.app.e fragmentManager = activity.o();
                    fragmentManager.getClass();
                    fragmentManager.K();
                    pc1 host = fragmentManager.w;
                    if (host != null) {
                        host.p.getClassLoader();
                    }
                    new ArrayList();
                    // Each fragment is tagged with its class's canonical name. A fragment already
                    // found under that tag is tested with rc1.K, and if P() also holds, y0() is
                    // called on it. A new instance from the factory is then shown with E0 under
                    // the same tag.
                    String canonicalName = CrowdsourcingLoginFragment.class.getCanonicalName();
                    androidx.fragment.app.b existing = fragmentManager.F(canonicalName);
                    if (rc1.K(existing, CrowdsourcingLoginFragment.class)) {
                        zp0 dialogFragment = (zp0) existing;
                        if (dialogFragment.P()) {
                            dialogFragment.y0();
                        }
                    }
                    bd1 factory = fragmentManager.K();
                    ClassLoader.getSystemClassLoader();
                    ((zp0) factory.a(CrowdsourcingLoginFragment.class.getCanonicalName())).E0(fragmentManager, canonicalName);
                    return;
                }
                androidx.fragment.app.e fragmentManager2 = activity.o();
                fragmentManager2.getClass();
                fragmentManager2.K();
                pc1 host2 = fragmentManager2.w;
                if (host2 != null) {
                    host2.p.getClassLoader();
                }
                new ArrayList();
                // Same lookup-and-show steps as the login branch, tagged with
                // InfoCollectionFragment's canonical name.
                String canonicalName2 = InfoCollectionFragment.class.getCanonicalName();
                androidx.fragment.app.b existing2 = fragmentManager2.F(canonicalName2);
                if (rc1.K(existing2, InfoCollectionFragment.class)) {
                    zp0 dialogFragment2 = (zp0) existing2;
                    if (dialogFragment2.P()) {
                        dialogFragment2.y0();
                    }
                }
                bd1 factory2 = fragmentManager2.K();
                ClassLoader.getSystemClassLoader();
                ((zp0) factory2.a(InfoCollectionFragment.class.getCanonicalName())).E0(fragmentManager2, canonicalName2);
                return;
            case 7:
                gm3 logger3 = MyWeatherObservationActivity.logger;
                androidx.fragment.app.e fragmentManager3 = activity.o();
                fragmentManager3.getClass();
                fragmentManager3.K();
                pc1 host3 = fragmentManager3.w;
                if (host3 != null) {
                    host3.p.getClassLoader();
                }
                new ArrayList();
                // Opens the contact fragment through the same tag-based steps; the argument is
                // ignored.
                String canonicalName3 = ContactUsOwner.class.getCanonicalName();
                androidx.fragment.app.b existing3 = fragmentManager3.F(canonicalName3);
                if (rc1.K(existing3, ContactUsOwner.class)) {
                    zp0 dialogFragment3 = (zp0) existing3;
                    if (dialogFragment3.P()) {
                        dialogFragment3.y0();
                    }
                }
                bd1 factory3 = fragmentManager3.K();
                ClassLoader.getSystemClassLoader();
                ((zp0) factory3.a(ContactUsOwner.class.getCanonicalName())).E0(fragmentManager3, canonicalName3);
                return;
            case 8:
                gm3 logger4 = MyWeatherObservationActivity.logger;
                // The argument must be a Boolean and is passed to fetchSessionCheck unchanged.
                activity.fetchSessionCheck((Boolean) obj);
                return;
            case 9:
                gm3 logger5 = MyWeatherObservationActivity.logger;
                try {
                    // Nothing happens while login is disabled. When it is enabled, a logged-in
                    // user gets a session-marker check and anyone else gets the login/signup
                    // dialog.
                    if (activity.viewModel.loginEnabled.get()) {
                        if (activity.userPreferences.isLoggedIn()) {
                            activity.checkSessionMarker();
                            return;
                        }
                        androidx.fragment.app.e fragmentManager4 = activity.o();
                        fragmentManager4.getClass();
                        fragmentManager4.K();
                        pc1 host4 = fragmentManager4.w;
                        if (host4 != null) {
                            host4.p.getClassLoader();
                        }
                        new ArrayList();
                        String canonicalName4 = LoginSignupDialogFragment.class.getCanonicalName();
                        androidx.fragment.app.b existing4 = fragmentManager4.F(canonicalName4);
                        if (rc1.K(existing4, LoginSignupDialogFragment.class)) {
                            zp0 dialogFragment4 = (zp0) existing4;
                            if (dialogFragment4.P()) {
                                dialogFragment4.y0();
                            }
                        }
                        bd1 factory4 = fragmentManager4.K();
                        ClassLoader.getSystemClassLoader();
                        ((zp0) factory4.a(LoginSignupDialogFragment.class.getCanonicalName())).E0(fragmentManager4, canonicalName4);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // Exceptions from the checks or the fragment transaction are dropped, so the
                    // screen stays as it was.
                    return;
                }
            case 10:
                gm3 logger6 = MyWeatherObservationActivity.logger;
                try {
                    MyWeatherObservationActivity myWeatherObservationActivity = activity;
                    // Opens a simple web view. Its URL is the notes link template formatted with
                    // one fixed argument and its title is the notes string. Any exception, such as
                    // no activity matching the intent, is swallowed.
                    myWeatherObservationActivity.startActivity(SimpleWebViewActivity.createIntent(myWeatherObservationActivity, String.format(activity.stringProvider.getString("cwos_notes_link_"), new Object[]{"google"}), activity.stringProvider.getString("notes3_")));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 11:
                // The argument is an error-code Integer, and null shows nothing. Toasts take their
                // text from MyObsFragment1 and use the activity held in fragmentUtils.f as
                // context.
                Integer num = (Integer) obj;
                MyObsFragment1 myObsFragment1 = (MyObsFragment1) activity.fragmentUtils.g;
                MyWeatherObservationActivity myWeatherObservationActivity2 = (MyWeatherObservationActivity) activity.fragmentUtils.f;
                if (num != null) {
                    int intValue = num;
                    // Codes 3, 23, 6, 7 and 8 are tested before the switch, and codes 10 to 17 map
                    // to their own messages. Every other code, such as 9 or 2, shows the default
                    // error. All these toasts are short.
                    if (intValue != 3) {
                        if (intValue != 23) {
                            if (intValue != 6) {
                                if (intValue != 7) {
                                    if (intValue != 8) {
                                        switch (intValue) {
                                            case 10:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_timeline_invalid_"), 0).show();
                                                return;
                                            case 11:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_login_account_not_available_"), 0).show();
                                                return;
                                            case 12:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_login_account_blocked_error_msg_"), 0).show();
                                                return;
                                            case 13:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_login_again_error_"), 0).show();
                                                // Codes 13 and 17 also push FALSE to the fragment's
                                                // rangeSubject after the toast.
                                                MyWeatherObservationFragment.rangeSubject.onNext(Boolean.FALSE);
                                                return;
                                            case 14:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_login_permission_denied_"), 0).show();
                                                return;
                                            case 15:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_login_information_invalid_"), 0).show();
                                                return;
                                            case 16:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_captcha_invalid_"), 0).show();
                                                return;
                                            case 17:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_session_not_found_error_"), 0).show();
                                                MyWeatherObservationFragment.rangeSubject.onNext(Boolean.FALSE);
                                                return;
                                            default:
                                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_default_error_msg_"), 0).show();
                                                return;
                                        }
                                    }
                                    Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_fb_already_reg_"), 0).show();
                                    return;
                                }
                                Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_token_occupied_"), 0).show();
                                return;
                            }
                            Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_talent_token_error_"), 0).show();
                            return;
                        }
                        Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_member_level_not_match_"), 0).show();
                        return;
                    }
                    Toast.makeText(myWeatherObservationActivity2, myObsFragment1.getString("my_weather_observation_cwos_reach_limit_"), 0).show();
                    return;
                }
                return;
            case 12:
                String str = (String) obj;
                gm3 logger7 = MyWeatherObservationActivity.logger;
                // Shows the string as a long toast only when StringUtils3.isNotEmpty accepts it;
                // otherwise nothing happens.
                if (StringUtils3.isNotEmpty(str)) {
                    Toast.makeText(activity, str, 1).show();
                    return;
                }
                return;
            default:
                String str2 = (String) obj;
                gm3 logger8 = MyWeatherObservationActivity.logger;
                // Shows the string as an alert message with an OK button only when
                // StringUtils3.isNotEmpty accepts it, registering the dialog with the activity as
                // case 1 does.
                if (StringUtils3.isNotEmpty(str2)) {
                    r0 builder2 = new r0(activity);
                    ((m8) builder2.g).g = str2;
                    builder2.x(activity.stringProvider.getString("mainApp_ok_str_"), new DialogButtonListener(12));
                    Dialog dialog2 = builder2.l();
                    activity.registerDialog(dialog2);
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
