/*
 * Turns a weather-and-radar pair for one city into a CityUiData card, and separately records the
 * city's refresh info in the view model. apply resolves city, member and department through the
 * WWISData maps and fills every card field with a placeholder. It then overwrites fields whose
 * source values are present and parse, and requests downloads of the latest radar images into the
 * city's cache folder. run merges refreshInfo into the shared refreshInfos state flow under the
 * city key with a compare-and-set loop. Both methods read the same three fields, set once by
 * either constructor.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Pair;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Department;
import hko.callevo.wwis.model.Member;
import hko.callevo.wwis.model.Radar;
import hko.callevo.wwis.model.Weather;
import hko.callevo.wwis.model.WxIconDesc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WeatherCardMapper implements ActionListener, Transformer2 {
    /**
     * Supplies localized strings, date formatting, the view model, the cache directory and the
     * image downloader used by both methods.
     */
    public final WwisCityFragment fragment;
    public final SchemaInfo schemaInfo;
    public final WWISData wwisData;

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Weather weather = (Weather) pair.first;
        Radar radar = (Radar) pair.second;
        Map memberMap = wwisData.memberMap;
        Map cityMap = wwisData.cityMap;
        Map departmentMap = wwisData.departmentMap;
        Map wxIconDescMap = wwisData.wxIconDescMap;
        String lang = fragment.getLocalizedString(R.string.lang_short);
        City city = null;
        // The lookups chain: city by schema name, then member by city.memId, then department by
        // member.id. A failed cast or lookup leaves that level and every later level null.
        try {
            city = (City) cityMap.get(schemaInfo.name);
        } catch (Exception ignored) {
        }
        Member member;
        if (city != null) {
            try {
                member = (Member) memberMap.get(city.memId);
            } catch (Exception ignored) {
                member = null;
            }
        } else {
            member = null;
        }
        Department department;
        if (member != null) {
            try {
                department = (Department) departmentMap.get(member.id);
            } catch (Exception ignored) {
                department = null;
            }
        } else {
            department = null;
        }
        Resources resources = fragment.getLocalizedResources();
        String cityId = schemaInfo.name;
        long timeStamp = wwisData.refreshInfo.timeStamp;

        // Both no-data strings come from the same resource and stay as the humidity and wind
        // descriptions until a readable value replaces them.
        String noData = resources.getString(
                R.string.base_no_data);
        String noDataDescription = resources.getString(
                R.string.base_no_data);
        String lastUpdateAt = String.valueOf(timeStamp);
        // Every field gets a placeholder first ("-" for visible text, empty for descriptions, 0
        // for icons, false for radar flags), so each later step only overwrites what it can fill;
        // lastUpdateAt is the raw refresh timestamp as a decimal string.
        ArrayList forecasts = new ArrayList<>();
        CityUiData cityUiData = new CityUiData();
        cityUiData.cityId = cityId;
        cityUiData.label = schemaInfo.flag;
        cityUiData.memberName = "-";
        cityUiData.cityName = "-";
        cityUiData.dataSourceName = "-";
        cityUiData.weatherIcon = 0;
        cityUiData.weatherDescription = "";
        cityUiData.temperature = "-";
        cityUiData.humidity = "-";
        cityUiData.humidityDescription = noData;
        cityUiData.wind = "-";
        cityUiData.windDescription = noDataDescription;
        cityUiData.windIcon = 0;
        cityUiData.windDirection = "";
        cityUiData.updateTime = "-";
        cityUiData.forecastUpdateTime = "-";
        cityUiData.forecasts = forecasts;
        cityUiData.sunrise = "-";
        cityUiData.sunset = "-";
        cityUiData.radarPlaceName = "-";
        cityUiData.radarAvailable = false;
        cityUiData.radarUnderMaintenance = false;
        cityUiData.dataSourceUrl = "";
        cityUiData.currentOld = "";
        cityUiData.forecastOld = "";
        cityUiData.lastUpdateAt = lastUpdateAt;
        // Stays empty unless the current wind speed parses as a number, so a non-numeric speed
        // never reaches the wind text.
        String windSpeedValue = "";
        if (weather != null) {
            // Any failure while reading the forecasts ends the forecast list.
            try {
                Weather.DailyForecast dailyForecast = weather.dailyForecast;
                if (dailyForecast != null && dailyForecast.forecasts != null) {
                    String formattedDate;
                    // English uses the bracketed day-month pattern; every other language uses the
                    // second pattern, which is passed to preferenceStore.format for each forecast
                    // date.
                    if ("en".equals(lang)) {
                        formattedDate = "d [M]";
                    } else {
                        formattedDate = "M\u6708d\u65e5";
                    }
                    // One parser is reused across the loop, and its zone is set before each parse,
                    // so the yyyyMMdd date is read in LocalizedDateFormatter.localZone rather than
                    // the device default.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                    Iterator<Weather.Forecast> it = weather.dailyForecast.forecasts.iterator();
                    while (it.hasNext()) {
                        Weather.Forecast forecast = it.next();
                        // Null entries add no row, so the list can be shorter than the source.
                        if (forecast == null) {
                            continue;
                        }
                        String wxIcon = forecast.wxIcon;
                        Date date = null;
                        try {
                            simpleDateFormat.setTimeZone(LocalizedDateFormatter.localZone);
                            date = simpleDateFormat.parse(forecast.dateTime);
                        } catch (Exception ignored) {
                        }
                        String dateText;
                        String dateDescription;
                        // An unparsable date gives "-" as the text and an empty spoken
                        // description, but the row is still added.
                        if (date != null) {
                            dateText = String.format(Locale.ENGLISH, "%1$s (%2$s)",
                                    fragment.preferenceStore.format(date, formattedDate),
                                    fragment.preferenceStore.getWeekDayShortForm(date, true));
                            dateDescription = String.format(Locale.ENGLISH, "%1$s %2$s",
                                    ContentDescriptionUtils.formatDayDate(fragment.preferenceStore, date),
                                    fragment.preferenceStore.getWeekDayShortForm(date, false));
                        } else {
                            dateDescription = "";
                            dateText = "-";
                        }
                        String tempText;
                        String tempDescription;
                        // The text depends on which bounds have text: min 12 and max 18 give "12 -
                        // 18 °C", only min 12 gives "12 °C", and neither gives "-". The spoken
                        // description uses the matching resource.
                        if (StringUtils3.hasText(forecast.minTemp) && StringUtils3.hasText(forecast.maxTemp)) {
                            tempText = String.format(Locale.ENGLISH, "%1$s - %2$s %3$s", forecast.minTemp,
                                    forecast.maxTemp, "\u00b0C");
                            tempDescription = fragment.context.getString(R.string.accessibility_temp_min_max_format,
                                    forecast.minTemp, forecast.maxTemp);
                        } else if (StringUtils3.hasText(forecast.minTemp)) {
                            tempText = String.format(Locale.ENGLISH, "%1$s %2$s", forecast.minTemp, "\u00b0C");
                            tempDescription = fragment.context.getString(R.string.accessibility_min_temp_format,
                                    forecast.minTemp);
                        } else if (StringUtils3.hasText(forecast.maxTemp)) {
                            tempText = String.format(Locale.ENGLISH, "%1$s %2$s", forecast.maxTemp, "\u00b0C");
                            tempDescription = fragment.context.getString(R.string.accessibility_max_temp_format,
                                    forecast.maxTemp);
                        } else {
                            tempDescription = "";
                            tempText = "-";
                        }
                        // An unknown description id yields "-"; the forecast icon string is stored
                        // as given, unlike the current icon, which goes through WeatherIconMapper.
                        WxIconDesc dv = (WxIconDesc) wxIconDescMap.get(forecast.wxDescId);
                        String descName;
                        if (dv != null) {
                            descName = dv.getName(lang);
                        } else {
                            descName = "-";
                        }
                        cityUiData.forecasts.add(new ForecastItem(dateText, dateDescription, tempText,
                                tempDescription, wxIcon, descName));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if (weather != null) {
            Weather.Now now = weather.now;
            if (now != null) {
                // The icon is set whenever now exists, while the description stays empty when
                // wxDescId has no entry in the map.
                cityUiData.weatherIcon = WeatherIconMapper.getIconForCode(now.wxIcon);
                WxIconDesc wxDesc = (WxIconDesc) wxIconDescMap.get(weather.now.wxDescId);
                if (wxDesc != null) {
                    cityUiData.weatherDescription = wxDesc.getName(lang);
                }
            }
        }
        // Names replace the "-" placeholders only when the localized value has text.
        if (member != null) {
            String memberName = member.getName(lang);
            if (StringUtils3.hasText(memberName)) {
                cityUiData.memberName = memberName;
            }
        }
        if (city != null) {
            String cityName = city.localizedName(lang);
            if (StringUtils3.hasText(cityName)) {
                cityUiData.cityName = cityName;
            }
        }
        if (department != null) {
            String departmentName = department.getName(lang);
            if (StringUtils3.hasText(departmentName)) {
                cityUiData.dataSourceName = departmentName;
            }
            // The URL is assigned without a text check, so whatever getDeptUrl returns replaces
            // the empty default.
            String deptUrl = department.getDeptUrl(lang);
            cityUiData.dataSourceUrl = deptUrl;
        }
        if (weather != null) {
            Weather.Now now = weather.now;
            if (now != null) {
                String temp = now.temp;
                // parseDouble only validates here. A null or non-numeric temperature becomes empty
                // and leaves "-", while a numeric one shows the trimmed original text, e.g. " 23.5
                // " becomes "23.5°C".
                if (temp != null) {
                    try {
                        Double.parseDouble(temp);
                    } catch (Exception ignored) {
                        temp = "";
                    }
                } else {
                    temp = "";
                }
                try {
                    String trimmed = temp.trim();
                    if (StringUtils3.hasText(trimmed)) {
                        cityUiData.temperature = String.format(Locale.ENGLISH, "%1$s%2$s", trimmed, "\u00b0C");
                    }
                } catch (Exception ignored) {
                }
                // Humidity follows the same check, e.g. "65" becomes "65%" plus a spoken
                // description from accessibility_rh_format.
                String rh = weather.now.rh;
                if (rh != null) {
                    try {
                        Double.parseDouble(rh);
                    } catch (Exception ignored) {
                        rh = "";
                    }
                } else {
                    rh = "";
                }
                try {
                    String title = rh.trim();
                    if (StringUtils3.hasText(title)) {
                        cityUiData.humidity = String.format(Locale.ENGLISH, "%1$s%2$s", title, "%");
                        cityUiData.humidityDescription = fragment.formatLocalizedString(new Object[]{title},
                                R.string.accessibility_rh_format);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // The icon and raw direction are set before any text check. The short
                    // direction and speed are joined with format_space and normalized, and only if
                    // that leaves text are the km/h unit appended and the full spoken direction
                    // built.
                    String windDir = StringUtils3.normalize(weather.now.windDir);
                    String windSpdInKMpH = weather.now.windSpdInKMpH;
                    if (windSpdInKMpH != null) {
                        try {
                            Double.parseDouble(windSpdInKMpH);
                            windSpeedValue = windSpdInKMpH;
                        } catch (Exception ignored) {
                        }
                    }
                    String windSpeed = windSpeedValue.trim();
                    cityUiData.windIcon = WeatherIconMapper.getWindDirectionIcon(windDir);
                    cityUiData.windDirection = windDir;
                    String wind = StringUtils3.normalize(fragment.formatLocalizedString(
                            new Object[]{WindDirections.getShortWindDirection(fragment.context, windDir), windSpeed},
                            R.string.format_space));
                    if (StringUtils3.hasText(wind)) {
                        cityUiData.wind = fragment.formatLocalizedString(
                                new Object[]{wind, fragment.getLocalizedString(R.string.base_kmhr_unit)},
                                R.string.format_space);
                        cityUiData.windDescription = WindDirections.getFullWindDirection(fragment.context, wind, windDir);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // The issue time is read in the compact yyyyMMddHHmm form and rewritten as
                    // yyyy/MM/dd HH:mm inside wwis_update_time_format; a missing value or parse
                    // failure keeps "-".
                    if (StringUtils3.hasText(weather.now.issueDateTime)) {
                        Date parse = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).parse(weather.now.issueDateTime);
                        if (parse != null) {
                            String formatted = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).format(parse);
                            cityUiData.updateTime = fragment.formatLocalizedString(new Object[]{formatted},
                                    R.string.wwis_update_time_format);
                        }
                    }
                } catch (Exception ignored) {
                }
                // Sunrise, sunset and old are copied whenever non-null, with no text check.
                Weather.Now current = weather.now;
                if (current.sunrise != null) {
                    cityUiData.sunrise = current.sunrise;
                }
                if (current.sunset != null) {
                    cityUiData.sunset = current.sunset;
                }
                if (current.old != null) {
                    cityUiData.currentOld = current.old;
                }
            }
        }
        if (weather != null) {
            Weather.DailyForecast dailyForecast = weather.dailyForecast;
            if (dailyForecast != null) {
                try {
                    if (StringUtils3.hasText(dailyForecast.issueDateTime)) {
                        Date issueTime = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH)
                                .parse(weather.dailyForecast.issueDateTime);
                        if (issueTime != null) {
                            // Unlike the current update time, this is built with String.format in
                            // Locale.ENGLISH over the localized pattern rather than through
                            // formatLocalizedString.
                            cityUiData.forecastUpdateTime = String.format(Locale.ENGLISH,
                                    fragment.getLocalizedString(R.string.wwis_update_time_format),
                                    new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).format(issueTime));
                        }
                    }
                } catch (Exception ignored) {
                }
                if (weather.dailyForecast.old != null) {
                    cityUiData.forecastOld = weather.dailyForecast.old;
                }
            }
        }
        // The radar place name needs both names to have text; otherwise it stays "-".
        if (member != null && city != null) {
            String memberName = member.getName(lang);
            String cityName = city.localizedName(lang);
            if (StringUtils3.hasText(memberName) && StringUtils3.hasText(cityName)) {
                cityUiData.radarPlaceName = fragment.formatLocalizedString(new Object[]{memberName, cityName},
                        R.string.wwis_radar_placename_format);
            }
        }
        if (radar != null) {
            Boolean isAvailable = radar.isAvailable;
            // Null Boolean flags count as false.
            cityUiData.radarAvailable = isAvailable != null && isAvailable;
            Boolean isUnderMaintenance = radar.isUnderMaintenance;
            cityUiData.radarUnderMaintenance = isUnderMaintenance != null && isUnderMaintenance;
            // Images go into a folder named after the schema name under the fragment's city cache
            // directory. Only the last entry of each list is requested, and a null or empty list
            // skips that download.
            FileHandle value = fragment.cityCacheDir.child(schemaInfo.name);
            List<String> rainbandImages = radar.rainbandImages;
            if (rainbandImages != null && !rainbandImages.isEmpty()) {
                String imageUrl = fragment.formatLocalizedString(
                        new Object[]{rainbandImages.get(rainbandImages.size() - 1)},
                        R.string.wwis_city_radar_image_link);
                fragment.httpClientHelper.downloadImg(imageUrl, value.child("radar_rainband.png").file);
            }
            List<String> timestampImages = radar.timestampImages;
            if (timestampImages != null && !timestampImages.isEmpty()) {
                String imageUrl = fragment.formatLocalizedString(
                        new Object[]{timestampImages.get(timestampImages.size() - 1)},
                        R.string.wwis_city_radar_image_link);
                fragment.httpClientHelper.downloadImg(imageUrl, value.child("radar_timestamp.png").file);
            }
        }
        return cityUiData;
    }

    /**
     * Publishes this city's refreshInfo into the view model's refreshInfos map, keyed by
     * schemaInfo.name, without locking.
     */
    @Override
    public final void run() {
        WeatherViewModel viewModel = fragment.weatherViewModel;
        String cityId = schemaInfo.name;
        RefreshInfo refreshInfo = wwisData.refreshInfo;
        MutableStateFlow state = viewModel.refreshInfos;
        Object snapshot;
        Map updated;
        // Retry until the updated map replaces the snapshot it was built from.
        do {
            snapshot = state.getValue();
            Map current = (Map) snapshot;
            // An empty map becomes an immutable single-entry map. Otherwise a LinkedHashMap copy
            // keeps the existing order, and a key already present keeps its place with the new
            // value. Building a new map instead of mutating the snapshot lets compareAndSet
            // compare against the value that was read.
            if (current.isEmpty()) {
                updated = Collections.singletonMap(cityId, refreshInfo);
            } else {
                AbstractMap copy = new LinkedHashMap<>(current);
                copy.put(cityId, refreshInfo);
                updated = copy;
            }
        } while (!state.compareAndSet(snapshot, updated));
    }

    /**
     * Two constructors take the same three values in different parameter orders and store them
     * unchanged.
     */
    public WeatherCardMapper(WwisCityFragment fragment,
                             SchemaInfo schemaInfo, WWISData wwisData) {
        this.fragment = fragment;
        this.schemaInfo = schemaInfo;
        this.wwisData = wwisData;
    }

    public WeatherCardMapper(WwisCityFragment fragment,
                             WWISData wwisData, SchemaInfo schemaInfo) {
        this.fragment = fragment;
        this.wwisData = wwisData;
        this.schemaInfo = schemaInfo;
    }
}
