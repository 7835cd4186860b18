/*
 * Fetches the FCM token, stores it, posts a register or delete form to a server whose address
 * comes from a local resource, and then syncs Firebase topic subscriptions. The form carries the
 * device token, an optional previous token, the action, warning-type flags, the language and
 * several subscription flags. Each flag is "1" only when its own setting and the global
 * warning-notification switch are both on. Success means the server body is exactly "OK".
 */
package hko.fcm.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.WarningUtils;
import common.WebViewUtils;
import common.preference.PreferenceControl;

import d7.WarningFlagsFormHelper;

import hko.CalleVo_v1_0.DownloadData;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public final class FCMSubscriptionManager {
    private static final String TAG = "FCM";
    public static final String ACTION_REGISTER = "Register";
    public static final String ACTION_DELETE = "delete";
    /**
     * The three fields are final and set once in the three-argument constructor, which both
     * deprecated constructors reach.
     */
    public final Context appContext;
    public final PreferenceControl preferenceControl;
    public final OkHttpClient httpClient;

    /**
     * @deprecated, prefer to use {@link #FCMSubscriptionManager(Context, PreferenceControl)}
     */
    @Deprecated
    public FCMSubscriptionManager(@NonNull Context context) {
        // Builds a new PreferenceControl from the same context, then delegates.
        this(context, new PreferenceControl(context));
    }

    /**
     * @deprecated,
     * Prefer to use {@link #FCMSubscriptionManager(Context, PreferenceControl, DownloadData)}
     */
    @Deprecated
    public FCMSubscriptionManager(@NonNull Context context,
                                  @NonNull PreferenceControl preferenceControl) {
        // Builds a DownloadData from the context just to take its HTTP client.
        this(context, preferenceControl, new DownloadData(context));
    }

    public FCMSubscriptionManager(@NonNull Context context,
                                  @NonNull PreferenceControl preferenceControl,
                                  @NonNull DownloadData downloadData) {
        this.appContext = context;
        this.preferenceControl = preferenceControl;
        // Only the OkHttpClient is kept from downloadData, so every post reuses that client's
        // configuration.
        httpClient = downloadData.getOkHttpClient();
    }

    /**
     * Do <code>getToken()</code>
     * and then (re)register all
     */
    public boolean subscribe() {

        // Stays false unless the server replies "OK"; any exception also forces false.
        boolean isSuccess = false;
        // Tasks.await blocks the calling thread and throws when called on the main thread. That
        // exception, like any other here, is caught below and turned into a false result.
        try {

            // snapshot the previous value
            boolean isWarningNotifyOn = preferenceControl.isWarningNotificationOn();

            // obtain the Google PlayService Token
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            MyLog.d(TAG, "FCM Registration Token received");

            // handle subscription PreferenceControl
            preferenceControl.setFCMToken(token, true);

            // check if registration is required or not
            boolean register = isWarningNotifyOn
                    && FCMLogic.isAndroidVerSupportFCM(appContext);

            // register to server
            if (register) {
                // Registration needs both the earlier snapshot of the warning switch and FCM
                // support on this device.
                isSuccess = postRegistration(token, ACTION_REGISTER);
            } else {
                // Otherwise the same form goes out with status "delete", so switching warnings off
                // still posts to the server.
                isSuccess = postRegistration(token, ACTION_DELETE);
            }
            // Topic sync runs whatever the server answered, but it is skipped if fetching the
            // token or posting throws.
            FCMTopicManager.getInstance().syncAll(preferenceControl);


        } catch (Exception e) {
            // Failures from the token fetch, the network call or the topic sync all end here.
            MyLog.e(TAG, "Failed to complete token refresh", e);
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * Blocks on a synchronous HTTP post. It throws IOException on network failure and
     * NullPointerException if the response has no body.
     */
    public final boolean postRegistration(String token, String action) throws IOException {
        // get URL Link for call subscription
        final LocalResourceReader localResReader = new LocalResourceReader(appContext);
        // The registration endpoint is read from a local resource under this key.
        final String registerLink = localResReader.getResString("gcm_register_link_");

        // prepare Form Body Parameter
        final FormBody.Builder formBody = new FormBody.Builder();

        // append form body
        formBody.add("deviceToken", token);
        // The stored old token is compared after trimming. For example, a stored " abc " against a
        // new token "abc" trims to "abc", is equal, and is not sent.
        String oldToken = preferenceControl.getFCMOldToken();
        String trimmedOldToken = StringUtils.trimToEmpty(oldToken);
        if (trimmedOldToken.equals(token)) {
            oldToken = null;
        }
        // A null or empty old token is left out of the form. When it is sent, it keeps its
        // untrimmed value.
        if (!StringUtils.isEmpty(oldToken)) {
            formBody.add("oldToken", oldToken);
        }
        formBody.add("status", action);
        // Each helper call receives this manager, the same form builder and a set of type names,
        // and its returned string becomes the value of the named field.
        formBody.add("WTC3", WarningFlagsFormHelper.appendWarningFlags(this, "TC1", formBody, "WTC1", "TC3"));
        formBody.add("WTC8", WarningFlagsFormHelper.appendWarningFlags(this, "TCPRE8UP", formBody, "WTCPRE8UP", "TC8_ALL"));
        formBody.add("WTC10", WarningFlagsFormHelper.appendWarningFlags(this, "TC9", formBody, "WTC9", "TC10"));
        formBody.add("WRAINR", WarningFlagsFormHelper.appendWarningFlags(this, "WRAINA", formBody, "WRAINA", "WRAINR"));
        formBody.add("WFIREY", WarningFlagsFormHelper.appendWarningFlags(this, "WRAINB", formBody, "WRAINB", "WFIREY"));
        formBody.add("WTS", WarningFlagsFormHelper.appendWarningFlags(this, "WFIRER", formBody, "WFIRER", "WTS"));
        formBody.add("WL", WarningFlagsFormHelper.appendWarningFlags(this, "WFNTSA", formBody, "WFNTSA", "WL"));
        formBody.add("WFROST", WarningFlagsFormHelper.appendWarningFlags(this, "WMSGNL_ALL", formBody, "WMSGNL_ALL", "WFROST"));
        formBody.add("WHOT", WarningFlagsFormHelper.appendWarningFlags(this, "WCOLD", formBody, "WCOLD", "WHOT"));
        formBody.add("SWT", WarningFlagsFormHelper.appendWarningFlags(this, "WTM", formBody, "WTMW_W2", "swt.SWT_ALL"));
        // The boolean overload of flagFor applies the global warning switch on top of each stored
        // subscription setting.
        formBody.add("WR", flagFor(preferenceControl.getIsScbscribeNotificaionDr()));
        formBody.add("lang", preferenceControl.getLanguage());
        formBody.add("HKO_NEWS", flagFor(preferenceControl.getIsSubscribeHKONews()));
        formBody.add("SB_STCN", flagFor(preferenceControl.getIsSubscribeSpecialTCNews()));
        formBody.add("HRA", flagFor(preferenceControl.isSubscribeLocspcHRA()));

        // The configured link passes through WebViewUtils.shouldOverrideUrl before it is used as
        // the request URL.
        String url = WebViewUtils.shouldOverrideUrl(registerLink);
        Request request = new Request.Builder()
                .url(url)
                .post(formBody.build())
                .build();
        Response okResponse = httpClient.newCall(request).execute();
        // string() reads the whole body; requireNonNull throws if the body is null.
        String result = ObjectsCompat.requireNonNull(okResponse.body()).string();
        MyLog.d(TAG, "FCM Register: " + result);
        // The match is exact and case-sensitive, so "ok" or "OK\n" counts as failure.
        return "OK".equals(result);
    }

    /**
     * Returns "1" only when enabled is true and warnings are on. For example, enabled true with
     * warnings off yields "0".
     */
    public final String flagFor(boolean isEnabled) {
        if (isEnabled) {
            boolean isWarnOn = preferenceControl.isWarningNotificationOn();
            return isWarnOn ? "1" : "0";
        } else {
            return "0";
        }
    }

    /**
     * Same rule as the boolean overload, with the per-type setting checked through WarningUtils.
     */
    public final String flagFor(String warningType) {
        if (WarningUtils.isWarningTypeOn(preferenceControl, warningType)
                && preferenceControl.isWarningNotificationOn()) {
            return "1";
        } else {
            return "0";
        }
    }

}
