/*
 * Drives the observation account flows through Robolectric screens and checks both the preferences
 * the app stores and the protobuf requests the replacement server recorded. Each test opens the
 * observation activity through start, which adds its controller to the static started list, so the
 * @After finish can destroy every screen opened that way. ObservationReportTest calls the same
 * finish, so its screens are destroyed too. Asynchronous work is awaited with waitFor, which idles
 * the main looper between short sleeps, and requests the app sent are read back with posted. The
 * server is started once for the class before any test runs.
 */
package photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteAccount;
import calleVo.ProtobufMyObsCrowdsourcing$HkoLogin;
import calleVo.ProtobufMyObsCrowdsourcing$HkoLogout;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.home.fab.option.fragment.DeleteAccountDialogFragment;
import hko.my_weather_observation.common.model.WxCount;
import hko.my_weather_observation.common.util.GraphAPIHelper;
import hko.my_weather_observation.login.fragment.LoginDialogFragment;
import hko.my_weather_observation.login.fragment.LoginGuideDialogFragment;
import hko.my_weather_observation.login.fragment.SignUpDialogFragment;
import hko.my_weather_observation.main.fragment.LoginSignUpFragment;
import hko.my_weather_observation.main.fragment.MainFragment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The observation account: session check, login, logout, each posted to the replacement server in the app's own messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ObservationAccountTest {
    /**
     * A JUnit rule field, so JUnit applies it around every test method of this class.
     */
    @org.junit.Rule
    public final stubs.FreshPreferenceProvider preferences = new stubs.FreshPreferenceProvider();


    @BeforeClass
    public static void server() {
        // Runs a single time before the first test, as @BeforeClass does; every test that checks a
        // request reads the server's records back through posted.
        stubs.ReplacementServer.start();
    }

    @Test
    public void sessionCheckGivesANewUserTheFullQuota() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        PreferenceControl pref = activity.preferenceControl;
        // A user code and two submitted reports are stored first, so a submitted count of 0
        // afterwards can only come from the session check rewriting the quota.
        pref.setCWOSNormalUserCode("new_user");
        WxCount used = new WxCount();
        used.setSubmittedNum(2);
        pref.setCWOSQuotaCount(used);
        activity.fetchSessionCheck(false);
        // waitFor gives the request time to finish but does not fail on timeout; the assertion
        // below is what fails if the count never reaches 0.
        waitFor(() -> WxCount.getInstance(pref.getCWOSQuotaCount()).getSubmittedNum() == 0);
        assertEquals(0, WxCount.getInstance(pref.getCWOSQuotaCount()).getSubmittedNum());
        assertFalse(pref.isCWOSBlock());
    }

    @Test
    public void loginStoresTheServedTokenAndLogoutClearsIt() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        PreferenceControl pref = activity.preferenceControl;
        LoginDialogFragment login = new LoginDialogFragment();
        login.show(activity.getSupportFragmentManager(), "login");
        // Showing a dialog fragment is committed asynchronously; idling the main looper runs that
        // commit, so uidInput and the other fields exist before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        login.uidInput.setText("obs_user");
        login.passwordInput.setText("secret1");
        login.captchaInput.setText("4711");
        login.loginButton.performClick();
        // Polls the login flag, which the login response is expected to set.
        waitFor(pref::isCWOSNormalLogin);
        assertTrue(pref.isCWOSNormalLogin());
        // Read before logout, which is expected to clear the login, so the logout request can be
        // compared with the token the login stored.
        String token = pref.getCWOSNormalUserToken();
        assertFalse(token.isEmpty());
        // posted returns the body the server recorded for that path, parsed here as the login
        // message; the user id is a protobuf ByteString, hence toStringUtf8.
        ProtobufMyObsCrowdsourcing$HkoLogin sent = ProtobufMyObsCrowdsourcing$HkoLogin.parseFrom(posted("cwos/login"));
        assertEquals("obs_user", sent.getUserId().toStringUtf8());

        // Logout is triggered through MainFragment's static subject rather than a button, by
        // emitting true.
        MainFragment.onLogoutNormalUser.onNext(true);
        waitFor(() -> !pref.isCWOSNormalLogin());
        assertFalse(pref.isCWOSNormalLogin());
        ProtobufMyObsCrowdsourcing$HkoLogout out = ProtobufMyObsCrowdsourcing$HkoLogout.parseFrom(posted("cwos/logout"));
        assertEquals(token, out.getAccessToken().toStringUtf8());
    }

    @Test
    public void loginDialogHidesThePasswordAndItsCloseButtonShowsAndClosesIt() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        LoginDialogFragment login = new LoginDialogFragment();
        login.show(activity.getSupportFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
        // The password field must carry exactly the text class combined by bitwise OR with the
        // password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.passwordInput.getInputType());
        View close = login.requireView().findViewById(R.id.cwos_dialog_cancel_btn);
        // A width and height above zero show the button was laid out with room on the configured
        // w360dp-h640dp screen, not only present in the view tree.
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isAdded());
    }

    @Test
    public void deleteAccountPostsTheTypedUserAndClearsIt() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        PreferenceControl pref = activity.preferenceControl;
        // The account is set up by writing its code, token and membership straight to preferences;
        // no login request is made.
        pref.setCWOSNormalUserCode("obs_user");
        pref.setCWOSNormalUserToken("standin-token-0001");
        pref.setIsCWOSMember(true);
        DeleteAccountDialogFragment dialog = new DeleteAccountDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();
        // A name that differs from the stored user code must delete nothing; the check right after
        // the click needs no wait because nothing is expected to change.
        dialog.inputEdit.setText("someone_else");
        dialog.submitButton.performClick();
        assertEquals("obs_user", pref.getCWOSNormalUserCode());
        dialog.inputEdit.setText("obs_user");
        dialog.submitButton.performClick();
        // Only the matching name goes on to the delete request, whose success clears the stored
        // code.
        waitFor(() -> pref.getCWOSNormalUserCode().isEmpty());
        assertEquals("", pref.getCWOSNormalUserCode());
        assertFalse(pref.isCWOSMember());
        // The delete request must carry both the user id and the access token written above.
        ProtobufMyObsCrowdsourcing$DeleteAccount sent = ProtobufMyObsCrowdsourcing$DeleteAccount.parseFrom(posted("cwos/delete_account"));
        assertEquals("obs_user", sent.getUserId().toStringUtf8());
        assertEquals("standin-token-0001", sent.getAccessToken().toStringUtf8());
    }

    @Test
    public void signUpOpensTheServedSignUpPage() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        // MainFragment is found in the activity's manager by its canonical name, and
        // LoginSignUpFragment in MainFragment's child manager by getName().
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        main.getChildFragmentManager().findFragmentByTag(LoginSignUpFragment.class.getName()).requireView()
                .findViewById(R.id.signUp_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignUpDialogFragment signUp = (SignUpDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SignUpDialogFragment.class.getCanonicalName());
        // The sign-up dialog holds a WebView with id cwos_webview; its Robolectric shadow records
        // the last URL loaded, which must be the English sign-up link resource.
        String page = shadowOf((WebView) signUp.signUpWebView.findViewById(R.id.cwos_webview)).getLastLoadedUrl();
        assertEquals(activity.getString(R.string.cwos_signup_webview_en), page);
        // Removing BASE_URL turns the link into a server path; the page served for it must
        // reference the users data file.
        assertTrue(new String(posted(page.replace(stubs.ReplacementServer.BASE_URL, "")), StandardCharsets.UTF_8)
                .contains("stubs/data/cwos/users.txt"));
    }

    @Test
    public void signInSheetGuideOpensTheLoginGuide() throws Exception {
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getCanonicalName());
        main.getChildFragmentManager().findFragmentByTag(LoginSignUpFragment.class.getName()).requireView()
                .findViewById(R.id.questionBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getChildFragmentManager().findFragmentByTag(LoginGuideDialogFragment.class.getName()).isVisible());
    }

    @Test
    public void groupCheckWithinTheIntervalKeepsTheLastCheckTime() {
        // Set up before the activity so the Facebook SDK that GraphAPIHelper uses is initialised.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "hko.CalleVo_v1_0.FacebookInitProvider");
        MyWeatherObservationActivity activity = start(MyWeatherObservationActivity.class, null);
        PreferenceControl pref = activity.preferenceControl;
        // Example: with now at T, the marker is T minus 600000 ms, ten minutes back, which the
        // test expects to lie inside the check interval.
        long lastCheck = Calendar.getInstance().getTimeInMillis() - TimeUnit.MINUTES.toMillis(10);
        pref.setCWOSFbGroupCheckMarker(lastCheck);
        // blockingFirst waits on the calling thread for the first emitted item, so the marker is
        // read only after the check has run.
        new GraphAPIHelper(activity, pref).checkCWOSMember(false).blockingFirst();
        // A check inside the interval must leave the marker exactly as stored.
        assertEquals(lastCheck, pref.getCWOSFbGroupCheckMarker());
    }

    /** The reports' screens a test started: destroyed after it, as Android ends them, so they stop taking the reports' events. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void finish() {
        // Each controller is destroyed, then the list is cleared, so no controller is destroyed
        // twice in later tests.
        started.forEach(ActivityController::destroy);
        started.clear();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views and fragments are in place when it is returned.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** What the app posted to that path, read back from the replacement server. */
    static byte[] posted(String path) throws Exception {
        // A plain GET on the server; readAllBytes returns the whole recorded body, and the stream
        // is closed by try-with-resources.
        try (InputStream in = new URL("http://127.0.0.1:18080/" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 60 rounds of idling plus a 100 ms sleep, about six seconds; the condition is
        // checked before each round, and a timeout returns without throwing.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs main-thread work queued by the step that made the condition true, such
        // as UI updates after a preference write.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
