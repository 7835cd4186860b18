/*
 * Pushes values into a weather detail fragment's views, with mDataType choosing the path. Type 0
 * takes a current-weather object and fills the backup-site icon, update time, wind, gust, UV and
 * rainfall views. Any other type reloads the fixed label texts from the fragment's string source.
 * Each section sits in its own try block: some failures return early and skip later sections,
 * while a failed update-time format is swallowed and the rest still runs. A null weather object is
 * accepted and leaves dashes or hidden layouts.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.homepage.HomepageUIBuilder2;
import hko.vo.LocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WeatherHomeBinder implements Consumer4 {
    /**
     * Selects the branch in accept: 0 for current-weather data, any other value for the label
     * refresh.
     */
    public final int mDataType;
    /**
     * Fragment whose binding, provider and string source every branch reads.
     */
    public final WeatherDetailFragment mController;

    public WeatherHomeBinder(WeatherDetailFragment controller, int dataType) {
        this.mDataType = dataType;
        this.mController = controller;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mDataType;
        WeatherDetailFragment weatherDetailFragment = this.mController;
        // 0: current weather data; otherwise: refresh the labels
        switch (i) {
            case 0:
                LocspcCurrentWeather locspcCurrentWeather = (LocspcCurrentWeather) obj;
                // Declared outside the try so the update-time block can read it; a null language
                // makes the hashCode call below throw, which the empty catch absorbs, leaving the
                // old update time on screen.
                String language = null;
                try {
                    language = weatherDetailFragment.provider.getLanguage();
                    if (locspcCurrentWeather != null && locspcCurrentWeather.isDataFromBackupSite()) {
                        // 0 is View.VISIBLE and 8 is View.GONE: the icon shows only for data
                        // marked as coming from the backup site, and is hidden when the object is
                        // null.
                        weatherDetailFragment.binding.backupSiteIcon.setVisibility(0);
                    } else {
                        weatherDetailFragment.binding.backupSiteIcon.setVisibility(8);
                    }
                } catch (Exception e) {
                    return;
                }
                try {
                    if (locspcCurrentWeather != null && locspcCurrentWeather.getUpdateDateTime() != null) {
                        String pattern = "'Updated at 'HH:mm dd/MM/yyyy";
                        // 65535 marks no match; each hashCode test is confirmed with equals, since
                        // different strings can share a hash. Example: "sc" hashes to 115*31+99 =
                        // 3664, passes equals and sets index 1.
                        char languageIndex = 65535;
                        int hashCode = language.hashCode();
                        if (hashCode != 3241) {
                            if (hashCode != 3664) {
                                if (hashCode == 3695 && language.equals("tc")) {
                                    languageIndex = 2;
                                }
                            } else if (language.equals("sc")) {
                                languageIndex = 1;
                            }
                        } else if (language.equals("en")) {
                            languageIndex = 0;
                        }
                        // sc and tc both pick the Chinese pattern; en and any unmatched language
                        // keep the English one.
                        if (languageIndex == 1 || languageIndex == 2) {
                            pattern = "yyyy年MM月dd日 HH:mm 更新";
                        }
                        // Locale.ENGLISH fixes digit and field formatting regardless of the device
                        // locale; the surrounding words come from the literal text in the pattern.
                        weatherDetailFragment.binding.updateTimeText.setText(new SimpleDateFormat(pattern, Locale.ENGLISH).format(locspcCurrentWeather.getUpdateDateTime()));
                    }
                } catch (Exception e) {
                }
                String windDescription = "";
                try {
                    // Both direction and speed must be non-empty; otherwise the wind view falls
                    // back to the variable icon, a dash and an empty description.
                    if (locspcCurrentWeather == null || locspcCurrentWeather.getWind() == null || !StringUtils.isNotEmpty(locspcCurrentWeather.getWind().getDirection()) || !StringUtils.isNotEmpty(locspcCurrentWeather.getWind().getSpeed())) {
                        weatherDetailFragment.binding.windGroup.windDescription.setContentDescription("");
                        weatherDetailFragment.binding.windGroup.windDirectionIcon.setImageResource(R.drawable.wind_direction_3_variable);
                        weatherDetailFragment.binding.windGroup.windSpeedText.setText("-");
                    } else {
                        String directionCode = AlertDialogBuilder.toDirectionCode(locspcCurrentWeather.getWind().getDirection());
                        // Icon names are built as wind_direction_3_ plus a code; a calm direction
                        // maps to the variable icon instead of its converted code.
                        weatherDetailFragment.binding.windGroup.windDirectionIcon.setImageResource(weatherDetailFragment.strings.getDrawableId("wind_direction_3_" + ("calm".equalsIgnoreCase(locspcCurrentWeather.getWind().getDirection()) ? "variable" : directionCode)));
                        // Speed text appears only when isAWSDataAvailable accepts the value;
                        // otherwise a dash replaces it while the direction icon still shows.
                        boolean speedValid = HomepageUIBuilder2.isAWSDataAvailable(locspcCurrentWeather.getWind().getSpeed());
                        HomeBinding homeBinding = weatherDetailFragment.binding;
                        if (speedValid) {
                            homeBinding.windGroup.windSpeedText.setText(locspcCurrentWeather.getWind().getSpeed());
                        } else {
                            homeBinding.windGroup.windSpeedText.setText("-");
                        }
                        // A failure building the spoken description leaves it empty but keeps the
                        // icon and speed already set.
                        try {
                            windDescription = ContentDescriptionUtils.describeWind(weatherDetailFragment.strings, locspcCurrentWeather.getWind().getDirection(), locspcCurrentWeather.getWind().getSpeed());
                        } catch (Exception e) {
                        }
                        weatherDetailFragment.binding.windGroup.windDescription.setContentDescription(windDescription);
                    }
                } catch (Exception e) {
                    // A failure anywhere else in the wind block returns here, skipping gust, UV
                    // and rainfall.
                    return;
                }
                try {
                    if (locspcCurrentWeather != null && locspcCurrentWeather.getWind() != null && StringUtils.isNotEmpty(locspcCurrentWeather.getWind().getGust())) {
                        String gustUnit = weatherDetailFragment.strings.getString("wind_unit_");
                        // An unavailable gust shows as a dash but still gets the unit appended, so
                        // the text reads "-" followed by the unit string.
                        StringBuilder gustText = new StringBuilder(HomepageUIBuilder2.isAWSDataAvailable(locspcCurrentWeather.getWind().getGust()) ? locspcCurrentWeather.getWind().getGust() : "-");
                        gustText.append(gustUnit);
                        weatherDetailFragment.binding.windGustText.setText(gustText.toString());
                    } else {
                        weatherDetailFragment.binding.windGustText.setText("-");
                    }
                    if (locspcCurrentWeather == null || !StringUtils.isNotEmpty(locspcCurrentWeather.getUv())) {
                        weatherDetailFragment.binding.uvText.setText("-");
                        weatherDetailFragment.binding.uvLayout.setVisibility(8);
                    } else {
                        // The hour is taken from the update time when present, otherwise from the
                        // provider's calendar as returned.
                        Calendar calendar = weatherDetailFragment.provider.getCalendar();
                        if (locspcCurrentWeather.getUpdateDateTime() != null) {
                            calendar.setTime(locspcCurrentWeather.getUpdateDateTime());
                        }
                        // Calendar field 11 is HOUR_OF_DAY, so UV shows only for hours 6 through
                        // 17; an update at hour 18 hides the UV layout.
                        if (calendar.get(11) < 6 || calendar.get(11) >= 18 || StringUtils.isEmpty(locspcCurrentWeather.getUv())) {
                            weatherDetailFragment.binding.uvText.setText("-");
                            weatherDetailFragment.binding.uvLayout.setVisibility(8);
                        } else {
                            // Displays the value then the description in parentheses, so value 5
                            // with description D shows as 5(D).
                            weatherDetailFragment.binding.uvText.setText(locspcCurrentWeather.getUv() + "(" + locspcCurrentWeather.getUvDescription() + ")");
                            weatherDetailFragment.binding.uvLayout.setVisibility(0);
                        }
                    }
                    // The rainfall layout stays visible when the object or its flag is null; only
                    // an explicit false sets 4, View.INVISIBLE, which keeps its space in the
                    // layout.
                    if (locspcCurrentWeather == null || locspcCurrentWeather.getIsDisplayRainfall() == null || locspcCurrentWeather.getIsDisplayRainfall()) {
                        weatherDetailFragment.binding.rainfallLayout.setVisibility(0);
                    } else {
                        weatherDetailFragment.binding.rainfallLayout.setVisibility(4);
                    }
                    // Rainfall text is the value followed directly by the unit string; empty or
                    // missing data shows a dash.
                    if (locspcCurrentWeather != null && StringUtils.isNotEmpty(locspcCurrentWeather.getRainfall())) {
                        String rainfallUnit = weatherDetailFragment.strings.getString("homepage_hourly_rainfall_unit_");
                        StringBuilder rainfallValue = new StringBuilder();
                        rainfallValue.append(locspcCurrentWeather.getRainfall());
                        rainfallValue.append(rainfallUnit);
                        weatherDetailFragment.binding.rainfallText.setText(rainfallValue.toString());
                    } else {
                        weatherDetailFragment.binding.rainfallText.setText("-");
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                String value = (String) obj;
                try {
                    // Each label is read again from the string source at call time; a failure at
                    // any label leaves the labels after it unchanged.
                    weatherDetailFragment.binding.todayTitle.setText(weatherDetailFragment.strings.getString("homepage_today_detail_title_"));
                    weatherDetailFragment.binding.windGustLabel.setText(weatherDetailFragment.strings.getString("wind_gust_"));
                    weatherDetailFragment.binding.uvLabel.setText(weatherDetailFragment.strings.getString("homepage_uv_index_"));
                    weatherDetailFragment.binding.rainfallLabel.setText(weatherDetailFragment.strings.getString("homepage_hourly_rainfall_"));
                    weatherDetailFragment.binding.backupSiteIcon.setContentDescription(weatherDetailFragment.strings.getString("triangle_icon_"));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
