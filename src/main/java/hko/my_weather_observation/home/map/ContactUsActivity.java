package hko.my_weather_observation.home.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import common.CommonLogic;

import unnamed.WebViewClientDelegate;
import unnamed.BaseActivity;
import unnamed.StringUtils3;
import unnamed.ViewDelegate;

/**
 * Screen that shows the contact-us web page for one observation, with the case number, post time
 * and phenomenon name taken from the launching intent.
 */
public final class ContactUsActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public String observationNumber;
    public String postTime;
    public String phenomenonName;

    /**
     * Launch intent carrying the extras onCreate reads.
     */
    public static Intent getIntent(Context context, String observationNumber, String postTime, String phenomenonName) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("OBSERVATION_NUMBER", observationNumber);
        intent.putExtra("POST_TIME", postTime);
        intent.putExtra("WEATHER_PHENOMENON_NAME", phenomenonName);
        return intent;
    }

    @Override
    public final ViewDelegate createViewDelegate() {
        return new WebViewClientDelegate(this, this, NO_FLAGS);
    }

    /**
     * The "body" value may use ';' to mark line breaks, and each one becomes the platform line
     * separator. For example, "a;b" becomes "a\nb" on Android.
     */
    public final void sendEmail(HashMap hashMap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // If decoding throws, the extras set so far stay on the intent and it is still sent. Any
        // extras after the failure are left off.
        try {
            String mailBody = StringUtils3.sanitize((String) hashMap.get("body"));
            mailBody = mailBody.replace(";", StringUtils3.sanitize(System.getProperty("line.separator")));
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{URLDecoder.decode((String) hashMap.get("mailto"), "utf-8")});
            intent.putExtra(Intent.EXTRA_SUBJECT, URLDecoder.decode((String) hashMap.get("subject"), "utf-8"));
            intent.putExtra(Intent.EXTRA_TEXT   , URLDecoder.decode(mailBody, "utf-8"));
        }
        catch (UnsupportedEncodingException e) {
            // Do nothing
        }

        // Without a matching email app, startActivity throws ActivityNotFoundException, and a
        // short toast is shown in place of a crash.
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
        // localizedStrings is only set by injectDependencies, so injection must happen before this
        // line runs.
        this.pageName = this.localResReader.getResString("my_weather_observation_contact_us_title_");
        Intent intent = this.getIntent();
        // A missing intent or missing extras falls back to an empty Bundle, so every field below
        // defaults to "" and is never null.
        Bundle data = intent != null ? intent.getExtras() : null;
        if (data == null) {
            data = new Bundle();
        }

        this.observationNumber = data.getString("OBSERVATION_NUMBER", "");
        this.postTime = data.getString("POST_TIME", "");
        this.phenomenonName = data.getString("WEATHER_PHENOMENON_NAME", "");

        // Extras are put into the query string as they are, with no URL encoding, so a value
        // holding '&', '#' or spaces changes the query. Missing extras give empty parameters such
        // as "&caseNo=".
        this.loadUrl(
            this.localResReader.getResString("my_weather_observation_contact_us_web_link_") +
            "?appVerNo=" + CommonLogic.getAppVersion() +
            "&date=" + this.postTime +
            "&caseNo=" + this.observationNumber +
            "&type=" + this.phenomenonName +
            "&token=" + this.preferenceControl.getFCMToken()
        );
    }
}
