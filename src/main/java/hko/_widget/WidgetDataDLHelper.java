package hko._widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.DownloadHelper;
import common.MyLog;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.vo.LocspcCurrentWeather;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.widget.vo.WidgetData;

import org.apache.commons.lang3.StringUtils;

/**
 * Downloads all data the widgets show and stores the result in preferences.
 */
public final class WidgetDataDLHelper {
	public final WidgetContextWrapper wrapper;
	public final DownloadHelper downloadHelper;
	
	@Deprecated
	public WidgetDataDLHelper(@NonNull Context context, @NonNull PreferenceControl prefControl) {
		this(context, prefControl, new DownloadHelper(context, prefControl));
	}
	
	public WidgetDataDLHelper(Context context, PreferenceControl prefControl, DownloadHelper downloadHelper) {
		wrapper = new WidgetContextWrapper(context, prefControl,
				null,
				null);
		this.downloadHelper = downloadHelper;
	}
	
	/**
	 * Downloads a placeholder text file whose name is built from the widget class and the trigger
	 */
	public void accessDummyLink(@Nullable String simpleName, @NonNull String claz) {
		try {
			if (StringUtils.isNotEmpty(simpleName)) {
				// Example: claz "-1" with simple name "hko._widget.WidgetX" requests
				// "widgetX_manual.txt".
				if ("-1".equals(claz)) {
					claz = "manual";
				}
				
				String dummyLink = "https://pda.weather.gov.hk/locspc/android_data/"
						+ simpleName.replace("hko._widget.W", "w")
						+ "_" + claz + ".txt";
				
				downloadHelper.getDownloadData().downloadText(dummyLink);
				
			}
			
		} catch (Exception ex) {
			MyLog.e("MY_OB_ERROR", "", ex);
		}
		
	}
	
	/**
	 * Any failed step aborts the rest, leaving earlier downloads in place and widget data unsaved;
	 * exceptions never propagate.
	 */
	public void doInBackground(MyLocation myLocation) {
		try {
			PreferenceControl prefControl = wrapper.getPrefControl();
			
			try {
				// Runs first so later downloads use the current server time.
				downloadHelper.downloadHKOTime();
				JSONLocspcCurrentWeather jsonContent = downloadHelper.downloadAWSWeather(
						myLocation.getGoogleLatLng()
						, true
						, myLocation.getLocationName(prefControl)
				);

				MyLog.d("widget", "widget download:" + jsonContent);
				
				LocspcCurrentWeather aws = new LocspcCurrentWeather(jsonContent);

				downloadHelper.downloadLocalWeatherForecast();

				downloadHelper.downloadMultipleDaysForecastJSON();

				//get warning
				downloadHelper.downloadWarning();

				//get uv
				LocspcCurrentWeather uv = downloadHelper.downloadUV(aws);
				downloadHelper.downloadLunarDate();
				downloadHelper.downloadSWT();
				downloadHelper.downloadAstroAndTide();
				
				downloadHelper.downloadTidesInfo(3, true);

				// Display flags come from the same response, and each one is stored before the
				// widget data is saved.
				prefControl.setWidgetIsDisplayTemp(jsonContent.getRegionalWeather().getTemperatureObject().getIsDisplay());
				prefControl.setWidgetIsDisplayRH(jsonContent.getRegionalWeather().getRHObject().getIsDisplay());
				prefControl.setWidgetIsDisplayWind(jsonContent.getRegionalWeather().getWindObject().getIsDisplay());
				prefControl.setWidgetIsDisplayRainfall(jsonContent.getRainfallObject().getIsDisplay());
				prefControl.setWidgetIsDisplayWxphoto(jsonContent.getWeatherPhotoObject().getIsDisplay());
				
				WidgetData widgetData = wrapper.getWidgetData();
				widgetData.setLocationName(myLocation.getLocationName(prefControl));
				// Marked as GPS only when the location is inside Hong Kong and came from a
				// location request.
				widgetData.setIsFromGPS(!myLocation.isOutsideHK() && myLocation.isFromRequest());
				widgetData.setUpdateTime(jsonContent.getRegionalWeather().getObsTime());
				// Saved last so stored data always reflects a run where every download succeeded.
				prefControl.setWidgetData(widgetData.toJson());//save widget data
				MyLog.d("AAAAA", " AbstractWidgetProvider.widgetInfo :  " + uv.toString());
			} catch (Exception e) {
				MyLog.e("MY_OB_ERROR", "", e);
			}

		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
	}
}
