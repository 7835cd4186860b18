/*
 * Refreshes the data behind the home-screen widgets. doInBackground downloads current weather for
 * a location, then forecasts, warnings, UV, lunar, tide and other feeds, and the radar thumbnails.
 * It stores which readings to show and saves the updated WidgetData as JSON in preferences.
 * accessDummyLink fetches a text file named after the widget and its trigger.
 * downloadRadarThumbnails fetches images for the radar types that placed widgets show. Each method
 * logs and swallows its exceptions instead of passing them on.
 */
package hko._widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.DownloadHelper;
import common.MyLog;
import common.StorageHelper;
import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.callevo.widget.model.WidgetsConfig;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;
import hko.widget.RadarImageryWidget;
import hko.widget.vo.WidgetData;

import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

import unnamed.RadarCacheKeys;

public final class WidgetDataDLHelper {
	public final WidgetContextWrapper wrapper;
	public final DownloadHelper downloadHelper;
	
	@Deprecated
	public WidgetDataDLHelper(@NonNull Context context, @NonNull PreferenceControl prefControl) {
		// Builds its own DownloadHelper from the same context and preference control.
		this(context, prefControl, new DownloadHelper(context, prefControl));
	}
	
	public WidgetDataDLHelper(Context context, PreferenceControl prefControl, DownloadHelper downloadHelper) {
		// The nulls let the wrapper create its own resource reader and AppWidgetManager; the given
		// preference control is kept unless it is null.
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
			// Nothing is fetched for a null or empty name; a trigger of -1 is sent as manual.
			if (StringUtils.isNotEmpty(simpleName)) {
				if ("-1".equals(claz)) {
					claz = "manual";
				}
				
				// Example: simpleName hko._widget.WeatherWidget with trigger -1 gives the file
				// weatherWidget_manual.txt; a name without that prefix is used unchanged.
				String dummyLink = "https://pda.weather.gov.hk/locspc/android_data/"
						+ simpleName.replace("hko._widget.W", "w")
						+ "_" + claz + ".txt";
				
				downloadHelper.getDownloadData().downloadText(dummyLink);
				
			}
			
		} catch (Exception ex) {
			MyLog.e("MY_OB_ERROR", "", ex);
		}
		
	}
	
	public void doInBackground(MyLocation myLocation) {
		try {
			PreferenceControl prefControl = wrapper.getPrefControl();
			
			// The steps run in order and any exception skips the rest, so the saved widget data is
			// replaced only when every step before the save succeeds.
			try {
				downloadHelper.downloadHKOTime();
				JSONLocspcCurrentWeather jsonContent = downloadHelper.downloadAWSWeather(
						myLocation.getGoogleLatLng()
						, true
						, myLocation.getLocationName(prefControl)
				);

				MyLog.d("widget", "widget download:" + jsonContent);
				
				// aws has to come first, because the UV download and the ARWF station id both
				// depend on it.
				LocspcCurrentWeather aws = new LocspcCurrentWeather(jsonContent);

				LocalWeatherForecast localWeatherForecast = new LocalWeatherForecast(downloadHelper.downloadLocalWeatherForecast());

				downloadHelper.downloadMultipleDaysForecastJSON();

				//get warning
				downloadHelper.downloadWarning();

				//get uv
				LocspcCurrentWeather uv = downloadHelper.downloadUV(aws);
				downloadHelper.downloadLunarDate();
				downloadHelper.downloadSWT();
				downloadHelper.downloadAstroAndTide();
				
				downloadHelper.downloadTidesInfo(3, true);
				downloadRadarThumbnails();

				// Each display flag comes from the matching part of the same current-weather
				// response.
				prefControl.setWidgetIsDisplayTemp(jsonContent.getRegionalWeather().getTemperatureObject().getIsDisplay());
				prefControl.setWidgetIsDisplayRH(jsonContent.getRegionalWeather().getRHObject().getIsDisplay());
				prefControl.setWidgetIsDisplayWind(jsonContent.getRegionalWeather().getWindObject().getIsDisplay());
				prefControl.setWidgetIsDisplayRainfall(jsonContent.getRainfallObject().getIsDisplay());
				prefControl.setWidgetIsDisplayWxphoto(jsonContent.getWeatherPhotoObject().getIsDisplay());
				
				WidgetData widgetData = wrapper.getWidgetData();
				// The readings, today's chance of rain and the icons, from the data just downloaded.
				ARWFData arwfData = ARWFData.getInstance(downloadHelper.getDownloadData().downloadText(
						String.format(wrapper.getContext().getString(R.string.arwf_data_link), aws.getOcfDefaultStationId())), true);
				// update fills the shared WidgetData from the readings, location and forecasts;
				// the setters after it then set the location name, GPS flag and observation time.
				widgetData.update(prefControl, aws, new MyHKLocation(myLocation.getLatLng(), myLocation.getLocationNameEN(),
						myLocation.getLocationNameTC(), myLocation.getLocationNameSC(), myLocation.isFromRequest()), arwfData, localWeatherForecast);
				widgetData.setLocationName(myLocation.getLocationName(prefControl));
				// True only for a location that came from a request and is not outside HK.
				widgetData.setIsFromGPS(!myLocation.isOutsideHK() && myLocation.isFromRequest());
				widgetData.setUpdateTime(jsonContent.getRegionalWeather().getObsTime());
				// Stored as JSON in preferences, replacing the previous widget data.
				prefControl.setWidgetData(widgetData.toJson());//save widget data
				MyLog.d("AAAAA", " AbstractWidgetProvider.widgetInfo :  " + uv.toString());
			} catch (Exception e) {
				MyLog.e("MY_OB_ERROR", "", e);
			}

		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
	}
	
	/**
	 * Downloads, for each radar type that a placed radar widget shows, the widget's radar
	 * thumbnail and the main app's one, each into its own cache folder. Nothing is downloaded
	 * when no radar widget is placed.
	 */
	public void downloadRadarThumbnails() {
		try {
			Context ctx = wrapper.getContext();
			PreferenceControl prefControl = wrapper.getPrefControl();
			// Ids of every placed RadarImageryWidget; each id's saved config gives its radar type.
			int[] ids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, RadarImageryWidget.class));
			// The set removes duplicates, so several widgets of one radar type cause only one
			// pair of downloads.
			HashSet<String> widgetTypes = new HashSet<>();
			// The config JSON is read from the widgets_config preference, which defaults to an
			// empty string when unset.
			WidgetsConfig config = WidgetsConfig.create(prefControl.mainPreferences.getString("widgets_config", ""));
			for (int id : ids) {
				widgetTypes.add(RadarWidgetConfig.create(prefControl, config, id).radarType);
			}
			for (String radarType : widgetTypes) {
				// A switch on a null String throws NullPointerException, so null is switched as an
				// empty string and falls to the default links.
				int widgetLinkRes;
				int mainAppLinkRes;
				// Any type other than the first three names gets the 256_3km links.
				switch (radarType == null ? "" : radarType) {
					case "radar_064_2km":
						widgetLinkRes = R.string.mainApp_radar_widget_064_2km_thumbnail_link;
						mainAppLinkRes = R.string.mainApp_radar_064_2km_thumbnail_link;
						break;
					case "radar_064_3km":
						widgetLinkRes = R.string.mainApp_radar_widget_064_3km_thumbnail_link;
						mainAppLinkRes = R.string.mainApp_radar_064_3km_thumbnail_link;
						break;
					case "radar_128_3km":
						widgetLinkRes = R.string.mainApp_radar_widget_128_3km_thumbnail_link;
						mainAppLinkRes = R.string.mainApp_radar_128_3km_thumbnail_link;
						break;
					default:
						widgetLinkRes = R.string.mainApp_radar_widget_256_3km_thumbnail_link;
						mainAppLinkRes = R.string.mainApp_radar_256_3km_thumbnail_link;
						break;
				}
				// The widget thumbnail and the main app thumbnail go to separate folders keyed by
				// RadarCacheKeys, each saved as thumbnail.png; an exception on any download skips
				// all remaining types.
				downloadHelper.getDownloadData().downloadImg(ctx.getString(widgetLinkRes),
						StorageHelper.getInternalFile(ctx, "radar/" + RadarCacheKeys.widgetKey(radarType), "thumbnail.png"));
				downloadHelper.getDownloadData().downloadImg(ctx.getString(mainAppLinkRes),
						StorageHelper.getInternalFile(ctx, "radar/" + RadarCacheKeys.defaultKey(radarType), "thumbnail.png"));
			}
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
	}
}
