/*
 * Shows the contact-us web page in a WebView and passes the app version, OS version, device name,
 * location, positioning method and FCM token as query parameters. The page's own links that are
 * not http or https are handled natively instead. A mailto link is parsed into a field map and
 * sent through sendEmail as an email intent, and any other scheme goes to an ACTION_VIEW intent.
 * The localResReader, preferenceControl and webView fields used in onCreate come from the parent
 * activity.
 */
package hko._settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import common.CommonLogic;
import common.location.MyLocationManager;
import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.StringUtils3;

public final class ContactUsActivity extends GenericWebViewActivity {
    /**
     * Builds a message/rfc822 send intent from the map keys mailto, subject and body, URL-decoding
     * each as UTF-8. A decoding failure, such as a missing mailto, keeps only the extras set
     * before it, and the intent is still started. If no activity accepts the intent, a short toast
     * is shown instead of crashing.
     */
    public static void sendEmail(ContactUsActivity activity, HashMap mailFields) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            // The body uses ';' as line separator
            String body = StringUtils3.nullToEmpty((String) mailFields.get("body")).replace(";", StringUtils3.nullToEmpty(System.getProperty("line.separator")));
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{URLDecoder.decode((String) mailFields.get("mailto"), "utf-8")});
            intent.putExtra(Intent.EXTRA_SUBJECT, URLDecoder.decode((String) mailFields.get("subject"), "utf-8"));
            // The ';' replacement happens before decoding, so an encoded %3B survives as a literal
            // semicolon. For example, body "a;b%3Bc" becomes "a", a line break, then "b;c".
            intent.putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(body, "utf-8"));
        } catch (Exception e) {
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final SecureWebViewClient getWebViewClient() {
        return new SecureWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ContactUsActivity activity = ContactUsActivity.this;
                try {
                    if (!StringUtils3.normalize(url).toLowerCase().startsWith("http")) {

                        if (StringUtils3.normalize(url).toLowerCase().startsWith("mailto")) {
                            String mailTo = url.replace("mailto:", "mailto=");
                            mailTo = mailTo.replace("?", "&");
                            String mailValues[] = mailTo.split("&");
                            HashMap<String, String> mapMail = new HashMap<String, String>();
                            for (String mailVal : mailValues) {
                                String mailPair[] = mailVal.split("=");
                                if (mailPair.length == 2) {
                                    mapMail.put(mailPair[0], mailPair[1]);
                                }
                            }
                            sendEmail(activity, mapMail);

                        } else {
                            Intent act = new Intent(Intent.ACTION_VIEW);
                            act.setData(Uri.parse(url));
                            activity.startActivity(act);
                        }
                        // true tells the WebView that the URL was handled and must not be loaded.
                        return true;
                    }
                } catch (Exception e) {

                }
                // Any exception while handling, such as no activity for the ACTION_VIEW intent,
                // falls through to false, so the WebView then tries the URL itself.
                return false;
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = localResReader.getResString("mainApp_setting_contact_us_title_");
        String webLink = localResReader.getResString("contact_us_web_link_");
        String osVersion = Build.VERSION.RELEASE;
        String appVersion = CommonLogic.getAppVersion();
        // The location and its lat/lng are dereferenced without a null check, so the manager must
        // always return a location here.
        MyLocation location = new MyLocationManager(this, preferenceControl, localResReader).getLocation();
        MyLatLng latLng = location.getLatLng();
        StringBuilder builder = new StringBuilder().append(webLink).append("?appVerNo=").append(appVersion).append("&deviceOS=").append(osVersion).append("&deviceName=");
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Prefixes the manufacturer unless the model already starts with it. For example,
        // manufacturer "Abc" with model "Z1" gives "Abc Z1", while model "Abc Z1" is kept as it
        // is.
        String deviceName = !model.startsWith(manufacturer) ? manufacturer + " " + model : model;
        // The method value is the localized Auto or Manual label, chosen by the auto-position
        // preference.
        webView.loadUrl(builder.append(deviceName).append("&latitude=").append(latLng.latitude).append("&longitude=").append(latLng.longitude).append("&locationName=").append(location.getLocationName(preferenceControl)).append("&method=").append(preferenceControl.isAutoPosition() ? localResReader.getResString("contact_us_positioning_method_Auto_") : localResReader.getResString("contact_us_positioning_method_Manual_")).append("&token=").append(preferenceControl.getFCMToken()).toString());
    }
}
