/*
 * Fetches the weather data that the home page, the widgets and the ongoing notification show,
 * stores the raw answers in PreferenceControl and returns them parsed. Each download method looks
 * up a link template through localResReader and fills its [ij] grid id and [lang] placeholders. It
 * then fetches the link through downloadData, either as text or, for the clock and the nowcast,
 * through its OkHttp client with the cache bypassed. Methods are marked @WorkerThread because
 * every one blocks on the network. They share only the preferences: downloadTidesInfo reads the
 * clock offset that downloadHKOTime stores, so calling downloadHKOTime first makes the tide date
 * follow the server's clock.
 */
package common;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.maps.model.LatLng;

import common.location.MyLocationManager;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.messaging.nowcast.vo.Nowdata;
import hko.vo.LocspcCurrentWeather;
import hko.vo.LunarDate;
import hko.vo.Tides;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.io.File;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Downloads the data of the home page, the widgets and the ongoing notification, keeps the raw
 * answers in the preferences and returns them parsed. Every method swallows its failures: what
 * could not be downloaded keeps its older stored value.
 */
public final class DownloadHelper {
    public final Context context;
    public final PreferenceControl prefControl;
    /**
     * Gives the link templates; the keys passed to getResString end in an underscore, while the
     * keys passed to getResStrIgnoreLang do not.
     */
    public final LocalResourceReader localResReader;
    public final DownloadData downloadData;

    /**
     * Each shorter constructor builds one default collaborator from the context and passes it on
     * to the next, ending in the four-argument one, so a caller can supply its own preferences,
     * reader or downloader.
     */
    public DownloadHelper(Context context) {
        this(context, new PreferenceControl(context));
    }

    public DownloadHelper(Context context, PreferenceControl prefControl) {
        this(context, prefControl, new LocalResourceReader(context));
    }

    public DownloadHelper(Context context, PreferenceControl prefControl, LocalResourceReader localResReader) {
        this(context, prefControl, localResReader, new DownloadData(context));
    }

    public DownloadHelper(Context context, PreferenceControl prefControl, LocalResourceReader localResReader, DownloadData downloadData) {
        this.context = context;
        this.prefControl = prefControl;
        this.localResReader = localResReader;
        this.downloadData = downloadData;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    /**
     * The one-based, two-digit grid id of the position, e.g. indices {4, 11} give "0512".
     */
    private static String getGridId(LatLng latLng) {
        int[] ij = CommonLogic.getIJ(latLng);
        // leftPad only adds zeros, so a zero-based index of 99 or more gives three digits and an
        // id longer than four characters.
        return StringUtils.leftPad(Integer.toString(ij[0] + 1), 2, "0") + StringUtils.leftPad(Integer.toString(ij[1] + 1), 2, "0");
    }

    @WorkerThread
    public String downloadLocationNameMap(@Nullable LatLng latLng) {
        // Uses the language currently stored in the preferences.
        return downloadLocationNameMap(latLng, prefControl.getLanguage());
    }

    /**
     * The name of the place nearest to the position from the name map of its grid cell; "" when
     * there is none. The map holds "Scale" and keys "lat,lng" rounded half-up to that scale, e.g.
     * with Scale 0.01 the position 22.3026, 114.1741 is looked up as "22.3,114.17".
     */
    @WorkerThread
    public String downloadLocationNameMap(@Nullable LatLng latLng, String lang) {
        // Stays null on every failure path; the trimToEmpty at the end turns that into "".
        String name = null;
        try {
            // A null position or one outside Hong Kong skips the download and gives "".
            if (latLng != null && CommonLogic.isInsideHK(latLng)) {
                String url = localResReader.getResStrIgnoreLang("homepage_aws_location_name_link")
                        .replace("[ij]", getGridId(latLng))
                        .replace("[lang]", lang);
                String text = downloadData.downloadText(url);
                if (StringUtils.isNotEmpty(text)) {
                    // A body that is not a JSON object of names throws here; the exception is
                    // logged below and the result is "".
                    Map<String, String> map = CommonLogic.JSON_MAPPER.readValue(text, new TypeReference<Map<String, String>>() {
                    });
                    String scale = map.get("Scale");
                    // Without a "Scale" entry no key can be built, so the answer is "".
                    if (scale != null) {
                        BigDecimal step = new BigDecimal(scale);
                        name = map.get(roundToScale(latLng.latitude, step) + "," + roundToScale(latLng.longitude, step));
                    }
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return StringUtils.trimToEmpty(name);
    }

    private static String roundToScale(double value, BigDecimal step) {
        // new BigDecimal(double) keeps the exact binary value and its long scale, so the quotient
        // is exact enough before rounding to a whole number of steps. With step 0.01, 22.3026
        // becomes 2230.26…, then 2230, then 22.30.
        BigDecimal rounded = new BigDecimal(value).divide(step, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP).multiply(step);
        // stripTrailingZeros turns 22.30 into "22.3" to match the map's keys. Zero is handled
        // apart so its key is always the plain "0", whatever scale the step has.
        return (rounded.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : rounded.stripTrailingZeros()).toPlainString();
    }

    @WorkerThread
    public JSONLocspcCurrentWeather downloadAWSWeather(LatLng latLng, String locationName) {
        // The same lookup without storing anything as the home page's values.
        return downloadAWSWeather(latLng, false, locationName);
    }

    /**
     * The current weather of the grid cell of the position. With isUpdateSetting the values and
     * the location name are also stored as the home page's. Null when nothing could be read.
     */
    @WorkerThread
    public JSONLocspcCurrentWeather downloadAWSWeather(LatLng latLng, boolean isUpdateSetting, String locationName) {
        JSONLocspcCurrentWeather weather = null;
        try {
            String lang = prefControl.getLanguage();
            String url = localResReader.getResString("homepage_aws_weather_link_")
                    .replace("[ij]", getGridId(latLng))
                    .replace("[lang]", lang);
            String text = downloadData.downloadText(url);
            if (StringUtils.isNotEmpty(text)) {
                weather = CommonLogic.JSON_MAPPER.readValue(text, JSONLocspcCurrentWeather.class);
                // Keeps the raw JSON on the object so callers can store or pass it on unparsed.
                weather.setSourceString(text);
                if (isUpdateSetting) {
                    // Regional values and rainfall are checked separately, so either can be stored
                    // without the other.
                    if (weather.getRegionalWeather() != null) {
                        // The nested temperature, RH and wind objects are read without checks. If
                        // one is absent, the exception is logged after the earlier values are
                        // stored, the later ones keep their old values, and the parsed weather is
                        // still returned.
                        prefControl.setTemperature(weather.getRegionalWeather().getTemperatureObject().getTemperature());
                        prefControl.setMaxTemperature(weather.getRegionalWeather().getTemperatureObject().getActualMaxTemperature());
                        prefControl.setMinTemperature(weather.getRegionalWeather().getTemperatureObject().getActualMinTemperature());
                        prefControl.setMaxTemperatureAroundToOdd(weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature());
                        prefControl.setMinTemperatureAroundToOdd(weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature());
                        prefControl.setTemperatureAroundToOdd(weather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd());
                        prefControl.setRH(weather.getRegionalWeather().getRHObject().getRH());
                        prefControl.setWindDirection(weather.getRegionalWeather().getWindObject().getWindDirectionCode());
                        prefControl.setWindSpeed(weather.getRegionalWeather().getWindObject().getWindSpeed());
                        prefControl.setWindGust(weather.getRegionalWeather().getWindObject().getGustSpeed());
                        prefControl.setUpdateDateTime(weather.getRegionalWeather().getDisplayTime());
                    }
                    if (weather.getRainfallObject() != null) {
                        prefControl.setRainfall(weather.getRainfallObject().getRainfall());
                    }
                    // The name is stored whenever the answer parsed, even when it had no regional
                    // weather.
                    prefControl.setHomePageLocationName(locationName);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return weather;
    }

    /**
     * Adds the UV index to the weather from the "value#description" answer; fewer than two parts
     * clear both. An empty or failed download changes nothing.
     */
    @WorkerThread
    public LocspcCurrentWeather downloadUV(LocspcCurrentWeather weather) {
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResString("uv_data_link_"));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // weather is only touched here, so a null weather is read only when the answer has text.
        if (StringUtils.isNotEmpty(text)) {
            // "7#high" gives uv "7" and description "high"; parts after the second are ignored,
            // and "7" alone clears both.
            String[] parts = text.trim().split("#");
            String uv = parts.length >= 2 ? parts[0] : "";
            String uvDesc = parts.length >= 2 ? parts[1] : "";
            weather.setUv(uv);
            weather.setUvDescription(uvDesc);
            prefControl.setUV(uv);
            prefControl.setUVDesc(uvDesc);
        }
        return weather;
    }

    /**
     * Stores the server's clock offset (device minus server) in milliseconds, from the Date header
     * and from the body ("yyyy\nM\nd\nH\nm\ns"). A header offset within 15 s counts as none; the
     * header offset is taken when it is within 2 min of the body's, else the body's.
     */
    @WorkerThread
    public void downloadHKOTime() {
        Long headerOffset = null;
        Long bodyOffset = null;
        try {
            // FORCE_NETWORK keeps a cached answer from giving an old server time.
            Request request = new Request.Builder().url(localResReader.getResStrIgnoreLang("homepage_hko_time_link")).cacheControl(CacheControl.FORCE_NETWORK).build();
            try (Response response = downloadData.getOkHttpClient().newCall(request).execute()) {
                // Taken after the response arrives, so both offsets include the time the request
                // took.
                long now = System.currentTimeMillis();
                Date headerDate = response.headers().getDate("Date");
                if (headerDate != null) {
                    // Positive means the device clock is ahead of the server.
                    headerOffset = now - headerDate.getTime();
                }
                if (response.body() != null) {
                    // The body's fields are newline-separated Hong Kong local time. Joining them
                    // with "-" matches this pattern, and the zone makes the parsed instant correct
                    // whatever the device's zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d-H-m-s", Locale.ENGLISH);
                    format.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
                    // A body that does not parse throws and leaves bodyOffset null, but a header
                    // offset found before it is kept.
                    Date bodyDate = format.parse(StringUtils.trimToEmpty(response.body().string()).replace("\n", "-"));
                    if (bodyDate != null) {
                        bodyOffset = now - bodyDate.getTime();
                    }
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        // Worked cases: a 10 s header offset gives 0. Header 60 s with body 58 s differ by 2 s, so
        // 60 s is used. Header 300 s with body 30 s differ by 270 s, so the body's 30 s is used. A
        // header offset over 15 s with no body offset stores nothing.
        Long offset = bodyOffset;
        if (headerOffset != null) {
            if (Math.abs(headerOffset) <= 15_000L) {
                offset = 0L;
            } else if (bodyOffset != null && (Math.abs(headerOffset) - Math.abs(bodyOffset)) <= 120_000L) {
                offset = headerOffset;
            }
        }
        // When neither offset is known, the older stored difference stays.
        if (offset != null) {
            prefControl.setTimeDifference(offset);
        }
    }

    @WorkerThread
    public String downloadLocalWeatherForecast() {
        // The text is returned even when empty, but only a non-empty one replaces the stored copy.
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResString("mainApp_two_weather_icons_data_link_"));
            if (StringUtils.isNotEmpty(text)) {
                prefControl.setLocalWeatherForecastDownLoadString(text);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    /**
     * The local weather forecast kept apart for the ongoing notification, so the notification's
     * language does not overwrite the home page's copy.
     */
    @WorkerThread
    public String downloadLocalWeatherForecastForOngoingNotification() {
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResString("mainApp_two_weather_icons_data_link_"));
            if (StringUtils.isNotEmpty(text)) {
                prefControl.setLocalWeatherForecastDownloadRawStringKeyForOngoingNotification(text);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    @WorkerThread
    public String downloadMultipleDaysForecastJSON() {
        String text = null;
        try {
            // Same pattern as the local forecast: only a non-empty answer is stored.
            text = downloadData.downloadText(localResReader.getResString("n_day_data_link_"));
            if (StringUtils.isNotEmpty(text)) {
                prefControl.setNDaysDownloadString(text);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    @WorkerThread
    public String downloadWarning() {
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResStrIgnoreLang("widget_warning_data_link"));
            // Unlike the forecast methods, whatever text comes back, empty included, replaces the
            // stored warnings; only an exception keeps the older value.
            prefControl.setWarningDownloadString(text);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    /**
     * The warnings in force (downloadWarning) and today's issued warnings, "code#issueTime#cancelTime"
     * records separated by "@" (cancel time -999 while in force), which the warning summary reads.
     */
    @WorkerThread
    public void downloadWarningData() {
        downloadWarning();
        // The warnings in force are fetched first, then the issued-warning records are stored as
        // returned, with no check for empty text.
        prefControl.setWarningInformData(downloadData.downloadText(localResReader.getResStrIgnoreLang("warninginform_data_link")));
    }

    @WorkerThread
    public LunarDate downloadLunarDate() {
        try {
            String text = downloadData.downloadText(localResReader.getResStrIgnoreLang("lunar_date_link"));
            // The raw string is stored before parsing, so it is updated even if LunarDate cannot
            // read it.
            prefControl.setLunarDateString(text);
            return LunarDate.getInstance(text);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    /**
     * The thunderstorm warning's regions in force, kept for the homepage's thunderstorm badge.
     */
    @WorkerThread
    public String downloadThunderstormWarning() {
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResString("thunderstorm_wts_region_data_source_"));
            // Stored as returned, empty included, as in downloadWarning.
            prefControl.setThunderstormWarning(text);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    /**
     * The special weather tips (the headlines).
     */
    @WorkerThread
    public String downloadSWT() {
        String text = null;
        try {
            text = downloadData.downloadText(localResReader.getResString("mainApp_headlines_data_link_"));
            // Stored as returned, empty included; only an exception keeps the older tips.
            prefControl.setSwtString(text);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return text;
    }

    /**
     * The "#"-separated record of sun and moon rise and set times, then four tide height/time
     * pairs; times "0615" are stored as "06:15". A short answer stops part-way, keeping the older
     * values of the rest.
     */
    @WorkerThread
    public void downloadAstroAndTide() {
        try {
            // split drops trailing empty fields, so blank values at the end count as missing and
            // stop the writes at that index.
            String[] fields = downloadData.downloadText(localResReader.getResStrIgnoreLang("astro_data_link")).split("#");
            prefControl.setPreferenceSunrise(formatTime(fields[0]));
            prefControl.setPreferenceSunset(formatTime(fields[1]));
            prefControl.setPreferenceMoonrise(formatTime(fields[2]));
            prefControl.setPreferenceMoonset(formatTime(fields[3]));
            prefControl.setPreferenceTideEventHeight1(fields[4]);
            prefControl.setPreferenceTideEventTime1(formatTime(fields[5]));
            prefControl.setPreferenceTideEventHeight2(fields[6]);
            prefControl.setPreferenceTideEventTime2(formatTime(fields[7]));
            prefControl.setPreferenceTideEventHeight3(fields[8]);
            prefControl.setPreferenceTideEventTime3(formatTime(fields[9]));
            prefControl.setPreferenceTideEventHeight4(fields[10]);
            prefControl.setPreferenceTideEventTime4(formatTime(fields[11]));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    private static String formatTime(String time) {
        // Expects four digits "HHmm": the first two become the hour. Empty stays empty, and a
        // one-character time throws, which the caller logs, ending its writes.
        return "".equals(time) ? "" : (time.substring(0, 2) + ":" + time.substring(2));
    }

    /**
     * The tide events of Quarry Bay (QUB) from the day of the server time less hoursBefore hours.
     * With isSave the answer and its event count are stored, and the events one by one when
     * there are exactly 8.
     */
    @WorkerThread
    public Tides downloadTidesInfo(int hoursBefore, boolean isSave) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Stored difference is device minus server, so subtracting it gives the server's time;
            // a difference of 60000 moves the clock back one minute.
            calendar.setTime(new Date(System.currentTimeMillis() - prefControl.getTimeDifference()));
            // Going back past midnight changes the date, e.g. 6 hours before 03:00 falls on the
            // previous day.
            calendar.add(Calendar.HOUR, -hoursBefore);
            // Formatted in the device's default time zone, as Calendar.getInstance uses.
            String date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.getTime());
            // The template's first placeholder takes the station code and the second the date.
            String url = String.format(Locale.ENGLISH, localResReader.getResStrIgnoreLang("astro_tide_data_link3"), "QUB", date);
            String text = downloadData.downloadText(url);
            // When Tides.create gives null, nothing is stored and null is returned.
            Tides tides = Tides.create(text);
            if (tides != null && isSave) {
                prefControl.setTideEventsJson(text);
                // The raw answer and the count are updated for any number of events, but the
                // per-event values below only for exactly 8, so other counts leave the older eight
                // in place.
                prefControl.setNoOfTideEvent(tides.getTideEvents().size());
                if (tides.getTideEvents().size() == 8) {
                    prefControl.setTideEvent1(tides.getTideEvents().get(0).getTideEvent());
                    prefControl.setTideEventTime1(tides.getTideEvents().get(0).getTideEventTime());
                    prefControl.setTideEventHeight1(tides.getTideEvents().get(0).getTideEventHeight());
                    prefControl.setTideEvent2(tides.getTideEvents().get(1).getTideEvent());
                    prefControl.setTideEventTime2(tides.getTideEvents().get(1).getTideEventTime());
                    prefControl.setTideEventHeight2(tides.getTideEvents().get(1).getTideEventHeight());
                    prefControl.setTideEvent3(tides.getTideEvents().get(2).getTideEvent());
                    prefControl.setTideEventTime3(tides.getTideEvents().get(2).getTideEventTime());
                    prefControl.setTideEventHeight3(tides.getTideEvents().get(2).getTideEventHeight());
                    prefControl.setTideEvent4(tides.getTideEvents().get(3).getTideEvent());
                    prefControl.setTideEventTime4(tides.getTideEvents().get(3).getTideEventTime());
                    prefControl.setTideEventHeight4(tides.getTideEvents().get(3).getTideEventHeight());
                    prefControl.setTideEvent5(tides.getTideEvents().get(4).getTideEvent());
                    prefControl.setTideEventTime5(tides.getTideEvents().get(4).getTideEventTime());
                    prefControl.setTideEventHeight5(tides.getTideEvents().get(4).getTideEventHeight());
                    prefControl.setTideEvent6(tides.getTideEvents().get(5).getTideEvent());
                    prefControl.setTideEventTime6(tides.getTideEvents().get(5).getTideEventTime());
                    prefControl.setTideEventHeight6(tides.getTideEvents().get(5).getTideEventHeight());
                    prefControl.setTideEvent7(tides.getTideEvents().get(6).getTideEvent());
                    prefControl.setTideEventTime7(tides.getTideEvents().get(6).getTideEventTime());
                    prefControl.setTideEventHeight7(tides.getTideEvents().get(6).getTideEventHeight());
                    prefControl.setTideEvent8(tides.getTideEvents().get(7).getTideEvent());
                    prefControl.setTideEventTime8(tides.getTideEvents().get(7).getTideEventTime());
                    prefControl.setTideEventHeight8(tides.getTideEvents().get(7).getTideEventHeight());
                }
            }
            return tides;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    /**
     * The photo is marked as under maintenance when the maintenance text is empty, names this
     * station, or does not start with "CHECK"; only otherwise are its url and local path set.
     */
    @WorkerThread
    public WeatherPhoto downloadWeatherPhotoData(String id) {
        WeatherPhoto photo = new WeatherPhoto();
        photo.setId(id);

        // This download sits outside any try block, so an exception from it reaches the caller.
        // Trimming makes a blank answer count as empty.
        String text = StringUtils.trimToEmpty(downloadData.downloadText(localResReader.getResStrIgnoreLang("mainApp_wxPhoto_maintenance_data_link")));
        text = text.replace("\r", "").replace("\n", "");
        // The id test is a plain substring search over the whole text.
        if (StringUtils.isEmpty(text) || text.contains(photo.getId()) || text.indexOf("CHECK") != 0) {
            photo.setIsMaintaining(true);
            return photo;
        }

        photo.setIsMaintaining(false);
        // The full image url is the shared photo base plus a path looked up under a key built from
        // the id.
        photo.setUrl(localResReader.getResStrIgnoreLang("widget_wxPhoto_data_link2")
                + localResReader.getResStrIgnoreLang("weatherPhoto_hd_" + photo.getId() + "_large_noTitle_data_path"));
        // Only the path is computed here; the file and its folder under the app's files directory
        // are not created.
        photo.setPhotoPath(new File(new File(context.getFilesDir(), "main_page_wx_photo"), photo.getId()).getAbsolutePath());
        return photo;
    }

    /**
     * Reads the XML document at the url (the KML of the tropical cyclone tracks); null on failure.
     */
    @WorkerThread
    public Document downloadDocument(String url) {
        try {
            String text = downloadData.downloadText(url);
            if (StringUtils.isNotEmpty(text)) {
                // The factory keeps its defaults, so the parser is not namespace-aware.
                return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    /**
     * The nowcast of the grid cell of the rainfall nowcast location (link "nowcast_data_s2_link"
     * with [ij]); null when nothing could be read.
     */
    @WorkerThread
    public Nowdata.nowcastproto downloadNowcast() {
        try {
            // Any failure reading the stored nowcast location, a null included, is logged and
            // gives null.
            LatLng latLng = new MyLocationManager(context).getRainfallNowcastLocation().getGoogleLatLng();
            String url = localResReader.getResStrIgnoreLang("nowcast_data_s2_link").replace("[ij]", getGridId(latLng));
            // FORCE_NETWORK bypasses OkHttp's cache so an older nowcast is not returned.
            Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();
            try (Response response = downloadData.getOkHttpClient().newCall(request).execute()) {
                // An unsuccessful status gives null; the body is read as protobuf bytes, and bytes
                // that do not parse throw and are logged.
                if (response.isSuccessful() && response.body() != null) {
                    return Nowdata.nowcastproto.parseFrom(response.body().bytes());
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }
}
