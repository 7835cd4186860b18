/*
 * Renders the current-weather detail card: wind dial, gust, UV index, relative humidity, hourly
 * rainfall, an update time and a backup-source marker. onCreateView inflates the binding.
 * onViewCreated then looks up the wind views by id, subscribes to current weather and language
 * from locBasedViewModel, and attaches a click listener to each table. refreshLocspcCurrentWeather
 * fills the views from one LocspcCurrentWeather snapshot, showing "-" and an empty content
 * description for any missing field. The wind view fields must be set before a refresh, or the
 * null dereference is swallowed and the rest of the card keeps its old content.
 */
package hko.homepage_v3.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import common.AccessibilityUtils;
import common.CommonLogic;
import common.TimeHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.homepage.HomepageUIBuilder2;
import hko.homepage_v3.common.databind.WxDetailCardBinding;
import hko.vo.LocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import m7.CurrentWeatherObserver;

import o7.BaseWxDetailCardFragment;
import o7.CardClickListener;
import o7.WindTableClickListener;
import o7.UvTableClickListener;
import o7.GustTableClickListener;
import o7.TablesLangObserver;

import org.apache.commons.lang3.StringUtils;

import y6.HumidityTableClickListener;

@AndroidEntryPoint
public class WxDetailCardFragment extends BaseWxDetailCardFragment {
    public WxDetailCardBinding binding;
    /**
     * The wind views are found by id inside homepageWindLayout instead of through binding fields;
     * they stay null until onViewCreated runs.
     */
    public AppCompatImageView windDirectionView;
    public AppCompatTextView windSpeedView;
    public AppCompatTextView windUnitView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WxDetailCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        windDirectionView = (AppCompatImageView) binding.homepageWindLayout.findViewById(R.id.wind_direction);
        windSpeedView = (AppCompatTextView) binding.homepageWindLayout.findViewById(R.id.wind_speed);
        windUnitView = (AppCompatTextView) binding.homepageWindLayout.findViewById(R.id.wind_unit);
        locBasedViewModel.locspcCurrentWeatherSource.observe(getViewLifecycleOwner(), new CurrentWeatherObserver(this, 1));
        locBasedViewModel.langSource.observe(getViewLifecycleOwner(), new TablesLangObserver(this, 0));

        binding.homepageWindLayout.setOnClickListener(new WindTableClickListener(this, 0));
        binding.gustTable.setOnClickListener(new GustTableClickListener(this, 0));
        binding.uvTable.setOnClickListener(new UvTableClickListener(this, 0));
        binding.rhTable.setOnClickListener(new HumidityTableClickListener(this, 1));
        binding.rainfallTable.setOnClickListener(new CardClickListener(this, 1));
    }

    /**
     * Accepts null data and clears or dashes every section in that case; the outer catch-all means
     * any exception silently stops the remaining sections from updating.
     */
    public void refreshLocspcCurrentWeather(@Nullable LocspcCurrentWeather data) {
        try {
            if (data != null && data.isDataFromBackupSite()) {
                binding.backupInd.setVisibility(View.VISIBLE);
            } else {
                binding.backupInd.setVisibility(View.GONE);
            }
            // This inner try keeps a formatting failure from skipping the wind, gust, UV, humidity
            // and rainfall sections that follow.
            try {
                // When there is no update time, updatedAt keeps whatever text it already had.
                if (data != null && data.getUpdateDateTime() != null) {
                    SimpleDateFormat updateFormatter;
                    // Only tc and sc take the first pattern; en and any other code take the
                    // English one, so a time of 14:05 renders as "Updated at 14:05 " followed by
                    // day/month/year. Locale.ENGLISH keeps the digits ASCII.
                    switch (getLang()) {
                        case "tc":
                        case "sc":
                            updateFormatter = new SimpleDateFormat("yyyy\u5E74MM\u6708dd\u65E5 HH:mm \u66F4\u65B0", Locale.ENGLISH);
                            break;
                        case "en":
                        default:
                            updateFormatter = new SimpleDateFormat("'Updated at 'HH:mm dd/MM/yyyy", Locale.ENGLISH);
                            break;
                    }
                    // Formats in Hong Kong time whatever the device time zone is.
                    updateFormatter.setTimeZone(TimeHelper.HK_TIMEZONE);
                    binding.updatedAt.setText(updateFormatter.format(data.getUpdateDateTime()));
                }
            } catch (Exception e) {
            }

            // The wind dial unit comes from a language-independent resource, unlike the gust unit
            // below.
            windUnitView.setText(localResReader.getResStrIgnoreLang("wind_unit_en"));

            // Direction and speed must both be non-empty. Otherwise the variable-direction icon,
            // "-" and an empty description are shown.
            if (data != null && data.getWind() != null
                    && StringUtils.isNotEmpty(data.getWind().getDirection())
                    && StringUtils.isNotEmpty(data.getWind().getSpeed())) {
                windDirectionView.setImageResource(localResReader.getDrawableIdIgnoreLang(CommonLogic.getWindIconName3(data.getWind())));
                // The direction icon is still drawn when the speed is rejected; only the number
                // falls back to "-".
                if (HomepageUIBuilder2.isAWSDataAvailable(data.getWind().getSpeed())) {
                    windSpeedView.setText(data.getWind().getSpeed());
                } else {
                    windSpeedView.setText("-");
                }
                String contentDescription = AccessibilityUtils.getWindDial(localResReader, data);
                binding.homepageWindLayout.setContentDescription(contentDescription);
            } else {
                binding.homepageWindLayout.setContentDescription("");
                windDirectionView.setImageResource(R.drawable.wind_direction_3_variable);
                windSpeedView.setText("-");
            }

            // A gust of "30" with unit text U gives "30U", and its description prefixes the
            // localised gust label.
            if (data != null && data.getWind() != null && StringUtils.isNotEmpty(data.getWind().getGust())) {
                String gustUnit = localResReader.getResString("wind_unit_");
                String gust = HomepageUIBuilder2.isAWSDataAvailable(data.getWind().getGust()) ? data.getWind().getGust() : "-";

                String desc = String.format("%s%s", gust, gustUnit);
                binding.gustValue.setText(desc);
                binding.gustTable.setContentDescription(String.format("%s %s", localResReader.getResString("wind_gust_"), desc));
            } else {
                binding.gustValue.setText("-");
                binding.gustTable.setContentDescription("");
            }

            // The hour comes from the update time when present, otherwise from the calendar
            // prefControl supplies.
            if (data != null && StringUtils.isNotEmpty(data.getUv())) {
                Calendar c = prefControl.getHKOCalendar();
                if (data.getUpdateDateTime() != null) {
                    c.setTime(data.getUpdateDateTime());
                }
                // UV appears only for hours 6 through 17; an update at 17:59 shows the table,
                // while 18:00 hides it with GONE.
                if (c.get(Calendar.HOUR_OF_DAY) >= 6 && c.get(Calendar.HOUR_OF_DAY) < 18 && !StringUtils.isEmpty(data.getUv())) {
                    String desc = String.format("%s(%s)", data.getUv(), data.getUvDescription());
                    binding.uvValue.setText(desc);
                    binding.uvTable.setContentDescription(String.format("%s %s", localResReader.getResString("homepage_uv_index_"), desc));
                    binding.uvTable.setVisibility(View.VISIBLE);
                } else {
                    binding.uvValue.setText("-");
                    binding.uvTable.setContentDescription("");
                    binding.uvTable.setVisibility(View.GONE);
                }
            } else {
                binding.uvValue.setText("-");
                binding.uvTable.setContentDescription("");
                binding.uvTable.setVisibility(View.GONE);
            }

            // A humidity of "85" displays as "85%", and its description fills the localised format
            // resource with the raw value.
            if (data != null && StringUtils.isNotEmpty(data.getRelativeHumidity()) && HomepageUIBuilder2.isAWSDataAvailable(data.getRelativeHumidity())) {
                binding.rhValue.setText(String.format("%s%s", data.getRelativeHumidity(), "%"));
                binding.rhTable.setContentDescription(String.format(localResReader.getResString("accessibility_rh_format_"), data.getRelativeHumidity()));
            } else {
                binding.rhValue.setText("-");
                binding.rhTable.setContentDescription("");
            }

            // A true flag shows the rainfall table and a false flag makes it INVISIBLE, keeping
            // its space. Null data or a null flag leaves it VISIBLE.
            if (data != null && data.getIsDisplayRainfall() != null && data.getIsDisplayRainfall()) {
                binding.rainfallTable.setVisibility(View.VISIBLE);
            } else if (data != null && data.getIsDisplayRainfall() != null && !data.getIsDisplayRainfall()) {
                binding.rainfallTable.setVisibility(View.INVISIBLE);
            } else {
                binding.rainfallTable.setVisibility(View.VISIBLE);
            }

            // The rainfall text and description are set even while the table is INVISIBLE.
            if (data != null && StringUtils.isNotEmpty(data.getRainfall())) {
                String rainfallUnit = localResReader.getResString("homepage_hourly_rainfall_unit_");
                String desc = String.format("%s%s", data.getRainfall(), rainfallUnit);
                binding.rainfallValue.setText(desc);
                binding.rainfallTable.setContentDescription(String.format("%s %s", localResReader.getResString("homepage_hourly_rainfall_"), desc));
            } else {
                binding.rainfallValue.setText("-");
                binding.rainfallTable.setContentDescription("");
            }
        } catch (Exception e) {
        }
    }
}
