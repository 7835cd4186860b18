/*
 * Shows one list row per forecast day, each with a date, weather icon, temperature range, humidity
 * range and PSR icon and text. update replaces the held DayWeatherInfo entries, re-reads the icon
 * prefix and date pattern from preferences, and records the longest PSR string. onBindViewHolder
 * then reads the entry at each position and fills the row's views through NineDaysForecastBinding,
 * building spoken descriptions alongside the visible text. Rows depend on update having run first:
 * the list starts empty and longestPsr stays null until then.
 */
package hko.homepage_v3.bottomsheet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.TimeHelper;
import common.WxIconUtils;
import common.preference.PreferenceControl;

import hko.homepage_v3.bottomsheet.adapter.databind.NineDaysForecastBinding;
import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment;
import hko.vo.DayWeatherInfo;
import hko.vo.DayWeatherInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class NineDaysForecastAdapter extends RecyclerView.Adapter<NineDaysForecastAdapter.NineDaysForecastViewHolder> {

    public static class NineDaysForecastViewHolder extends RecyclerView.ViewHolder {

        public NineDaysForecastBinding binding;

        public NineDaysForecastViewHolder(@NonNull NineDaysForecastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final NineDaysForecastFragment fragment;
    public final Context context;
    public final LayoutInflater layoutInflater;

    /**
     * The adapter's own list. update clears it and adds each element, so the list passed to update
     * is not itself kept.
     */
    public final List<DayWeatherInfo> dayWeatherInfos;

    public final LocalResourceReader resourceReader;
    public final PreferenceControl preferenceControl;
    public final TimeHelper timeHelper;

    /**
     * Date pattern handed to TimeHelper.getFormatDate. It starts as the English-style pattern and
     * is switched per language in update.
     */
    public String dateFormat;
    /**
     * Prefix for weather icon drawable names. Each drawable is looked up as this prefix followed
     * by the forecast icon id.
     */
    public String weatherIconPrefix;

    /**
     * The longest PSR text among the current entries, set in update. It is written into both dummy
     * text views of every row, so those views carry the same text whatever the row's own PSR is.
     */
    public String longestPsr;

    public NineDaysForecastAdapter(NineDaysForecastFragment fragment,
                                   PreferenceControl preferenceControl,
                                   LocalResourceReader resourceReader,
                                   TimeHelper timeHelper) {
        // The context comes from the preference control, not from the fragment.
        this.context = preferenceControl.getContext();
        this.fragment = fragment;
        this.layoutInflater = fragment.getLayoutInflater();
        this.dayWeatherInfos = new ArrayList<>();
        this.resourceReader = resourceReader;
        this.preferenceControl = preferenceControl;
        this.timeHelper = timeHelper;

        // Default used before the first update, which then chooses the pattern by language.
        this.dateFormat = "dd [M]";
        this.weatherIconPrefix = preferenceControl.getWeatherIconPrefix();
    }

    @Override
    public int getItemCount() {
        return dayWeatherInfos.size();
    }

    @NonNull
    @Override
    public NineDaysForecastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NineDaysForecastBinding binding = NineDaysForecastBinding.inflate(layoutInflater, parent, false);
        NineDaysForecastViewHolder vh = new NineDaysForecastViewHolder(binding);
        vh.itemView.setOnClickListener(v -> {
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull NineDaysForecastViewHolder holder, int position) {
        try {
            final DayWeatherInfo weatherInfo = dayWeatherInfos.get(position);

            // Builds "date (day)" from the formatted date and day-of-week. The visible day uses
            // the true flag, while the spoken form below passes false.
            String date = String.format("%s (%s)",
                    this.timeHelper.getFormatDate(weatherInfo.getDate(), dateFormat),
                    this.timeHelper.getFormatDayOfWeek(weatherInfo.getDayOfWeek(), true));
            holder.binding.date.setText(date);
            holder.binding.date.setContentDescription(AccessibilityUtils.getMonthDayDate(this.timeHelper, weatherInfo.getDate()) + " " +
                    this.timeHelper.getFormatDayOfWeek(weatherInfo.getDayOfWeek(), false));


            // The ranges are plain concatenation, so lower 25 and upper 30 give "25-30°C". The
            // spoken form instead fills a localized format string with both values.
            String temperature = weatherInfo.getLowerTemperature() + "-" + weatherInfo.getUpperTemperature() + "°C";
            holder.binding.temperature.setText(temperature);
            holder.binding.temperature.setContentDescription(String.format(resourceReader.getResString("accessibility_temp_min_max_format_"), weatherInfo.getLowerTemperature(), weatherInfo.getUpperTemperature()));

            String rh = weatherInfo.getLowerRelativeHumidity() + "-" + weatherInfo.getUpperRelativeHumidity() + "%";
            holder.binding.rh.setText(rh);
            holder.binding.rh.setContentDescription(String.format(resourceReader.getResString("accessibility_rh_min_max_format_"), weatherInfo.getLowerRelativeHumidity(), weatherInfo.getUpperRelativeHumidity()));

            holder.binding.weatherIcon.setContentDescription(WxIconUtils.getWXIconDesc(this.resourceReader, weatherInfo.getForecastIconId()));
            // The drawable name is the prefix plus the icon id, resolved without regard to
            // language; for example, prefix "p" with id 50 looks up "p50".
            holder.binding.weatherIcon.setImageResource(resourceReader.getDrawableIdIgnoreLang(weatherIconPrefix + weatherInfo.getForecastIconId()));

            holder.binding.psrIcon.setImageResource(DayWeatherInfoUtils.getPSRDrawableResId(weatherInfo));
            // The icon gets an empty description because the PSR is described once, through
            // psrTxt.
            holder.binding.psrIcon.setContentDescription("");

            holder.binding.psrTxt.setText(DayWeatherInfoUtils.getPSR(weatherInfo));
            holder.binding.psrTxt.setContentDescription(AccessibilityUtils.getPSR(resourceReader, weatherInfo));

            holder.binding.psrTxtDummy.setText(this.longestPsr);
            holder.binding.psrTxtDummy.setContentDescription("");

            holder.binding.psrTxtDummy2.setText(this.longestPsr);
            holder.binding.psrTxtDummy2.setContentDescription("");

            // Stacks five child descriptions on separate lines in a fixed order: date, icon,
            // temperature, humidity, PSR. Each must already be set above before it is read here.
            String desc = String.format("%1$s\n%2$s\n%3$s\n%4$s\n%5$s",
                    holder.binding.date.getContentDescription(),
                    holder.binding.weatherIcon.getContentDescription(),
                    holder.binding.temperature.getContentDescription(),
                    holder.binding.rh.getContentDescription(),
                    holder.binding.psrTxt.getContentDescription());
            holder.itemView.setContentDescription(desc);
        } catch (Exception e) {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void update(@Nullable List<DayWeatherInfo> wxInfos) {
        // Preferences are re-read on every update, so a changed icon set or language applies to
        // the following binds.
        weatherIconPrefix = preferenceControl.getWeatherIconPrefix();
        // Any language other than "en" gets the month-day pattern with Chinese characters.
        dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd [M]" : "M月d日";
        dayWeatherInfos.clear();
        // Reset before the scan so that a shorter list does not keep a longer PSR from earlier
        // data. A null list leaves the adapter empty, with longestPsr as "".
        longestPsr = "";
        if (wxInfos != null) {
            for (DayWeatherInfo wxInfo : wxInfos) {
                String psr = DayWeatherInfoUtils.getPSR(wxInfo);
                // The strict comparison keeps the first of several equal-length strings; for
                // lengths 3, 5, 5, the first five-character string stays.
                if (longestPsr.length() < psr.length()) longestPsr = psr;

                dayWeatherInfos.add(wxInfo);
            }
        }

    }

}
