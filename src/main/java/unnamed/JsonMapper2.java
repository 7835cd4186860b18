/*
 * Groups static helpers with no instance state: a shared Jackson ObjectMapper, dp-to-pixel
 * conversion, view-to-bitmap capture, HTML parsing, OK-dialog building, checks for location,
 * network and night mode, and language resolution. buildWidgetData is the longest path. It splits
 * '#'-delimited strings stored in preferences and reads the fields of a current-weather object
 * into one LocationWeatherInfo, skipping several parse failures so that a partly filled model
 * still comes back. Many helpers catch exceptions and return a default such as null, false, an
 * empty list or the saved language instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.fasterxml.jackson.databind.ObjectMapper;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.photosharing.PhotoSharingActivity;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

// Shared ObjectMapper + Android view/resource helpers + misc
public abstract class JsonMapper2 {

    /**
     * A single mapper is shared by every caller, so any change to its configuration at runtime
     * affects all of them.
     */
    public static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Targets the app-details settings screen of a fixed package name instead of reading the
     * running package; the 'package:' URI form is what that settings action expects. The caller
     * must start the intent.
     */
    public static Intent createAppDetailsSettingsIntent() {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:hko.CalleVo_v1_0"));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(0x14000000);
        return intent;
    }

    /**
     * Picks the largest power of two that keeps both halved dimensions above the requested ones.
     * options must already hold outWidth and outHeight, for example from a bounds-only decode.
     * Example: a 4000x3000 image with 500x500 requested has halves of 2000 and 1500; the size goes
     * from 1 to 2 to 4 and stops because 2000/4 is not above 500, so 4 is returned.
     */
    public static int calculateInSampleSize(int reqWidth, int reqHeight, @NonNull BitmapFactory.Options options) {
        int w;
        int h;
        int inSampleSize;
        h = options.outHeight;
        w = options.outWidth;
        inSampleSize = 1;
        // When neither side exceeds the request, the loop is skipped and 1 is returned.
        if (h > reqHeight || w > reqWidth) {
            final int halfHeight = h / 2;
            final int halfWidth = w / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns '-' when the trimmed value is 'N/A', 'NA', 'N\A', 'M' or empty, or when its text
     * from the second character on is 'N/A' or 'NA', as in 'xNA'. Otherwise the original untrimmed
     * string is returned, so ' 12 ' keeps its spaces.
     */
    public static String displayOrDash(@NonNull final String str) {
        final String trimToEmpty = GridIdEncoder.trimToEmpty(str);
        String s;
        if (!"N/A".equals(trimToEmpty) && !"NA".equals(trimToEmpty) && !"".equals(trimToEmpty) && !"N\\A".equals(trimToEmpty) && !"M".equals(trimToEmpty) && (trimToEmpty.length() < 1 || (!"N/A".equals(trimToEmpty.substring(1)) && !"NA".equals(trimToEmpty.substring(1))))) {
            s = str;
        } else {
            s = "-";
        }
        return s;
    }

    public static int dpToPx(@NonNull final Context context, final int n) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative inputs: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (0.5f + n * context.getResources().getDisplayMetrics().density);
    }

    @Nullable
    public static Bitmap viewToBitmap(@Nullable final View view, @NonNull final Bitmap.Config config) {
        // Bitmap.createBitmap rejects a zero width or height, so views that have not been laid out
        // yet return null up front.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Any exception while creating the bitmap or drawing into it makes the method return null
        // instead of throwing.
        try {
            // Create a bitmap backed canvas
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
            final Canvas canvas = new Canvas(bitmap);
            // Draw view's background onto bitmap canvas
            final Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.TRANSPARENT);
            }
            // Draw view on bitmap canvas
            view.draw(canvas);
            return bitmap;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Nullable
    public static Bitmap viewToBitmapArgb(@Nullable final View view) {
        // INVISIBLE and GONE views give null, as does a null view; visible views are captured with
        // 8 bits per ARGB channel.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return viewToBitmap(view, Bitmap.Config.ARGB_8888);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static float dipToPixels(@NonNull final Context context, final float dipValue) {
        // Unlike dpToPx, keeps the fractional result without rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Create an ArrayList of 2*size polyline segments between two coordinates.
     */
    public static ArrayList<PolylineStyle> createPolylineSegments(double size, @NonNull LatLng cordBegin, @NonNull LatLng cordEnd, int colour) {
        LatLng latLng1, latLng2;
        double latLngLatitude;
        double latLngLongitude;
        double latIncrement;
        double longIncrement;
        ArrayList<PolylineStyle> segPolylines = new ArrayList<>();
        try {
            // The line is cut into size*2 equal steps; for example, size 2 from latitude 22.0 to
            // 22.4 gives four steps of 0.1. A size of 0 makes the increments infinite or NaN
            // without throwing, and the loop then never runs, so an empty list comes back.
            latIncrement = (cordEnd.latitude - cordBegin.latitude) / (double) (size *
                    2);
            longIncrement = (cordEnd.longitude - cordBegin.longitude) / (double) (size *
                    2);
            latLng1 = cordBegin;
            for (int i = 0; i < size * 2; i++) {
                latLngLongitude = latLng1.longitude;
                latLngLatitude = latLng1.latitude;
                // Every segment after the first starts a quarter step past the previous end point,
                // which leaves gaps that make the line dashed; in the example the second segment
                // runs from 22.125 to 22.2.
                if (i > 0) {
                    latLng1 = new LatLng(latLngLatitude + (latIncrement * 0.25),
                            latLngLongitude + (longIncrement * 0.25));
                }
                latLng2 = new LatLng(latLngLatitude + latIncrement,
                        latLngLongitude + longIncrement);
                PolylineStyle polylineOverlay = new PolylineStyle();
                polylineOverlay.addPoint(latLng1);
                polylineOverlay.addPoint(latLng2);
                polylineOverlay.strokeColor = colour;
                polylineOverlay.strokeWidth = 5f;
                segPolylines.add(polylineOverlay);
                // The next step is measured from this unshifted end point, so the gaps do not add
                // up, and when size*2 is a whole number the last segment ends at cordEnd.
                latLng1 = latLng2;
            }
        } catch (Exception ex) {
        }
        return segPolylines;
    }

    public static Spanned htmlToSpanned(String htmlString) {
        Spanned last;
        // API 24 and above take a mode flag, and legacy mode separates block elements with two
        // newlines; older releases use the deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            last = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            last = Html.fromHtml(htmlString);
        }
        return last;
    }

    public static Spanned htmlToSpannedCompact(String htmlString) {
        Spanned last;
        // Compact mode separates block-level elements with a single newline; below API 24 this
        // falls back to the same call as htmlToSpanned, so the two helpers give the same output
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            last = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
        } else {
            last = Html.fromHtml(htmlString);
        }
        return last;
    }

    /**
     * Localised version label followed by the version name.
     */
    public static String getAppVersionLabel(AppConfig appConfig) {
        // The version text is a fixed literal, not read from the package info, placed after the
        // localised label with one space.
        return appConfig.getString("mainApp_version_str_") + " 5.21.1";
    }

    /**
     * Preference values come from the static PrefsUtil.getPreference, not from the prefs argument.
     * The UV, date, special-tip and temperature steps catch their own failures and leave those
     * fields unset. The rainfall, cartoon, warning, forecast and tide steps have no catch, so an
     * exception there reaches the caller.
     */
    public static LocationWeatherInfo buildWidgetData(@NonNull PhotoSharingActivity activity, @NonNull PrefsUtil prefs, @NonNull JSONLocspcCurrentWeather weather) {
        ConfigReader configReader = new ConfigReader(activity);
        LocationWeatherInfo locationWeatherModel = new LocationWeatherInfo();
        // Pre8
        locationWeatherModel.pre8 = PrefsUtil.getPreference("mainAppPre8").replace("\r", "").replace("\n", "");
        // Wind condition
        // Wind Direction
        locationWeatherModel.windSpeed = weather.getRegionalWeather().getWindObject().getWindSpeed();
        locationWeatherModel.windDirection = weather.getRegionalWeather().getWindObject().getWindDirectionCode();
        // Gust speed
        locationWeatherModel.windDust = weather.getRegionalWeather().getWindObject().getGustSpeed();
        // UvIndex Forecast
        try {
            String uvIndexData = PrefsUtil.getPreference("mainAppUVIndex");
            String[] strUvIndex = uvIndexData.split("#");
            // The UV preference must split into exactly two '#' parts; for 'a#b' the label is
            // followed by a space and then 'a(b)', and the first part alone is stored in uv.
            if (strUvIndex.length == 2) {
                // Characters 8 and 9 of the observation time are read as the hour, and only hours
                // 6 through 17 set the UV fields. A short or non-numeric time throws and is
                // ignored by the catch below.
                String hours = weather.getRegionalWeather().getObsTime().substring(8, 10);
                if (Integer.parseInt(hours) >= 6 && Integer.parseInt(hours) < 18) {
                    locationWeatherModel.uvString = configReader.getStringResource("mainApp_uv_" + PrefsUtil.getPreference("lang")) + " " + strUvIndex[0] + "(" + strUvIndex[1] + ")";
                    locationWeatherModel.uv = strUvIndex[0];
                }
            }
        } catch (Exception ex) {
        }
        // Rainfall
        locationWeatherModel.rainFallString = configReader.getStringResource("widget_rainfall_" + PrefsUtil.getPreference("lang")) + " " + weather.getRainfallObject().getRainfall() + configReader.getStringResource("widget_rainfall_unit_" + PrefsUtil.getPreference("lang"));
        locationWeatherModel.rainFall = weather.getRainfallObject().getRainfall();
        // Current Weather Cartoon
        String forecast = PrefsUtil.getPreference("mainAppLocalWeatherForecast");
        // The first '#' field picks the drawable named 'gov_large_' plus that code and is also
        // stored as windDustLevel; an empty preference splits into one empty field, not an empty
        // array.
        String[] forecastData = forecast.split("#");
        String cartoon = "gov_large_" + forecastData[0];
        int resId = configReader.getResourceId("drawable", cartoon);
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), resId);
        locationWeatherModel.windDustLevel = forecastData[0];
        locationWeatherModel.currentWeatherCartoon = new BitmapDrawable(bm);
        // Update date time
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
        try {
            locationWeatherModel.updateDateTime = dateFormat.parse(weather.getRegionalWeather().getDisplayTime());
        } catch (ParseException ignore) {
            // Ignore
        }
        // Warning Icons
        if (GridIdEncoder.isEmpty(PrefsUtil.getPreference("mainAppWarning").replace("^", ""))) {
            locationWeatherModel.warningIconList = new String[0];
        } else {
            String readWarningStr = PrefsUtil.getPreference("mainAppWarning").replace("^", "");
            locationWeatherModel.warningIconList = readWarningStr.split("#");
        }
        String lfor = PrefsUtil.getPreference("mainAppLocalWeatherForecast");
        String[] lforData = lfor.split("#");
        // Fields 2, 5, 6 and 7 are read only when the preference has at least eight '#' fields;
        // otherwise the headline, situation, description and outlook stay unset.
        if (lforData.length >= 8) {
            locationWeatherModel.localWeatherForecastHeadline = lforData[5];
            locationWeatherModel.generalSituation = lforData[2];
            locationWeatherModel.weatherDescription = lforData[6];
            locationWeatherModel.outlook = lforData[7];
        }
        String tideData = PrefsUtil.getPreference("astroTideTideData");
        // The tide preference is read by position: sunrise, sunset, moonrise and moonset are its
        // first four '#' fields.
        if (!GridIdEncoder.isEmpty(tideData)) {
            String[] tideArray = tideData.split("#");
            locationWeatherModel.sunriseTime = tideArray[0];
            locationWeatherModel.sunsetTime = tideArray[1];
            locationWeatherModel.moonriseTime = tideArray[2];
            locationWeatherModel.moonsetTime = tideArray[3];
        }
        // special tips
        String specialweathertips_json = PrefsUtil.getPreference("specialweathertips_json");
        JSONObject specialTipsJSONObject;
        // Only entries whose Action is 'I' count, and their Content and ContentShortform texts are
        // each kept only if ContextUtils.isMeaningful accepts them, so the two arrays can differ
        // in length. A missing key or malformed JSON throws JSONException before either array is
        // assigned.
        try {
            specialTipsJSONObject = new JSONObject(specialweathertips_json);
            Iterator<String> iterator = specialTipsJSONObject.keys();
            ArrayList<String> keys = new ArrayList<>();
            ArrayList<String> shortFormKeys = new ArrayList<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if ("I".equals(specialTipsJSONObject.getJSONObject(key).getString("Action"))) {
                    if (ContextUtils.isMeaningful(specialTipsJSONObject.getJSONObject(key).getString("Content"))) {
                        keys.add(specialTipsJSONObject.getJSONObject(key).getString("Content"));
                    }
                    if (ContextUtils.isMeaningful(specialTipsJSONObject.getJSONObject(key).getString("ContentShortform"))) {
                        shortFormKeys.add(specialTipsJSONObject.getJSONObject(key).getString("ContentShortform"));
                    }
                }
            }
            locationWeatherModel.specialWeatherTips = keys.toArray(new String[5]);
            locationWeatherModel.specialWeatherTipsShortForm = shortFormKeys.toArray(new String[5]);
        } catch (JSONException ignore) {
            // Ignore
        }
        // A failure in any getter stops the rest of this block, so the fields after the failing
        // one keep their defaults.
        try {
            locationWeatherModel.temperature = weather.getRegionalWeather().getTemperatureObject().getTemperature();
            locationWeatherModel.temperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd();
            locationWeatherModel.actualMaxTemperature = weather.getRegionalWeather().getTemperatureObject().getActualMaxTemperature();
            locationWeatherModel.boundMaxTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
            locationWeatherModel.maxTemperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
            locationWeatherModel.actualMinTemperature = weather.getRegionalWeather().getTemperatureObject().getActualMinTemperature();
            locationWeatherModel.boundMinTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
            locationWeatherModel.minTemperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
            locationWeatherModel.relativeHumidity = weather.getRegionalWeather().getRHObject().getRH();
            locationWeatherModel.windDirectionCode = weather.getRegionalWeather().getWindObject().getWindDirectionCode();
            locationWeatherModel.windDirectionChineseShortForm = weather.getRegionalWeather().getWindObject().getWindDirectionAbbr();
            locationWeatherModel.windDirectionEnglishShortForm = weather.getRegionalWeather().getWindObject().getWindDirectionAbbr();
        } catch (Exception ignore) {
            // Ignore
        }
        return locationWeatherModel;
    }

    /**
     * Prefers a content URI from FileProvider.d under the authority '<package name>.provider'. If
     * that call throws or gives null, it falls back to a plain file URI. A null context or file
     * returns null.
     */
    public static Uri getFileUri(@Nullable Context context, @Nullable File file) {

        Uri uri = null;
        if (context != null && file != null) {
            try {
                uri = FileProvider.d(context, file, context.getApplicationContext()
                        .getPackageName() + ".provider");
            } catch (Exception e) {
            }
            if (uri == null) {
                try {
                    uri = Uri.fromFile(file);
                } catch (Exception e) {
                }
            }
        }
        return uri;
    }

    /**
     * Creates a navigation request for the given activity and target class.
     */
    public static NavigationRequest createNavigationRequest(ActivityContext activity,
                                                            Class<?> targetClass) {
        NavigationRequest request = new NavigationRequest();
        request.activity = activity;
        request.targetClass = targetClass;
        return request;
    }

    public static int[] toTileCoords(LatLng coords) {
        int[] xy;
        // A null position falls back to the same coordinates as hongKongCentre before conversion
        // by BaseStringCodec.toTileArray.
        if (coords == null) {
            xy = BaseStringCodec.toTileArray(22.302249908447266, 114.17414855957031);
        } else xy = BaseStringCodec.toTileArray(coords.latitude, coords.longitude);
        return xy;
    }

    /**
     * Rounds the same way as dpToPx.
     */
    public static int dpToPixels(Context context, int i) {
        return (int) (0.5f + (i
                * context.getResources().getDisplayMetrics().density));
    }

    public static String getLanguage(@NonNull PrefsUtil prefs) {
        // Reads 'lang' from the static PrefsUtil.preferences and defaults to 'en' when the key is
        // absent.
        return PrefsUtil.preferences.getString("lang", "en");
    }

    public static PrefsUtil getPrefs(@NonNull Context context) {
        // Each call wraps a new PrefsUtil around the same 'calleVo_v1.0' preferences file, opened
        // in private mode.
        return new PrefsUtil(context.getSharedPreferences("calleVo_v1.0", 0));
    }

    public static String getScreenSizeName(PhotoSharingActivity activity) {
        // screenLayout packs several values, so the size bits are masked out first; an undefined
        // size or any size not listed maps to 'normal'.
        switch (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE: // 3
                return "large";

            case Configuration.SCREENLAYOUT_SIZE_XLARGE: // 4
                return "xlarge";

            case Configuration.SCREENLAYOUT_SIZE_SMALL: // 1
                return "small";

            case Configuration.SCREENLAYOUT_SIZE_NORMAL: // 2
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED: // 0
            default:
                return "normal";
        }
    }

    /**
     * Builds an OK dialog; the caller is responsible for showing it.
     */
    public static MessageDialog showOkDialog(HostActivity2 activity, String titleStr, String messageStr) {
        // prefs is used only by getLanguage, which picks the language suffix of the OK string
        // name.
        PrefsUtil prefs = getPrefs(activity);
        DialogBuilder builder = new DialogBuilder(
                activity);
        DialogParams alertParams = (DialogParams) builder.params;
        alertParams.title = titleStr;
        // Message
        alertParams.message = messageStr;
        // OK
        String okStr = "";
        try {
            // The OK label is looked up by name in the "hko.CalleVo_v1_0" package; if the
            // lookup fails, the button text stays empty. The dialog is returned unshown.
            String getOkString = "mainApp_ok_str_" + getLanguage(prefs);
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, which
            // ends in the catch below.
            int getStringResourceId = activity
                    .getResources()
                    .getIdentifier(
                    	"hko.CalleVo_v1_0:string/" + getOkString,
                        null, null);
            okStr = activity.getResources().getString(
                    getStringResourceId);
        } catch (Exception ignore) {
        }
        builder.setPositiveButton(
                okStr,
                new DialogButtonListener(6));
        MessageDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new ButtonColorOnShowListener(0));
        return alertDialog;
    }

    /**
     * Builds an OK dialog with the localised OK label and shows it on the activity.
     */
    public static MessageDialog showLocalizedOkDialog(ActivityContext activity, AppConfig appConfig, String titleStr, String messageStr) {
        DialogBuilder builder = new DialogBuilder(
                activity);
        DialogParams alertParams = (DialogParams) builder.params;
        alertParams.title = titleStr;
        alertParams.message = messageStr;
        // The OK label comes from AppConfig.getString instead of the by-name resource lookup used
        // in showOkDialog.
        builder.setPositiveButton(
                appConfig.getString("mainApp_ok_str_"),
                new DialogButtonListener(6));
        MessageDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new ButtonColorOnShowListener(1));
        activity.showDialog(alertDialog);
        return alertDialog;
    }

    /**
     * Checks the device location setting:
     * Settings.Secure.LOCATION_MODE first, LocationManager providers (GPS, then network) as a fallback.
     */
    public static boolean isLocationEnabled(Context context) {
        // Null here means the location mode could not be read at all.
        Boolean locationModeOn = null;
        try {
            int mode = 0;
            try {
                // A missing setting leaves mode at 0, which equals LOCATION_MODE_OFF, so the
                // method reports false. The provider fallback is reached only when some other
                // exception, such as one from a null context, stops locationModeOn from being set.
                mode = Settings.Secure.getInt(
                        context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE
                );
            } catch (Settings.SettingNotFoundException ignore) {
            }
            locationModeOn = mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Exception ignore) {
        }
        if (locationModeOn != null) {
            return locationModeOn;
        }
        // Backup checking
        boolean providerEnabled = false;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(
                    Context.LOCATION_SERVICE);
            if (lm != null) {
                try {
                    providerEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ignore) {
                }
            }
            // The network provider is asked only when the GPS check returned false or threw.
            if (!providerEnabled && lm != null) {
                providerEnabled = lm
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception ignore) {
        }
        return providerEnabled;
    }

    public static boolean isNetworkConnected(@Nullable Context context) {
        // Starts as true, so an exception such as a missing permission leaves the answer as
        // connected; a null context or no active network gives false.
        boolean connected = true;
        try {
            ConnectivityManager conMgr = null;
            conMgr = context == null ? null
                    : (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr == null ? null : conMgr
                    .getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
        } catch (Exception ignored) {
        }
        return connected;
    }

    public static boolean isDarkMode(Context context) {
        try {
            // Only the night bits of uiMode are compared; an undefined night mode and any
            // exception count as not dark.
            int nightMode = context.getResources()
                    .getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightMode) {
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
                case Configuration.UI_MODE_NIGHT_NO:
                default:
                    return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static final boolean enabled = true;

    /**
     * Same coordinates that toTileCoords falls back to for a null position.
     */
    public static final LatLng hongKongCentre = new LatLng(22.302249908447266, 114.17414855957031);

    /**
     * Arrays.asList gives a fixed-size list shared by all callers: elements can be replaced, but
     * add and remove throw UnsupportedOperationException.
     */
    public static final List<String> warningIds = Arrays.asList(
            "tc1",
            "tc3",
            "tc8ne",
            "tc8nw",
            "tc8se",
            "tc8sw",
            "tc9",
            "tc10",
            "raina",
            "rainr",
            "rainb",
            "ts",
            "ntfl",
            "landslip",
            "sms",
            "frost",
            "firey",
            "firer",
            "cold",
            "vhot",
            "tsunami_warn"
    );

    static {
        // Result unused
        System.getProperty("line.separator", "\n");
    }

    /**
     * Reads the first system locale through Resources.getSystem, not the app's own configuration,
     * and maps it to 'tc', 'sc' or 'en'. Any other language falls back to the user's saved
     * language.
     */
    public static String getLocaleLanguageCode(@NonNull UserSettings userSettings) {
        String language = "en"; // Falls back to the user's setting when no code is derived
        String tagLanguage = null;
        try {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            } else {
                //noinspection deprecation
                locale = Resources.getSystem().getConfiguration().locale;
            }
            String languageTag = locale.toLanguageTag();
            // Exact tags only; longer tags fall through to the prefix checks below.
            switch (languageTag) {
                case "zh-TW":
                case "zh-HK":
                case "zh-MO":
                case "zh-Hant":
                case "zh-Hant-HK":
                case "zh-Hant-MO":
                case "zh-Hant-TW":
                    tagLanguage = "tc";
                    break;
            }
            // Examples: zh-HK matches the switch and gives 'tc'; zh-Hant-CN is not listed but
            // starts with zh-Hant, so it also gives 'tc'; zh-CN gives 'sc'; en-US keeps 'en';
            // fr-FR sets null and so ends with userSettings.getLang().
            if (tagLanguage == null && languageTag.startsWith("zh-Hant")) {
                language = "tc";
            } else if (tagLanguage == null && locale.getLanguage().startsWith("zh")) {
                language = "sc";
            } else if (!locale.getLanguage().startsWith("en")) {
                language = tagLanguage;
            }
        } catch (Exception ignored) {
            // After an exception, only a tag already matched by the switch survives; otherwise the
            // user setting is used.
            language = tagLanguage;
        }
        if (language == null) {
            language = userSettings.getLang();
        }
        return language;
    }

    public static String toFullWindDirection(String windDirection) {
        HashMap<String, String> locale = new HashMap<>();
        locale.put("N", "north");
        locale.put("NE", "northeast");
        locale.put("E", "east");
        locale.put("SE", "southeast");
        locale.put("S", "south");
        locale.put("SW", "southwest");
        locale.put("W", "west");
        locale.put("NW", "northwest");
        locale.put("CALM", "calm");
        locale.put("VARIABLE", "variable");
        locale.put("N/A", "variable");
        // Upper-casing makes the lookup case-insensitive, so 'ne' gives 'northeast'; any code not
        // in the map, such as 'NNE', gives 'variable'. A null argument throws. The map is rebuilt
        // on every call.
        String full = locale.get(windDirection.toUpperCase());
        if (full == null) full = "variable";
        return full;
    }

    public static boolean hasAcceptedTerms(UserSettings userSettings) {
        int disclaimerVersion = userSettings.prefs.getInt(0, "calleVo.disclaimer_version_number");
        int privacyVersion = userSettings.prefs.getInt(0, "calleVo.privacy_version_number");
        // Returns false if either stored version number reads as 0 or less.
        return privacyVersion > 0 && disclaimerVersion > 0;
    }
}
