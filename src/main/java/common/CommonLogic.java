/*
 * Gathers static helpers used across the app. They cover mapping between the stored "en"/"tc"/"sc"
 * setting and Locale, pixel and screen queries, dialogs and intents, connectivity and location
 * checks, Hong Kong grid and wind-icon lookups, map drawing, file output, and reading the bundled
 * weather station list. The methods share no state beyond the constant fields, and JSON_MAPPER is
 * a single shared mapper. File errors are logged with MyLog and become null or nothing rather than
 * being thrown.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.FileProvider;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import common.location.utils.LocationUtils;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.readSaveData;
import hko.vo.Wind;
import hko.vo.jsonconfig.common.JSONAwsCollection;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

/**
 * Helpers shared by the app's screens, widgets and services.
 */
public final class CommonLogic {
    public static final String APP_VERSION = "5.21.1";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
    /**
     * True only below Lollipop.
     */
    public static final boolean IS_ANDROID_4 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    public static final LatLng HKO_LATLNG = new LatLng(22.302219, 114.174637);
    /**
     * Computed once, when the class loads, from the external storage root; flushCache empties this
     * folder.
     */
    public static final String TEMP_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calleVo/temp";
    /**
     * Unknown JSON properties are ignored rather than failing the read, so extra fields in the
     * data don't break parsing.
     */
    public static final ObjectMapper JSON_MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Widget provider classes, in order of priority. */
    public static final String[] WIDGET_NAME_LIST = {"hko._widget.Widget1x1Info", "hko._widget.Widget2x1Info",
            "hko._widget.Widget2x1Forecast", "hko._widget.Widget4x1Info", "hko._widget.Widget4x1Forecast",
            "hko._widget.Widget4x2Info", "hko._widget.Widget4x2Forecast", "hko._widget.Widget4x2ForecastV2",
            "hko._widget.Widget4x4Forecast", "hko.widget.RadarImageryWidget"};
    /** Widgets that have no refresh button. */
    public static final String[] WIDGET_WITHOUT_REFRESH_NAME_LIST = {"hko.widget.RadarImageryWidget"};
    /** Widgets that show the time they were last updated by hand. */
    public static final String[] WIDGET_NAME_MANUAL_UPDATE_TIME_LIST = {};

    /** Warning codes in lower case, in the order of the warning summary screen (calleVo_app_WarningSummary). */
    public static final List<String> warningCodeList = Arrays.asList(
            "tc1", "tc3", "tc8ne", "tc8nw", "tc8se", "tc8sw", "tc9", "tc10", "raina", "rainr", "rainb", "ts", "ntfl",
            "landslip", "sms", "frost", "firey", "firer", "cold", "vhot", "tsunami_warn");

    private CommonLogic() {
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    /**
     * The reader is not used; the title is the plain version string.
     */
    public static String getAppVersionTitle(LocalResourceReader localResReader) {
        return getAppVersion();
    }

    public static CalleVoApplication getApplication(Activity activity) {
        // Returns null for a null activity or for an application of another class, so callers must
        // check the result.
        if (activity != null && activity.getApplication() instanceof CalleVoApplication) {
            return (CalleVoApplication) activity.getApplication();
        }
        return null;
    }

    // ---- language and locale

    /**
     * "en", "tc" or "sc" to the locale of that language.
     */
    public static Locale getLocaleFromOldSettingString(String lang) {
        // Any other value, null included, falls through to English.
        if ("tc".equals(lang)) {
            return Locale.TRADITIONAL_CHINESE;
        }
        if ("sc".equals(lang)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.ENGLISH;
    }

    public static Locale getLocale(String lang) {
        return getLocaleFromOldSettingString(lang);
    }

    public static String getOldLanguageSettingFromLocale(Locale locale) {
        if (locale != null && "zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            // Simplified Chinese comes from mainland China or Singapore, or from the Hans script
            // in any region, e.g. zh-Hans-HK gives "sc". Other Chinese locales, such as zh-HK or
            // zh-TW, give "tc".
            if ("CN".equals(country) || "SG".equals(country) || "Hans".equals(locale.getScript())) {
                return "sc";
            }
            return "tc";
        }
        return "en";
    }

    public static String getSystemLanguage(PreferenceControl prefControl) {
        // The preferences are not read; only the device's default locale counts.
        return getOldLanguageSettingFromLocale(Locale.getDefault());
    }

    public static Collator getCollator(PreferenceControl prefControl) {
        return Collator.getInstance(getLocaleFromOldSettingString(prefControl.getLanguage()));
    }

    public static Resources getLocaleResources(Context context, Locale locale) {
        // The configuration is copied, so the context's own resources keep their locale.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(locale);
        return context.createConfigurationContext(conf).getResources();
    }

    public static String[] getWeekDaysString(Context context) {
        return new LocalResourceReader(context).getResStringArray("sevenday_weekday_");
    }

    public static String[] getWeekDayStringInWidget(Context context) {
        return new LocalResourceReader(context).getResStringArray("sevenday_weekday_in_widget_");
    }

    // ---- text

    /**
     * "-" for empty text, else the text.
     */
    public static String checkText(String text) {
        // Whitespace-only text also gives "-"; other text is returned untrimmed.
        return (text == null || text.trim().length() == 0) ? "-" : text;
    }

    public static Spanned fromHtml(String html) {
        // Null is treated as empty text.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtmlCompact(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * The largest text size (px) whose line height fits in the given height (px).
     */
    public static float measureMaxTextSize(Context context, float heightInPixel) {
        Paint paint = new Paint();
        // Tries sizes 2, 3, ... and returns the last size whose ascent-to-descent height still
        // fits. If size 2 already overflows, 1 is returned without being checked.
        float size = 1;
        while (true) {
            paint.setTextSize(size + 1);
            Paint.FontMetrics fm = paint.getFontMetrics();
            if (fm.descent - fm.ascent > heightInPixel) {
                return size;
            }
            size++;
        }
    }

    // ---- units and screen

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static int getPixelFromDp(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.625 is 26.25 and gives 26.
        return Math.round(dipToPixels(context, dp));
    }

    public static float getDpFromPixel(Context context, float px) {
        // The inverse conversion, without rounding: 26 px at density 2.625 is about 9.9 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static String getScreenSizeCategory(Context context) {
        // The masked size bits map to a name; an undefined size counts as "normal".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "normal";
        }
    }

    public static boolean isTablet(Context context) {
        // The masked sizes are ordered small < normal < large < xlarge, so large and xlarge
        // screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Height of the navigation bar, 0 when there is none.
     */
    public static int getLowerBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // Looks up the framework's navigation_bar_height dimension by name. The value comes from
        // resources rather than the current window, and it is 0 only when the resource is missing.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static Bitmap createBitmapFromVisibleView(View view, Bitmap.Config config) {
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        // Doubles the factor while both halved dimensions still reach the request. For example,
        // 4000x3000 with a 1000x750 request goes 1 → 2 → 4, then 2000/4 = 500 < 1000 stops the
        // loop, giving 4. Images already within the request keep 1.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // ---- dialogs and navigation

    public static AlertDialog getSingleResponseAlertDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }

    public static void showDialog(Dialog dialog) {
        // Nothing happens for null or for a dialog that is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static View.OnClickListener getNavigateOnClickListner(final Activity activity, final Class<?> target) {
        return v -> activity.startActivity(new Intent(activity, target));
    }

    public static Intent openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets the fixed package name given here. NEW_TASK lets a caller without an activity
        // start it.
        intent.setData(Uri.fromParts("package", "hko.CalleVo_v1_0", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void vibrate(Vibrator vibrator, PreferenceControl prefControl) {
        // A null flag counts as off. The pattern starts at once, buzzes 500 ms, pauses 250 ms and
        // buzzes 500 ms; -1 plays it once.
        if (vibrator != null && Boolean.TRUE.equals(prefControl.isNotiVibrateEnable())) {
            vibrator.vibrate(new long[]{0, 500, 250, 500}, -1);
        }
    }

    public static boolean isAgreementAccepted(PreferenceControl prefControl) {
        // Both the disclaimer and the privacy agreement must be accepted.
        return prefControl.getAppDisclaimerAgreementIsAccepted() && prefControl.getAppPrivacyAgreementIsAccepted();
    }

    // ---- services and network

    public static boolean isPlayServiceInstalled(Context context) {
        // Only SUCCESS counts; a Play services install that needs an update or is disabled counts
        // as not installed.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean checkPlayService(Context context) {
        return isPlayServiceInstalled(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isLocationServiceOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Asks the system-wide location switch rather than single providers.
        return lm != null && lm.isLocationEnabled();
    }

    // ---- location

    /**
     * Inside the Hong Kong box: 22.13-22.57 N, 113.82-114.45 E.
     */
    public static boolean isInsideHK(LatLng latLng) {
        // Delegates to LocationUtils; null is never inside.
        return latLng != null && !LocationUtils.isOutsideHK(latLng);
    }

    /**
     * The zero-based row (i, from the south) and column (j, from the west) of the 0.04-degree grid
     * cell over Hong Kong that holds the position; positions beyond the grid take its edge cell.
     */
    public static int[] getIJ(LatLng latLng) {
        // For example, (22.30, 114.17) gives i = floor(0.1667 / 0.04) = 4 and j = floor(0.3533 /
        // 0.04) = 8.
        int i = (int) Math.floor((latLng.latitude - 22.1333333333) / 0.04);
        int j = (int) Math.floor((latLng.longitude - 113.8166666667) / 0.04);
        // Clamped to rows 0-10 and columns 0-17, so a position far outside still maps to a border
        // cell.
        return new int[]{Math.max(0, Math.min(i, 10)), Math.max(0, Math.min(j, 17))};
    }

    public static int[] getIJ(readSaveData settings, LatLng latLng) {
        // The settings argument is not used.
        return getIJ(latLng);
    }

    public static boolean isOutsideHK(LatLng latLng) {
        return !isInsideHK(latLng);
    }

    /**
     * The drawable name of the wind direction dial ("wind_direction_3_" + n, ne, e, se, s, sw, w,
     * nw); calm, variable and unknown directions give "wind_direction_3_variable".
     */
    public static String getWindIconName3(Wind wind) {
        String code;
        // Null becomes "", and the direction is trimmed and upper-cased in English, so " ne " and
        // "Northeast" both give "wind_direction_3_ne".
        switch (wind.getDirection() == null ? "" : wind.getDirection().trim().toUpperCase(Locale.ENGLISH)) {
            case "N":
            case "NORTH":
                code = "n";
                break;
            case "NE":
            case "NORTHEAST":
                code = "ne";
                break;
            case "E":
            case "EAST":
                code = "e";
                break;
            case "SE":
            case "SOUTHEAST":
                code = "se";
                break;
            case "S":
            case "SOUTH":
                code = "s";
                break;
            case "SW":
            case "SOUTHWEST":
                code = "sw";
                break;
            case "W":
            case "WEST":
                code = "w";
                break;
            case "NW":
            case "NORTHWEST":
                code = "nw";
                break;
            default:
                code = "variable";
                break;
        }
        return "wind_direction_3_" + code;
    }

    // ---- maps

    /**
     * Satellite and hybrid maps (type index 1 and 2) are dark.
     */
    public static boolean isMapColorDark(int googleMapTypeIndex) {
        return googleMapTypeIndex == 1 || googleMapTypeIndex == 2;
    }

    public static boolean isMapColorDark(PreferenceControl prefControl) {
        return isMapColorDark(prefControl.getGoogleMapTypeIndex());
    }

    /**
     * The line from start to end cut into dashes; the dashes get shorter as the map zooms in.
     */
    public static ArrayList<PolylineOptions> drawDashedLine(float zoomLevel, LatLng start, LatLng end, int color) {
        ArrayList<PolylineOptions> lines = new ArrayList<>();
        // The dash length in degrees halves with each zoom level above 3; at zoom 3 or below it is
        // 2 degrees.
        double dashDegree = 2.0 / Math.pow(2, Math.max(0, zoomLevel - 3));
        double dLat = end.latitude - start.latitude;
        double dLng = end.longitude - start.longitude;
        // The length is measured in plain degrees, treating latitude and longitude as the same
        // unit.
        double length = Math.sqrt(dLat * dLat + dLng * dLng);
        // At least one piece; e.g. a 2-degree line at zoom 5 has 0.5-degree pieces, so count is 4.
        int count = (int) Math.max(1, Math.ceil(length / dashDegree));
        // Every other piece is drawn, so those 4 pieces give dashes over 0-0.25 and 0.5-0.75 of
        // the line.
        for (int i = 0; i < count; i += 2) {
            double startFraction = (double) i / count;
            double endFraction = Math.min(1.0, (double) (i + 1) / count);
            lines.add(new PolylineOptions()
                    .add(new LatLng(start.latitude + dLat * startFraction, start.longitude + dLng * startFraction))
                    .add(new LatLng(start.latitude + dLat * endFraction, start.longitude + dLng * endFraction))
                    .color(color)
                    .width(3));
        }
        return lines;
    }

    /**
     * Draws on the map the arc of a circle (radius in metres) round the centre, from startAngle to
     * endAngle degrees (clockwise from north), a point every step degrees.
     */
    public static void drawRegionPath(GoogleMap googleMap, PolylineOptions polylineOptions, int radius,
                                      double centerLat, double centerLng, int startAngle, int endAngle, int step) {
        double earthRadius = 6371000.0;
        double lat = Math.toRadians(centerLat);
        double lng = Math.toRadians(centerLng);
        // The angular distance is the radius divided by the mean Earth radius in metres.
        double d = radius / earthRadius;
        // step must be positive for the loop to advance. endAngle is included when the span is a
        // multiple of step, e.g. 0 to 90 by 30 gives 4 points.
        for (int angle = startAngle; angle <= endAngle; angle += step) {
            double brng = Math.toRadians(angle);
            // Great-circle destination from the centre at this bearing and angular distance.
            double pLat = Math.asin(Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(brng));
            double pLng = lng + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(lat),
                    Math.cos(d) - Math.sin(lat) * Math.sin(pLat));
            polylineOptions.add(new LatLng(Math.toDegrees(pLat), Math.toDegrees(pLng)));
        }
        // The polyline is added once, after all points, together with any points the caller
        // already put in polylineOptions.
        googleMap.addPolyline(polylineOptions);
    }

    // ---- files

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider", which must match the provider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Saves the bitmap as PNG in the pictures folder under dir and returns its content uri, or
     * null when it could not be saved.
     */
    public static Uri saveImage(Context context, Bitmap bitmap, String dir, String fileName, int quality) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The path is the Pictures folder name followed directly by dir, so dir needs its own
        // leading "/", e.g. "/calleVo" gives "Pictures/calleVo".
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + dir);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            return uri;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }
    }

    /**
     * Appends a time-stamped line to debug_log.txt in the app's files folder.
     */
    public static void writeDebugFileLog(Context context, String text) {
        File file = new File(context.getFilesDir(), "debug_log.txt");
        // true opens the file in append mode, so earlier lines are kept. The time stamp uses the
        // device's default zone.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()) + " " + text + LINE_SEPARATOR);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Empties the temporary file folder.
     */
    public static void flushCache() {
        File[] files = new File(TEMP_FILE_DIR).listFiles();
        if (files != null) {
            // Only entries directly in the folder are deleted, and delete fails silently on a
            // subfolder that still holds files. A missing folder lists as null and nothing is
            // deleted.
            for (File f : files) {
                f.delete();
            }
        }
    }

    // ---- data

    /**
     * The weather station list kept in the app's assets, or null when it can't be read.
     */
    public static JSONAwsCollection getWeatherStationList(Context context) {
        try (InputStream in = context.getAssets().open("text/weather_station/weather_station")) {
            // The whole asset is read as UTF-8, and the raw text is kept on the result through
            // setSourceString alongside the parsed fields.
            String json = IOUtils.toString(in, StandardCharsets.UTF_8);
            JSONAwsCollection collection = JSON_MAPPER.readValue(json, JSONAwsCollection.class);
            collection.setSourceString(json);
            return collection;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }
    }
}
