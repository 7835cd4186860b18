/*
 * Turns a multi-day forecast JSON bulletin into an NDaysForecast. parseMultiDaysForecastJSON
 * parses the text, reads the bulletin time in Hong Kong time and the general situation, then hands
 * the forecast_detail array to parseDaysForecastList, which builds one DayWeatherInfo per array
 * element. Text that is not valid JSON gives null; later failures are logged or swallowed and
 * whatever was filled in so far is returned.
 */
package hko.multidaysforecast;

import android.content.Context;

import common.CommonLogic;
import common.MyLog;
import common.TimeHelper;

import hko.vo.DayWeatherInfo;
import hko.vo.NDaysForecast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultipleDaysForecastParser {

	/**
	 * Key names in the bulletin JSON: bulletin_datetime, general_situation and forecast_detail sit
	 * on the top-level object, the rest on each element of the forecast_detail array.
	 */
	public static String JSON_BULLETIN_DATETIME_KEY = "bulletin_datetime";
	public static String JSON_GENERAL_SITUATION_KEY = "general_situation";
	public static String JSON_DAYS_FORECAST_PSR_KEY = "psr";
	public static String JSON_DAYS_FORECAST_PSR_ID_KEY = "psr_id";
	public static String JSON_DAYS_FORECAST_DETAIL_KEY = "forecast_detail";
	public static String JSON_DAYS_FORECAST_DATE_KEY = "forecast_date";
	public static String JSON_DAYS_FORECAST_DAY_OF_WEEK_KEY = "forecast_day_of_week";
	public static String JSON_DAYS_FORECAST_DESC_KEY = "wx_desc";
	public static String JSON_DAYS_FORECAST_WEATHER_ICON_KEY = "wx_icon";
	public static String JSON_DAYS_FORECAST_MIN_TEMP_KEY = "min_temp";
	public static String JSON_DAYS_FORECAST_MAX_TEMP_KEY = "max_temp";
	public static String JSON_DAYS_FORECAST_MAX_RH_KEY = "max_rh";
	public static String JSON_DAYS_FORECAST_MIN_RH_KEY = "min_rh";
	public static String JSON_DAYS_FORECAST_wind_info_KEY = "wind_info";
	
	/**
	 * Builds days in array order; an empty array gives an empty list. Any exception (missing key,
	 * bad date, weekday index out of range) ends the loop, and the list keeps only the days parsed
	 * before the failing element.
	 */
	public static List<DayWeatherInfo> parseDaysForecastList(Context context, final JSONArray jsonArray) {
		final List<DayWeatherInfo> dayWeatherInfoList = new ArrayList<DayWeatherInfo>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				DayWeatherInfo dayDailyInfo = new DayWeatherInfo();
				JSONObject dayDailyInfoJsonObject = jsonArray.getJSONObject(i);
				// Dates are read in Hong Kong time, so "20201216" becomes midnight of 16 Dec
				// there.
				SimpleDateFormat inputUTCTimeFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
				inputUTCTimeFormat.setTimeZone(TimeHelper.HK_TIMEZONE);
				dayDailyInfo.setDate(inputUTCTimeFormat.parse(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_DATE_KEY)));
				
				int dayOfWeek = dayDailyInfoJsonObject.getInt(JSON_DAYS_FORECAST_DAY_OF_WEEK_KEY);
				dayDailyInfo.setDayOfWeek(dayOfWeek);
				// The day-of-week value indexes the weekday arrays directly, so a value outside
				// their bounds throws and stops the loop.
				dayDailyInfo.setWeekday(CommonLogic.getWeekDaysString(context)[dayOfWeek]);
				dayDailyInfo.setWeekdayInWidget(CommonLogic.getWeekDayStringInWidget(context)[dayOfWeek]);
				
				dayDailyInfo.setWindInfo(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_wind_info_KEY));
				dayDailyInfo.setDescription(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_DESC_KEY));
				dayDailyInfo.setUpperTemperature(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_MAX_TEMP_KEY));
				dayDailyInfo.setLowerTemperature(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_MIN_TEMP_KEY));
				dayDailyInfo.setUpperRelativeHumidity(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_MAX_RH_KEY));
				dayDailyInfo.setLowerRelativeHumidity(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_MIN_RH_KEY));
				dayDailyInfo.setPsr(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_PSR_KEY));
				dayDailyInfo.setPsrId(dayDailyInfoJsonObject.getString(JSON_DAYS_FORECAST_PSR_ID_KEY));
				dayDailyInfo.setForecastIconId(dayDailyInfoJsonObject.getInt(JSON_DAYS_FORECAST_WEATHER_ICON_KEY));
				dayWeatherInfoList.add(dayDailyInfo);
			}
		} catch (Exception e) {

		}
		return dayWeatherInfoList;
	}

	/**
	 * Returns null only when the text is not valid JSON; otherwise returns a forecast that may be
	 * partly filled.
	 */
	public static NDaysForecast parseMultiDaysForecastJSON(Context context, String JSONInString) {
		final NDaysForecast multiDaysLocalForecast = new NDaysForecast();

		JSONObject jsonobj;
		try {
			jsonobj = new JSONObject(JSONInString);
		} catch (Exception e) {
			return null;
		}

		// Bulletin time, e.g. "202012161630", is 16:30 on 16 Dec, Hong Kong time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
		dateFormat.setTimeZone(TimeHelper.HK_TIMEZONE);
		try {
			multiDaysLocalForecast.setUpdateDateTime(dateFormat.parse(jsonobj.getString(JSON_BULLETIN_DATETIME_KEY)));
			multiDaysLocalForecast.setGeneralSituation(jsonobj.getString(JSON_GENERAL_SITUATION_KEY));
			final JSONArray daysForecastJSONArray = jsonobj.getJSONArray(JSON_DAYS_FORECAST_DETAIL_KEY);
			multiDaysLocalForecast.setDaysForecastList(parseDaysForecastList(context, daysForecastJSONArray));
		} catch (ParseException | JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		return multiDaysLocalForecast;
	}
}
