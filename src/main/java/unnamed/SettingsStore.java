/*
 * Wraps two ProviderSettings stores, one for settings and one for cached values, and maps each
 * setting to a key, a default and any normalization. Getters fall back to defaults or legacy keys,
 * and setters write single keys. Some keys are built from a prefix plus a caller value, and the
 * homepage station list is kept as one "#"-delimited string. Server time is derived from the local
 * clock and a stored difference.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import common.preference.vo.Constants;
import common.preference.vo.UriContent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;

// Typed access to the app's stored settings and cache.
public final class SettingsStore
{
    public final Context context;
    public final ProviderSettings prefs;
    public final ProviderSettings cachePrefs;

    public SettingsStore(Context context)
    {
        this.context = context;
        // Settings and cache live in separately named stores; only getGcmToken reads the cache
        // store.
        prefs = new ProviderSettings(context, "calleVo_v1.0");
        cachePrefs = new ProviderSettings(context, "calleVo_cache");
    }

    public String getMainAppUv()
    {
        // An unset key gives null rather than an empty string.
        return prefs.getString("mainAppUV", null);
    }

    public String getMainAppWarning()
    {
        return StringUtils3.trimNullToEmpty(prefs.getString("mainAppWarning", ""));
    }

    public String getWeatherIconPrefix()
    {
        String prefix = prefs.getString("weather_icon_prefix", "wxicon3_dark_pic");
        // Only "wxicon_pic" is kept; "pic", unknown values and an unset key all map to
        // "wxicon3_dark_pic".
        return "pic".equals(prefix) ? "wxicon3_dark_pic" : "wxicon_pic".equals(prefix) ? "wxicon_pic" : "wxicon3_dark_pic";
    }

    public boolean isAutoLocation()
    {
        // Stored as a string: only the exact text "true" counts, and an unset key defaults to
        // true.
        return "true".equals(prefs.getString("autoLocationKey", "true"));
    }

    public boolean isCwosMember()
    {
        return prefs.getBoolean("my_weather_observation_is_cwos_member", false);
    }

    public boolean isNormalLogin()
    {
        return prefs.getBoolean("my_weather_observation_is_normal_login", false);
    }

    public Boolean getWarningSound()
    {
        return prefs.getBoolean("warning_notification.sound", true);
    }

    public Boolean getWarningVibrate()
    {
        return prefs.getBoolean("warning_notification.vibrate", true);
    }

    public boolean isRainfallNowcastStarted()
    {
        ProviderSettings prefs = this.prefs;
        boolean oldSetting = prefs.getBoolean("nowcast_hra_noti_key", true);
        // The older "nowcast_hra_noti_key" value, which itself defaults to true, is the fallback
        // when the newer key is unset.
        return prefs.getBoolean("rainfall_nowcast.service_started", oldSetting);
    }

    public boolean isWarningAlarmStarted()
    {
        return prefs.getBoolean("warning_notification.alarm_started", true);
    }

    public boolean getWarningNotificationFlag(String flag, boolean defaultValue)
    {
        // Key example: the flag "sound" reads "warning_notification.sound", the same key that
        // getWarningSound uses.
        String key = "warning_notification." + flag;
        return prefs.getBoolean(key, defaultValue);
    }

    public void deleteRecord(String recordId)
    {
        ProviderSettings prefs = this.prefs;
        // Builds a content URI from the store's authority, the "delete" method and the record id,
        // then deletes it through the context's ContentResolver.
        Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefs.authority, "delete", recordId);
        ContentResolver resolver = prefs.context.getContentResolver();
        resolver.delete(uri, null, null);
    }

    public void setCwosReports(String reports)
    {
        prefs.setString("my_weather_observation_reports", reports);
    }

    public void setCwosSessionCheckMarker(long timeMillis)
    {
        prefs.setLong("cwos_session_check_marker", timeMillis);
    }

    public void triggerRefresh()
    {
        // A refresh is signalled by writing the string "true" to "refreshData".
        setRefreshData("true");
    }

    public void setRefreshData(String data)
    {
        prefs.setString("refreshData", data);
    }

    public void setWidgetRefresh(String data)
    {
        prefs.setString("widget.refresh", data);
    }

    // Stores the station list as a single "#"-delimited string.
    public void setHomepageStations(ArrayList<String> stations)
    {
        String data = "";
        for (String station : stations) {
            // The separator goes in only once data is non-empty, so ["A","B"] becomes "A#B"; an
            // empty leading entry adds no separator, so ["","B"] becomes "B".
            if (!StringUtils3.isNullOrEmpty(data)) {
                data = data + "#";
            }
            data = data + station;
        }
        prefs.setString("homepageselectedstationlist", data);
    }

    // Stores the stations "#"-delimited after the leading "wohk" and "Current" entries.
    public void saveHomepageStationSet(LinkedHashSet<String> stations)
    {
        // The builder is never empty, so every entry gets a "#": {"A","B"} is stored as
        // "wohk#Current#A#B".
        StringBuilder sb = new StringBuilder("wohk#Current");
        for (String station : stations) {
            if (sb.length() > 0) {
                sb.append("#");
            }
            sb.append(station);
        }
        String data = sb.toString();
        prefs.setString("homepageselectedstationlist", data);
    }

    public void setLocspcCurrentWeather(String languageCode, String value)
    {
        // Keys are the prefix plus the argument with no separator: "tc" gives
        // "locspc_current_weather_prefixtc".
        String key = "locspc_current_weather_prefix" + languageCode;
        prefs.setString(key, value);
    }

    public void setMainMenuItem(String countryCode, String itemCode)
    {
        String key = "main_menu_item_" + countryCode;
        prefs.setString(key, itemCode);
    }

    public void setNowcastData(String nowcastType, String data)
    {
        // Unlike the weather keys, this prefix ends in "_", so the type "rain" gives
        // "nowcast_data_prefix_rain".
        String key = "nowcast_data_prefix_" + nowcastType;
        prefs.setString(key, data);
    }

    public void setWeatherPhoto(String type, String url)
    {
        String key = "weather_photo_prefix" + type;
        prefs.setString(key, url);
    }

    public int getCwosHousekeepingDay()
    {
        int day = prefs.getInt(3, "cwos_housekeeping_report_day");
        // Results below 1 are raised to 1, so a stored 0 or -2 returns 1.
        return day < 1 ? 1 : day;
    }

    public String getCwosNormalUserCode()
    {
        return prefs.getString("my_weather_observation_normal_user_code", "");
    }

    public String getCwosNormalUserToken()
    {
        return prefs.getString("my_weather_observation_normal_user_token", "");
    }

    public String getCwosReports()
    {
        return prefs.getString("my_weather_observation_reports", "");
    }

    public int getDndEndHour()
    {
        return prefs.getInt(6, "DND_ending_time_hour");
    }

    public int getDndEndMinute()
    {
        return prefs.getInt(0, "DND_ending_time_minute");
    }

    public BigDecimal getEqDayRange()
    {
        // The stored long is converted exactly; for example, 7 becomes BigDecimal 7 with scale 0.
        return new BigDecimal(prefs.getLong("eq_day_range"));
    }

    public BigDecimal getEqDistance()
    {
        return new BigDecimal(prefs.getLong("eq_distance"));
    }

    public String getGcmToken()
    {
        return cachePrefs.getString("GCM_Token", null);
    }

    public String getFontSize()
    {
        return StringUtils3.trimNullToEmpty(prefs.getString("fontsize", "Normal"));
    }

    public Calendar getCalendar()
    {
        Calendar calendar = Calendar.getInstance();
        // The zone is set before the time, and the time is the server-adjusted instant from
        // getDate.
        calendar.setTimeZone(LocalizedDateFormatter.hongKongZone);
        calendar.setTime(getDate());
        return calendar;
    }

    public Date getDate()
    {
        return new Date(getServerTimeMillis());
    }

    public long getServerTimeMillis()
    {
        long localTime = System.currentTimeMillis();
        long timeDifference = getTimeDifference();
        // Server time is local time minus the stored difference: a local 1,000,000 ms with a
        // difference of 5,000 gives 995,000.
        return localTime - timeDifference;
    }

    public ArrayList<String> getHomepageStations()
    {
        ArrayList<String> stations = new ArrayList<>();
        ProviderSettings prefs = this.prefs;
        String data = prefs.getString("homepageselectedstationlist", null);
        // When nothing is stored, the result is the two default entries "wohk" and "Current"
        // rather than an empty list.
        if (StringUtils3.isNullOrEmpty(data)) {
            // Nothing stored: use the default entries
            stations.add("wohk");
            stations.add("Current");
            return stations;
        } else {
            // Add the stored entries, ignoring any exceptions
            try {
                data = this.prefs.getString("homepageselectedstationlist", "");
                data = StringUtils3.trimNullToEmpty(data);
                // String.split drops trailing empty strings, so "wohk#Current#A#" gives three
                // entries, while empty middle entries are kept.
                stations.addAll(Arrays.asList(data.split("#")));
            } catch (Exception ignored) {
            }
            return stations;
        }
    }

    // The stored station list without the "wohk" and "Current" entries.
    public ArrayList<String> getHomepageStationsExcludingDefaults()
    {
        String data = prefs.getString("homepageselectedstationlist", "");
        data = StringUtils3.trimNullToEmpty(data);
        // An empty stored value splits to one empty string, which is not a default entry and so is
        // returned as a single "" element.
        String[] stationsArray = data.split("#");
        ArrayList<String> result = new ArrayList<>();
        for (String station : stationsArray) {
            if (!"wohk".equals(station) && !"Current".equals(station)) {
                result.add(station);
            }
        }
        return result;
    }

    public String getLang()
    {
        String lang = prefs.getString("lang", null);
        // Only "tc" and "sc" are returned as stored; null or any other value becomes "en".
        if (!"tc".equals(lang) && !"sc".equals(lang)) {
            return "en";
        }
        return lang;
    }

    public String getMainMenuItem(String key)
    {
        String itemKey = "main_menu_item_" + key;
        return prefs.getString(itemKey, "");
    }

    public String getMenuIconType()
    {
        String type = prefs.getString("menu_icon_type", "outline");
        // Only "traditional" is kept; any other stored value is reported as "outline".
        return "traditional".equals(type) ? type : "outline";
    }

    public String getNdaysForecastWithGensit()
    {
        return prefs.getString("ndaysforcastwithgensit", null);
    }

    public String getWarningRingtoneUri()
    {
        return prefs.getString("warning_notification.ringtone.uri", null);
    }

    public String getMoonrise()
    {
        return prefs.getString("moonrise", null);
    }

    public String getMoonset()
    {
        return prefs.getString("moonset", null);
    }

    public Integer getRadarMapTerrainType()
    {
        return prefs.getInt(1, "radar_map_terrain_type");
    }

    public int getSatelliteImagesType()
    {
        ProviderSettings prefs = this.prefs;
        // The value read from "satellite_image_type" is the fallback when reading
        // "satellite_images_type"; the region getter below follows the same two-key pattern.
        int currentType = prefs.getInt(0, "satellite_image_type");
        return prefs.getInt(currentType, "satellite_images_type");
    }

    public int getSatelliteImagesRegion()
    {
        ProviderSettings prefs = this.prefs;
        int currentRegion = prefs.getInt(2, "satellite_region");
        return prefs.getInt(currentRegion, "satellite_images_region");
    }

    public long getTimeDifference()
    {
        // Stored under "time_different"; getServerTimeMillis subtracts it from the local time.
        return prefs.getLong("time_different");
    }
}
