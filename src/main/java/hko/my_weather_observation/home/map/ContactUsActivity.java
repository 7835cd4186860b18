/*
 * Shows a contact page for one weather observation report in the shared web view screen. getIntent
 * puts the case number, post time and phenomenon name into extras. onCreate reads them back, using
 * an empty string for any that are missing, and adds them, the app version and the push token to a
 * localized base link as query values. While the page is open, its web view client keeps http and
 * https links in the view, parses mailto links into a map for sendEmail, and hands any other
 * scheme to the system.
 */
package hko.my_weather_observation.home.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import common.CommonLogic;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import unnamed.StringUtils3;

public final class ContactUsActivity extends GenericWebViewActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Report details from the launch extras, sent to the page as the caseNo, date and type query
     * values.
     */
    public String observationNumber;
    public String postTime;
    public String phenomenonName;

    /**
     * Launch intent carrying the extras onCreate reads.
     */
    public static Intent getIntent(Context context, String observationNumber, String postTime, String phenomenonName) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        // Keys must match the ones onCreate reads there; a null argument is read back as the
        // empty-string default.
        intent.putExtra("OBSERVATION_NUMBER", observationNumber);
        intent.putExtra("POST_TIME", postTime);
        intent.putExtra("WEATHER_PHENOMENON_NAME", phenomenonName);
        return intent;
    }

    @Override
    public final SecureWebViewClient getWebViewClient() {
        return new SecureWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ContactUsActivity activity = ContactUsActivity.this;
                try {
                    // Any scheme starting with http, https included, skips this block and returns
                    // false, so the web view loads it. Returning true means the link was handled
                    // here.
                    if (!StringUtils3.normalize(url).toLowerCase().startsWith("http")) {

                        if (StringUtils3.normalize(url).toLowerCase().startsWith("mailto")) {
                            // Makes the address one more key=value pair. For example,
                            // mailto:x?subject=Hi&body=A;B becomes mailto=x&subject=Hi&body=A;B
                            // and splits into mailto, subject and body. A piece with no value, or
                            // with a second '=', does not split into exactly two parts and is
                            // dropped.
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
                            activity.sendEmail(mapMail);

                        } else {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                            viewIntent.setData(Uri.parse(url));
                            activity.startActivity(viewIntent);
                        }
                        return true;
                    }
                } catch (Exception e) {

                }
                // Reached for http links and after any exception, such as no app for a non-mail
                // scheme, so the web view tries the URL itself.
                return false;
            }
        };
    }

    /**
     * The map values are still percent-encoded, so each is URL-decoded here. Semicolons in the
     * body first become line separators, so body=A;B gives two lines. Recipient and subject are
     * set only when their keys exist. A toast replaces the compose screen when no mail app accepts
     * the intent.
     */
    public final void sendEmail(HashMap mapMail) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            String mailBody = StringUtils3.sanitize((String) mapMail.get("body"));
            mailBody = mailBody.replace(";", StringUtils3.sanitize(System.getProperty("line.separator")));
            intent.setType("message/rfc822");
            if (mapMail.get("mailto") != null) {
                intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{URLDecoder.decode((String) mapMail.get("mailto"), "utf-8")});
            }
            if (mapMail.get("subject") != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, URLDecoder.decode((String) mapMail.get("subject"), "utf-8"));
            }
            intent.putExtra(Intent.EXTRA_TEXT   , URLDecoder.decode(mailBody, "utf-8"));
        }
        catch (UnsupportedEncodingException e) {
            // Do nothing
        }

        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("my_weather_observation_contact_us_title_");
        Intent intent = this.getIntent();
        // A missing intent or extras falls back to an empty bundle, so every field below ends up
        // at least an empty string.
        Bundle data = intent != null ? intent.getExtras() : null;
        if (data == null) {
            data = new Bundle();
        }

        this.observationNumber = data.getString("OBSERVATION_NUMBER", "");
        this.postTime = data.getString("POST_TIME", "");
        this.phenomenonName = data.getString("WEATHER_PHENOMENON_NAME", "");

        this.webView.loadUrl(
            this.localResReader.getResString("my_weather_observation_contact_us_web_link_") +
            "?appVerNo=" + CommonLogic.getAppVersion() +
            "&date=" + this.postTime +
            "&caseNo=" + this.observationNumber +
            "&type=" + this.phenomenonName +
            "&token=" + this.preferenceControl.getFCMToken()
        );
    }
}
