/*
 * Backs a list view with one row per day of an NDaysForecast, showing date, weekday, icon,
 * temperature and humidity ranges, PSR, wind and description. Every text also gets spoken text,
 * and the row's own content description joins these so the row is read as one item. Row views are
 * found once and cached in a ViewHolder kept as the view tag. The adapter can be built from a
 * fragment or from a reader and preference controller given directly; formatDate is a static
 * helper for "yyyyMMdd" strings.
 */
package hko.multidaysforecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.TimeHelper;

import hko.CalleVo_v1_0.R;
import hko.vo.DayWeatherInfo;
import hko.vo.DayWeatherInfoUtils;
import hko.vo.NDaysForecast;
import hko.weatherForecast.NDaysForecastFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SevenDayListAdapter extends BaseAdapter {

	public final LayoutInflater inflater;

	public final NDaysForecast forecast;

	public final LocalResourceReader localResourceReader;

	/**
	 * Supplies the language that picks the date pattern and the prefix of weather icon drawable
	 * names.
	 */
	public final PreferenceControl prefController;

	/**
	 * Formats dates and weekdays for the rows.
	 */
	public final TimeHelper timeHelper;

	public SevenDayListAdapter(Context context, NDaysForecastFragment fragment, NDaysForecast forecast) {
		inflater = LayoutInflater.from(context);
		this.forecast = forecast;
		localResourceReader = fragment.getLocalResReader();
		prefController = fragment.getPrefControl();

		// The TimeHelper is built from getPrefControl2, while language and icon prefix come from
		// getPrefControl.
		PreferenceControl prefControl = fragment.getPrefControl2();
		timeHelper = new TimeHelper(context, prefControl);
	}

	/**
	 * For a host activity that holds the reader and preference controller itself
	 * (NDaysForecastActivity).
	 */
	public SevenDayListAdapter(Context context, NDaysForecast forecast, LocalResourceReader localResourceReader, PreferenceControl prefControl) {
		inflater = LayoutInflater.from(context);
		this.forecast = forecast;
		this.localResourceReader = localResourceReader;
		prefController = prefControl;
		// Here one controller serves both the TimeHelper and the language and icon prefix.
		timeHelper = new TimeHelper(context, prefControl);
	}

	/**
	 * A "yyyyMMdd" date written as a row writes its date and weekday, "16 Dec (Wed)"; a value that is
	 * no such date is kept as it is.
	 */
	public static String formatDate(TimeHelper timeHelper, String yyyyMMdd) {
		try {
			Date date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(yyyyMMdd);
			// Language "en" picks the pattern "d [M]"; every other language picks "M月dd日".
			String monthFormatString = "en".equals(timeHelper.prefControl.getLanguage()) ? "d [M]" : "M月dd日";
			return timeHelper.getFormatDate(date, monthFormatString) + " (" + timeHelper.getFormatDate(date, "EEE") + ")";
		} catch (ParseException e) {
			// Only a parse failure lands here, returning the input unchanged.
			return yyyyMMdd;
		}
	}

	@Override
	public int getCount() {
		// Row count follows the forecast's day list.
		return forecast.getDaysForecastList().size();
	}

	@Override
	public Object getItem(int position) {
		return forecast.getDaysForecastList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder recycledViewHolder = null;

		// Views are inflated only when there is no recycled view; the ViewHolder stored as the tag
		// lets later binds skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mainappndaylist, parent, false);

			recycledViewHolder = new ViewHolder();
			recycledViewHolder.dateText = (TextView) convertView.findViewById(R.id.sevenday_forecast_date);
			recycledViewHolder.dayOfWeekText = (TextView) convertView.findViewById(R.id.sevenday_forecast_day_of_week);
			recycledViewHolder.tempText = (TextView) convertView.findViewById(R.id.sevenday_forecast_temp);
			recycledViewHolder.rhText = (TextView) convertView.findViewById(R.id.sevenday_forecast_rh);
			recycledViewHolder.psrIcon = (ImageView) convertView.findViewById(R.id.psrIcon);
			recycledViewHolder.psrText = (TextView) convertView.findViewById(R.id.psrText);
			recycledViewHolder.windText = (TextView) convertView.findViewById(R.id.sevenday_forecast_wind);
			recycledViewHolder.detailsText = (TextView) convertView.findViewById(R.id.sevenday_forecast_details);
			recycledViewHolder.forecastIcon = (ImageView) convertView.findViewById(R.id.sevenday_forecast_Icon);

			LinearLayout listItem = (LinearLayout) convertView.findViewById(R.id.sevenDayLinearLayout);
			convertView.setTag(recycledViewHolder);
		} else {
			// Every row view comes from the branch above, so its tag is always a ViewHolder.
			recycledViewHolder = (ViewHolder) convertView.getTag();
		}
		DayWeatherInfo dayWeatherInfo = forecast.getDaysForecastList().get(position);

		// Language is read on each bind, so a change shows the next time rows are bound.
		final String localLang = prefController.getLanguage();
		String monthFormatString;
		if ("en".equals(localLang)) {
			monthFormatString = "d [M]";
		} else {
			monthFormatString = "M月dd日";
		}
		recycledViewHolder.dateText.setText(timeHelper.getFormatDate(dayWeatherInfo.getDate(), monthFormatString));
		String monthDayDateAccessibility = AccessibilityUtils.getMonthDayDate(timeHelper, dayWeatherInfo.getDate());
		recycledViewHolder.dateText.setContentDescription(monthDayDateAccessibility);

		// The bracketed on-screen weekday uses true, the spoken weekday uses false.
		String dayOfWeek = "(" + timeHelper.getFormatDayOfWeek(dayWeatherInfo.getDayOfWeek(), true) + ")";
		String dayOfWeekAccessibility = timeHelper.getFormatDayOfWeek(dayWeatherInfo.getDayOfWeek(), false);
		recycledViewHolder.dayOfWeekText.setText(dayOfWeek);
		recycledViewHolder.dayOfWeekText.setContentDescription(dayOfWeekAccessibility);

		// The drawable name is the icon prefix followed by the icon id, e.g. id 50 is appended to
		// the prefix.
		recycledViewHolder.forecastIcon.setImageResource(localResourceReader.getDrawableIdIgnoreLang(prefController.getWeatherIconPrefix() + dayWeatherInfo.getForecastIconId()));
		// An empty description keeps the icon silent and puts an empty line in the row's joined
		// description.
		recycledViewHolder.forecastIcon.setContentDescription("");

		// Both format strings take the minimum first, then the maximum.
		String tempAccessibility = String.format(localResourceReader.getResString("accessibility_temp_min_max_format_"), dayWeatherInfo.getLowerTemperature(), dayWeatherInfo.getUpperTemperature());
		String rhAccessibility = String.format(localResourceReader.getResString("accessibility_rh_min_max_format_"), dayWeatherInfo.getLowerRelativeHumidity(), dayWeatherInfo.getUpperRelativeHumidity());
		// Shown as e.g. "18 - 23°C" and "60 - 85%".
		recycledViewHolder.tempText.setText(dayWeatherInfo.getLowerTemperature() + " - " + dayWeatherInfo.getUpperTemperature() + "°C");
		recycledViewHolder.tempText.setContentDescription(tempAccessibility);
		recycledViewHolder.rhText.setText(dayWeatherInfo.getLowerRelativeHumidity() + " - " + dayWeatherInfo.getUpperRelativeHumidity() + "%");
		recycledViewHolder.rhText.setContentDescription(rhAccessibility);

		recycledViewHolder.psrIcon.setImageResource(DayWeatherInfoUtils.getPSRDrawableResId(dayWeatherInfo));
		recycledViewHolder.psrIcon.setContentDescription("");
		recycledViewHolder.psrText.setText(DayWeatherInfoUtils.getPSR(dayWeatherInfo));
		final String psrInfoAccessibility = AccessibilityUtils.getPSR(localResourceReader, dayWeatherInfo);
		recycledViewHolder.psrText.setContentDescription(psrInfoAccessibility);

		recycledViewHolder.windText.setText(dayWeatherInfo.getWindInfo());
		recycledViewHolder.windText.setContentDescription(dayWeatherInfo.getWindInfo());

		recycledViewHolder.detailsText.setText(dayWeatherInfo.getDescription());
		recycledViewHolder.detailsText.setContentDescription(dayWeatherInfo.getDescription());

        // Reads back the eight descriptions set above, one per line, in screen order; it must run
        // after all of them are set.
        String fullDesc = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n",
                recycledViewHolder.dateText.getContentDescription(),
                recycledViewHolder.dayOfWeekText.getContentDescription(),
                recycledViewHolder.forecastIcon.getContentDescription(),
                recycledViewHolder.tempText.getContentDescription(),
                recycledViewHolder.rhText.getContentDescription(),
                recycledViewHolder.psrText.getContentDescription(),
                recycledViewHolder.windText.getContentDescription(),
                recycledViewHolder.detailsText.getContentDescription());
        convertView.setContentDescription(fullDesc);

		return convertView;
	}

	/**
	 * Per-row cache of child views, kept as the row view's tag.
	 */
	public static class ViewHolder {
		public TextView dateText;
		public TextView dayOfWeekText;
		public TextView tempText;
		public TextView rhText;
		public TextView windText;
		public ImageView psrIcon;
		public TextView psrText;
		public TextView detailsText;
		public ImageView forecastIcon;
	}
}
