/*
 * ListView adapter with one row per day of a multi-day forecast, reading rows straight from the
 * forecast's daysForecastList. getView inflates a row or reuses a recycled one through the holder
 * kept in its tag. It then fills the date, weekday, weather icon, temperature and humidity ranges,
 * PSR icon and text, wind and details. Each field gets visible text and a separate content
 * description. The row's own description joins the descriptions of all eight fields so
 * accessibility services can read the day as a whole.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import hko.vo.MultipleDaysForecast;

import java.util.Date;

public final class NdayForecastAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final MultipleDaysForecast forecast;
    public final LocalizedStrings strings;
    public final SettingsStore settings;
    public final LocalizedDateFormatter formatter;

    public NdayForecastAdapter(Context context, SettingsStore settingsStore, LocalizedStrings localizedStrings, LocalizedDateFormatter localizedDateFormatter, MultipleDaysForecast multipleDaysForecast) {
        this.inflater = LayoutInflater.from(context);
        this.forecast = multipleDaysForecast;
        this.strings = localizedStrings;
        this.settings = settingsStore;
        this.formatter = localizedDateFormatter;
    }

    @Override
    public final int getCount() {
        // Count and items come from the live list, so they always match whatever the forecast
        // holds at the time of the call.
        return this.forecast.daysForecastList.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.forecast.daysForecastList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever days are added or removed.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        DayViewHolder holder;
        String str;
        // With no recycled row, the layout is inflated without attaching it (false) because the
        // ListView attaches it. Every child is looked up once and cached in the tag, and a
        // recycled row reuses that cached holder.
        if (view == null) {
            view = this.inflater.inflate(R.layout.mainappndaylist, viewGroup, false);
            holder = new DayViewHolder();
            holder.dateView = (TextView) view.findViewById(R.id.sevenday_forecast_date);
            holder.dayOfWeekView = (TextView) view.findViewById(R.id.sevenday_forecast_day_of_week);
            holder.tempView = (TextView) view.findViewById(R.id.sevenday_forecast_temp);
            holder.rhView = (TextView) view.findViewById(R.id.sevenday_forecast_rh);
            holder.psrIcon = (ImageView) view.findViewById(R.id.psrIcon);
            holder.psrText = (TextView) view.findViewById(R.id.psrText);
            holder.windView = (TextView) view.findViewById(R.id.sevenday_forecast_wind);
            holder.detailsView = (TextView) view.findViewById(R.id.sevenday_forecast_details);
            holder.iconView = (ImageView) view.findViewById(R.id.sevenday_forecast_Icon);
            view.setTag(holder);
        } else {
            holder = (DayViewHolder) view.getTag();
        }
        DayWeatherInfo dayWeatherInfo = (DayWeatherInfo) this.forecast.daysForecastList.get(position);
        // English uses the pattern "d [M]" and every other language uses the second pattern; the
        // formatter applies either one to the day's date.
        if ("en".equals(this.settings.getLanguage())) {
            str = "d [M]";
        } else {
            str = "M\u6708dd\u65e5";
        }
        Date date = dayWeatherInfo.date;
        holder.dateView.setText(this.formatter.format(date, str));
        String dateDescription = ContentDescriptionUtils.describeDate(this.formatter, dayWeatherInfo.date);
        holder.dateView.setContentDescription(dateDescription);
        // The visible weekday is formatted with true and wrapped in parentheses, while the spoken
        // one is formatted with false and has no parentheses.
        String str2 = "(" + this.formatter.formatDayOfWeek(dayWeatherInfo.dayOfWeek, true) + ")";
        String dayOfWeekDescription = this.formatter.formatDayOfWeek(dayWeatherInfo.dayOfWeek, false);
        holder.dayOfWeekView.setText(str2);
        holder.dayOfWeekView.setContentDescription(dayOfWeekDescription);
        // The drawable is found by name: the settings icon prefix followed by the day's forecast
        // icon id.
        holder.iconView.setImageResource(this.strings.getDrawableId(this.settings.getIconPrefix() + dayWeatherInfo.forecastIconId));
        // The empty description keeps the icon out of spoken text, though it still adds an empty
        // line to the row description built below.
        holder.iconView.setContentDescription("");
        // Spoken ranges fill the localized min/max formats in low-then-high order; a low of 24 and
        // a high of 29 go into the first and second slots.
        String format = String.format(this.strings.getString("accessibility_temp_min_max_format_"), dayWeatherInfo.lowerTemperature, dayWeatherInfo.upperTemperature);
        String format2 = String.format(this.strings.getString("accessibility_rh_min_max_format_"), dayWeatherInfo.lowerRelativeHumidity, dayWeatherInfo.upperRelativeHumidity);
        // Visible ranges are plain text, for example 24 - 29°C, and 70 - 95% for humidity.
        holder.tempView.setText(dayWeatherInfo.lowerTemperature + " - " + dayWeatherInfo.upperTemperature + "\u00b0C");
        holder.tempView.setContentDescription(format);
        holder.rhView.setText(dayWeatherInfo.lowerRelativeHumidity + " - " + dayWeatherInfo.upperRelativeHumidity + "%");
        holder.rhView.setContentDescription(format2);
        holder.psrIcon.setImageResource(WeatherIcons.getPsrIconRes(dayWeatherInfo));
        holder.psrIcon.setContentDescription("");
        holder.psrText.setText(WeatherIcons.getPsrText(dayWeatherInfo));
        // WeatherIcons.getPsrText is called a second time here to build the spoken form through
        // the accessibility PSR format.
        holder.psrText.setContentDescription(ContentDescriptionUtils.formatDescription(this.strings, "accessibility_psr_format_", WeatherIcons.getPsrText(dayWeatherInfo)));
        holder.windView.setText(dayWeatherInfo.windInfo);
        holder.windView.setContentDescription(dayWeatherInfo.windInfo);
        holder.detailsView.setText(dayWeatherInfo.description);
        holder.detailsView.setContentDescription(dayWeatherInfo.description);
        // Eight lines in display order, each ending in a newline; the icon's line is blank because
        // its description was set to "".
        view.setContentDescription(String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n", holder.dateView.getContentDescription(), holder.dayOfWeekView.getContentDescription(), holder.iconView.getContentDescription(), holder.tempView.getContentDescription(), holder.rhView.getContentDescription(), holder.psrText.getContentDescription(), holder.windView.getContentDescription(), holder.detailsView.getContentDescription()));
        return view;
    }
}
