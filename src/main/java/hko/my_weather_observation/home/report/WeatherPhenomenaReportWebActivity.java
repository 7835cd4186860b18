/*
 * Opens the weather phenomena report form in the shared web view screen, prefilled with a place,
 * its coordinates and a time. createIntent turns a location and date into four string extras, and
 * onCreate puts them into a localized link pattern before loading it. The web view client keeps
 * http and https links in the view, parses mailto links into a map for the static sendEmail, and
 * passes any other scheme to the system. Failures in each step are caught, so the page still opens
 * with whatever values were obtained.
 */
package hko.my_weather_observation.home.report;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import common.location.vo.MyHKLocation;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringUtils3;

public final class WeatherPhenomenaReportWebActivity extends GenericWebViewActivity {
    /**
     * Semicolons in the body become line separators, then the body, recipient and subject are
     * URL-decoded. Unlike the contact page, recipient and subject are always set, as empty strings
     * when their keys are absent. Shows a toast when no mail app accepts the intent.
     */
    public static void sendEmail(WeatherPhenomenaReportWebActivity activity, HashMap params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            String mailBody = StringUtils3.sanitize(paramOrEmpty(params, "body"));
            mailBody = mailBody.replace(";", StringUtils3.sanitize(System.getProperty("line.separator")));
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{URLDecoder.decode(paramOrEmpty(params, "mailto"), "utf-8")});
            intent.putExtra(Intent.EXTRA_SUBJECT, URLDecoder.decode(paramOrEmpty(params, "subject"), "utf-8"));
            intent.putExtra(Intent.EXTRA_TEXT   , URLDecoder.decode(mailBody, "utf-8"));
        }
        catch (UnsupportedEncodingException e) {
            // Do nothing
        }
        try {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A missing key gives an empty string rather than null, so replace and decode always receive
     * text.
     */
    private static String paramOrEmpty(HashMap params, String key) {
        Object value = params.get(key);
        return value != null ? (String) value : "";
    }

    /**
     * All four values start as empty strings and stay that way when their argument is null or
     * formatting throws. A failure partway keeps what was already set, for example the name
     * without coordinates.
     */
    public static Intent createIntent(Context context, MyHKLocation location, Date date, String languageCode) {
        String dateText = "";
        String longitude = dateText;
        String latitude = longitude;
        String locationName = latitude;
        if (location != null) {
            try {
                locationName = location.getLocationName(languageCode);
                // The English locale keeps a dot as the decimal mark on any device language. Five
                // decimals round 22.3027149 to 22.30271.
                latitude = String.format(Locale.ENGLISH, "%.5f", location.getLatLng().getLatitude());
                longitude = String.format(Locale.ENGLISH, "%.5f", location.getLatLng().getLongitude());
            }
            catch (Exception e) {
                // Do nothing
            }
        }
        if (date != null) {
            try {
                // Minute precision on a 24-hour clock, in the device's default time zone.
                dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(date);
            }
            catch (Exception e) {
                // Do nothing
            }
        }

        Intent intent = new Intent(context, WeatherPhenomenaReportWebActivity.class);
        intent.putExtra("bundle_location", locationName);
        intent.putExtra("bundle_lat", latitude);
        intent.putExtra("bundle_lng", longitude);
        intent.putExtra("bundle_date", dateText);
        return intent;
    }


    @Override
    public final SecureWebViewClient getWebViewClient() {
        return new SecureWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WeatherPhenomenaReportWebActivity activity = WeatherPhenomenaReportWebActivity.this;
                try {
                    // Http and https links return false below and load in the view; other schemes
                    // are handled here and return true.
                    if (!StringUtils3.normalize(url).toLowerCase().startsWith("http")) {

                        if (StringUtils3.normalize(url).toLowerCase().startsWith("mailto")) {
                            // Rewrites mailto: as a key=value pair and '?' as '&', so
                            // mailto:x?subject=Hi yields mailto=x and subject=Hi. A piece that
                            // does not split into exactly two parts, such as subject= with no
                            // value, is skipped.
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
                            // Other schemes go to whichever app handles them.
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                            viewIntent.setData(Uri.parse(url));
                            activity.startActivity(viewIntent);
                        }
                        return true;
                    }
                } catch (Exception e) {

                }
                // Also reached after any exception, such as no app for the scheme.
                return false;
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("contact_us_title_");
        try {
            Intent intent = this.getIntent();
            String locationName = "";
            String longitude = locationName;
            String latitude = longitude;
            String dateText = latitude;
            try {
                // A missing extra comes back as null here, not the empty default.
                locationName = intent.getStringExtra("bundle_location");
                latitude = intent.getStringExtra("bundle_lat");
                longitude = intent.getStringExtra("bundle_lng");
                dateText = intent.getStringExtra("bundle_date");
            }
            catch (Exception e) {
                // Do nothing
            }

            // The pattern gets its arguments in the order name, date, latitude, longitude, so its
            // placeholders must take them in that order. A pattern that does not fit throws, the
            // error is caught, and nothing is loaded.
            this.webView.loadUrl(String.format(this.localResReader.getResString("cwos_report_weather_phenomena_link_"), locationName, dateText, latitude, longitude));
        }
        catch (Exception e) {
            // Do nothing
        }
    }
}
