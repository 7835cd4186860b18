/*
 * Lets the user take a photo, crop it and lay one of several weather overlay pages over it for
 * sharing. onCreate prepares storage, buttons, the stored multi-day forecast, the location and
 * back handling, then starts a weather load. onResume turns the loaded JSON into a
 * PhotoSharingWeatherInfo with createCurrentWeather and calls setupCropArea, which sizes the photo
 * area with calculatePhotoHeight and has buildOverlayPages inflate the pager pages and fill each
 * one through a bind method. The camera result reaches onActivityResult, which shows a crop frame.
 * cropPhoto then cuts the chosen region, scales it to photoWidth × photoHeight and stores it in
 * photoBitmap for prepareImage to save. Text sizes on every page come from fitTextSize as
 * fractions of the overlay height, while photoSource, currentPage and the photo size fields carry
 * state between these steps.
 */
package hko.photosharing;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.StorageHelper;
import common.WxIconUtils;
import common.AccessibilityUtils;
import common.CommonLogic;
import common.ImageHelper;
import common.LocalResourceReader;
import common.TimeHelper;
import common.WarningUtils;
import common.location.MyLocationManager;
import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.R;
import hko.component.EllipsizingTextView;
import hko.component.FitHeightImageView;
import hko.CalleVo_v1_0.readSaveData;
import hko.UIComponent.FitWidthImageView;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.vo.DayWeatherInfo;
import hko.vo.NDaysForecast;
import hko.vo.PhotoSharingWeatherInfo;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ButtonClickListener;
import unnamed.DelegatingActivityBase;
import unnamed.FileHandle;
import unnamed.ConfirmClickListener;
import unnamed.LocalizedDateFormatter;
import unnamed.OverlayPagerAdapter;
import unnamed.PhotoSaveTask;
import unnamed.PinchZoomTouchListener;
import unnamed.StringUtils;
import unnamed.PhotoWeatherLoadTask;

/**
 * Holds the whole photo-sharing flow in this one activity. The public fields below are its shared
 * state, and the activity itself is handed to the listener and task objects built in onCreate,
 * prepareImage and refresh.
 */
public final class PhotoSharingActivity extends DelegatingActivityBase {
	/**
	 * Page shown first. currentPage starts here, and buildOverlayPages reopens whichever page
	 * currentPage holds.
	 */
	public static final int INITIAL_INDEX = 0;

	public MyLocationManager locationProvider;
	public MyLocation location;
	/**
	 * Current weather for the chosen location. createCurrentWeather returns null while this is
	 * null, so onResume leaves currentWeather unset until it arrives.
	 */
	public JSONLocspcCurrentWeather localWeatherJson;
	/**
	 * Raw list of DayWeatherInfo read from the stored multi-day forecast. It is null when parsing
	 * failed, and the day binders then catch the errors and leave their blocks as laid out.
	 */
	public List dailyForecasts;

	/**
	 * Same object as localResReader, aliased in onCreate; used for keys that end in the "lang"
	 * setting.
	 */
	public LocalResourceReader localizedStrings;
	public LocalizedDateFormatter dateFormatter;
	public String photoPath;
	public FileHandle weatherPhotoDir;
	public FileHandle sharePhotoFile;
	/**
	 * Crop frame touch handler, set in onActivityResult. cropPhoto reads its view field as the
	 * frame whose size and margins mark the cut.
	 */
	public PinchZoomTouchListener cropHelper;
	public View horizontalCropArea;
	public View verticalCropArea;
	/**
	 * Photo shown under the overlay and saved by prepareImage. cropPhoto replaces it with the
	 * cropped, rotated result.
	 */
	public Bitmap photoBitmap;
	/**
	 * 1 once a camera photo has been loaded, 0 otherwise. A value of 1 hides the credit line on
	 * every page and makes back ask before discarding the photo.
	 */
	public int photoSource;
	public ViewPager viewPager;
	/**
	 * EXIF orientation of the camera photo. setupCropArea resets it to 1, which ExifInterface
	 * defines as normal.
	 */
	public int photoOrientation;
	/**
	 * Display width in pixels, read once in onCreate; the crop frame sizes are derived from it.
	 */
	public int screenWidth;
	/**
	 * photoWidth and photoHeight are overwritten by every calculatePhotoHeight call and give
	 * cropPhoto the pixel size of its result.
	 */
	public int photoWidth;
	public int photoHeight;
	/**
	 * Back handler. It starts disabled and is enabled only after a camera photo loads, so until
	 * then back keeps its default behaviour.
	 */
	public OnBackPressedCallback loadingController;
	/**
	 * Page index kept across pager rebuilds; saved in onPause and refresh, restored in
	 * buildOverlayPages.
	 */
	public int currentPage;
	/**
	 * Created on the first buildOverlayPages call. Later calls swap its page list instead of
	 * making a new adapter.
	 */
	public OverlayPagerAdapter pagerAdapter;
	public readSaveData appSettings;
	public PhotoSharingWeatherInfo currentWeather;
	/**
	 * onResume rebuilds the crop area and pages only while this is false.
	 */
	public boolean dataLoaded = false;

	public PhotoSharingActivity() {
		super(4);
	}

	/**
	 * Splits the overlay between an upper and a lower block by layout weight, using zero-sized
	 * params so only the weight sets each share. No warnings gives upper 0.4 and lower 0.55 with a
	 * 0.05 spacer. One warning gives 0.35 and 0.4 with a 0.25 spacer. Two or more give 0.5 and 0.4
	 * with a 0.05 spacer.
	 */
	public static void setBlockWeights(View weatherPhotoLayout, int noOfWeatherWarnings) {
		// Locale.ENGLISH's language is always "en", so this extra weight is 0 and the ratios below
		// are used as set.
		float additionalLowerWeight = "en".equals(Locale.ENGLISH.getLanguage()) ? 0f : 0.12f;
		float upperTextRatio = 0.05f;
		float upperBlockRatio;
		float lowerBlockRatio = 0.4f;
		if (noOfWeatherWarnings <= 0) {
			upperBlockRatio = 0.4f;
			lowerBlockRatio = 0.55f;
		} else if (noOfWeatherWarnings >= 2) {
			upperBlockRatio = 0.5f;
		} else {
			upperTextRatio = 0.25f;
			upperBlockRatio = 0.35f;
		}
		upperTextRatio += additionalLowerWeight;
		lowerBlockRatio -= additionalLowerWeight;
		TextView text = weatherPhotoLayout.findViewById(R.id.upper_dummy_text);
		text.setLayoutParams(new LinearLayout.LayoutParams(0, 0, upperTextRatio));
		weatherPhotoLayout.findViewById(R.id.upper_outter_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, upperBlockRatio));
		weatherPhotoLayout.findViewById(R.id.lower_block).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, lowerBlockRatio));
	}

	/**
	 * Finds the text size for a target glyph height in pixels by trying 10dp, 11dp and so on. At
	 * each size it measures the bounds of "dy", which has both an ascender and a descender, and
	 * returns the first size in pixels whose height reaches the target. A target at or below the
	 * height at 10dp returns 10dp. The loop has no upper cap, so a very large target takes many
	 * steps.
	 */
	public static float fitTextSize(final PhotoSharingActivity activity, final float targetHeight) {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		final Rect bounds = new Rect();

		for (float textSize = 10.0f; ; ++textSize) {
			// setTextSize on a Paint takes pixels, so each dp step is converted before measuring.
			// The result is converted the same way to match the binders'
			// setTextSize(COMPLEX_UNIT_PX) calls.
			paint.setTextSize(CommonLogic.dipToPixels(activity, textSize));
			paint.getTextBounds("dy", 0, 2, bounds);
			if (bounds.height() >= targetHeight) {
				return CommonLogic.dipToPixels(activity, textSize);
			}
		}
	}

	/**
	 * The screenWidth parameter is the value used to scale text, and callers pass the overlay
	 * height. Every text size is therefore fitted to a fixed fraction of that height through
	 * fitTextSize.
	 */
	public final void bindSevenDayView(View weatherPhotoLayout, List daysForecastList, float screenWidth) {
		// With an overlay height of 800 px, the region label targets glyphs 64 px high and the
		// date and credit 35.6 px.
		float regionTextSize = fitTextSize(this, 0.08f * screenWidth);
		float dateTextSize = fitTextSize(this, 0.0445f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);
		int daysForecastBlocks[] = new int[]{
				R.id.day_1_layout,
				R.id.day_2_layout,
				R.id.day_3_layout,
				R.id.day_4_layout,
				R.id.day_5_layout,
				R.id.day_6_layout,
				R.id.day_7_layout};
		// Each day is bound on its own. A list shorter than seven, a null list or a missing view
		// throws inside the try, and only that day's block keeps its layout defaults.
		for (int i = 0; i < 7; i++) {
			try {
				DayWeatherInfo day = (DayWeatherInfo) daysForecastList.get(i);
				View dayForecastLayout = weatherPhotoLayout.findViewById(daysForecastBlocks[i]);
				bindDayForecastItem(dateFormatter, dayForecastLayout, day, dateTextSize);
			} catch (Exception e) {
			}
		}

		// The pattern is pinned to Locale.ENGLISH so English month abbreviations appear; the other
		// pattern uses literal 年, 月 and 日 around numeric fields.
		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy" : "yyyy年 MM月 dd日";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.this_date);
		Date date = new Date(System.currentTimeMillis());
		String dateString = new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(date);
		dateTextView.setText(StringUtils.trimToEmpty(dateString));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);

		TextView regionTextView = weatherPhotoLayout.findViewById(R.id.region);
		// Resource keys are built from the "lang" value in appSettings, while the date pattern
		// above follows preferenceControl.getLanguage.
		String region = localizedStrings.getResStrIgnoreLang("hong_kong_" + appSettings.readData("lang"));
		regionTextView.setText(StringUtils.trimToEmpty(region));
		regionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, regionTextSize);

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String appName = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(appName));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
	}

	/**
	 * Fills the second current-conditions layout from one PhotoSharingWeatherInfo. As in the other
	 * binders, the screenWidth parameter carries the overlay height, so the temperature targets
	 * 10.5% of it.
	 */
	public final void bindCurrentWeatherView(View weatherPhotoLayout, PhotoSharingWeatherInfo weather, float screenWidth) {
		float tempTextSize = fitTextSize(this, 0.105f * screenWidth);
		float dateTextSize = fitTextSize(this, 0.051f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		ImageView weatherCartoon = weatherPhotoLayout.findViewById(R.id.overlay_weather_cartoon);
		weatherCartoon.setImageDrawable(weather.currentWeatherCartoon);
		weatherCartoon.setContentDescription(WxIconUtils.getWXIconDesc(localResReader, weather.weatherIconId));

		String tempText = weather.temperatureRoundToOdd + "°C";
		TextView tempWord = weatherPhotoLayout.findViewById(R.id.temperature);
		tempWord.setText(tempText.trim());
		tempWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);
		// Raised above its siblings so the temperature draws over them where they overlap.
		tempWord.bringToFront();

		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy" : "yyyy年 MM月 dd日";
		TextView date = weatherPhotoLayout.findViewById(R.id.date);
		// No locale is given here, so month names follow the device default locale.
		String datetime = new SimpleDateFormat(dateFormat).format(new Date(System.currentTimeMillis()));
		date.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		date.setText(StringUtils.trimToEmpty(datetime));

		TextView time = weatherPhotoLayout.findViewById(R.id.time);
		String timeText = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
		time.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		time.setText(StringUtils.trimToEmpty(timeText));

		TextView location = weatherPhotoLayout.findViewById(R.id.location);
		String locationName = weather.selectedLocationName;
		// The location name shares the large temperature size.
		location.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);
		location.setText(StringUtils.trimToEmpty(locationName));

		TextView rhTextView = weatherPhotoLayout.findViewById(R.id.relative_humidity);
		rhTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		rhTextView.setText(StringUtils.trimToEmpty(weather.relativeHumidity) + " %");

		TextView rainfallTextView = weatherPhotoLayout.findViewById(R.id.rain_fall);
		rainfallTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		String rainfall = StringUtils.padEnd(StringUtils.trimToEmpty(weather.rainFall), " ");
		String rainfallUnit = localizedStrings.getResStrIgnoreLang("rainfall_unit_" + appSettings.readData("lang"));
		rainfallTextView.setText(rainfall + rainfallUnit);

		TextView uvTextView = weatherPhotoLayout.findViewById(R.id.uv);
		uvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
		String uvLabel = "";
		// UV stays blank unless createCurrentWeather set it, which happens only for observation
		// hours 06 to 17.
		if (!StringUtils.isEmpty(weather.uv)) {
			uvLabel = localizedStrings.getResStrIgnoreLang("uv_string_" + appSettings.readData("lang"));
			uvLabel += " : " + weather.uv;
		}
		uvTextView.setText(uvLabel);

		TextView windTextView = weatherPhotoLayout.findViewById(R.id.wind_info);
		String windDirectionShortForm =
				appSettings.readData("lang").equals("en") ?
						weather.windDirectionEngishShortForm : weather.windDirectionChineseShortForm;
		// A "-" or an empty value in either the direction or the speed shows a single "-".
		// Otherwise the text is the direction, the speed and the localized unit, so direction "NE"
		// and speed "15" give "NE 15  " followed by the unit string.
		if ("-".equals(windDirectionShortForm) || "-".equals(weather.windSpeed)) {
			windTextView.setText("-");
		} else if (StringUtils.isEmpty(windDirectionShortForm) || StringUtils.isEmpty(weather.windSpeed)) {
			windTextView.setText("-");
		} else {
			String windDirectionShortFormText = StringUtils.trimToEmpty(windDirectionShortForm);
			windTextView.setText(windDirectionShortFormText + " " + StringUtils.trimToEmpty(weather.windSpeed) + "  " + localizedStrings.getResStrIgnoreLang("wind_speed_unit_" + appSettings.readData("lang")));
		}
		windTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String appName = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(appName));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
	}

	/**
	 * Fills the first pager page. The date, weekday and location share one label. The credit text
	 * here comes from localResReader, whereas the other pages use localizedStrings with the "lang"
	 * suffix.
	 */
	public final void bindTemperatureView(View weatherPhotoLayout, PhotoSharingWeatherInfo weather, float screenWidth) {
		// Temperature glyphs target 15% of the overlay height, the largest size on any page apart
		// from bindTodayWeatherView.
		float tempTextSize = fitTextSize(this, 0.15f * screenWidth);
		float dateTimeLocationTextSize = fitTextSize(this, 0.053f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		ImageView weatherCartoon = weatherPhotoLayout.findViewById(R.id.overlay_weather_cartoon);
		weatherCartoon.setImageDrawable(weather.currentWeatherCartoon);
		weatherCartoon.setContentDescription(WxIconUtils.getWXIconDesc(localResReader, weather.weatherIconId));

		String tempText = StringUtils.trimToEmpty(weather.temperatureRoundToOdd) + "°C";
		TextView tempTextView = weatherPhotoLayout.findViewById(R.id.overlay_temp);
		tempTextView.setText(tempText);
		tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);
		tempTextView.bringToFront();

		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "[EEE], dd MMM" : "[EEE], MM月 dd日";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.date_time_location);
		String dateString = dateFormatter.format(new Date(System.currentTimeMillis()), dateFormat);
		String dateTimeLocationLabel = dateString;
		String locationName = weather.selectedLocationName;
		if (!StringUtils.isEmpty(locationName)) {
			// The "at_" word and the name are appended only when a location name exists; otherwise
			// the label is the date alone.
			dateTimeLocationLabel = new StringBuilder(dateTimeLocationLabel).append(" ").append(localResReader.getResString("at_")).append(" ").append(locationName).toString();
		}
		dateTextView.setText(StringUtils.trimToEmpty(dateTimeLocationLabel));
		// This label uses the small credit size, while the time and the max/min rows use
		// dateTimeLocationTextSize.
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String creditText = localResReader.getResString("my_observatory_copyright_");
		creditTextView.setText(StringUtils.trimToEmpty(creditText));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView timeTextView = weatherPhotoLayout.findViewById(R.id.time);
		// DateFormat.format accepts a Number, so the millisecond value is formatted directly.
		String timeText = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(System.currentTimeMillis());
		timeTextView.setText(StringUtils.trimToEmpty(timeText));
		timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);

		TextView maxStrTextView = weatherPhotoLayout.findViewById(R.id.max_string);
		String maxStrText = localResReader.getResString("max_");
		maxStrTextView.setText(StringUtils.trimToEmpty(maxStrText));
		maxStrTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);

		TextView minStrTextView = weatherPhotoLayout.findViewById(R.id.min_string);
		String minStrText = localResReader.getResString("min_");
		minStrTextView.setText(StringUtils.trimToEmpty(minStrText));
		minStrTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);

		TextView humidityTextView = weatherPhotoLayout.findViewById(R.id.rh_value);
		String humidityText = StringUtils.trimToEmpty(weather.relativeHumidity) + " %";
		humidityTextView.setText(humidityText);
		humidityTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);

		TextView maxTextView = weatherPhotoLayout.findViewById(R.id.max_value);
		// Max and min show the model bounds that createCurrentWeather copies into
		// boundMaxTemperature and boundMinTemperature.
		String maxText = StringUtils.trimToEmpty(weather.boundMaxTemperature) + "°C";
		maxTextView.setText(maxText);
		maxTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);

		TextView minTextView = weatherPhotoLayout.findViewById(R.id.min_value);
		String minText = StringUtils.trimToEmpty(weather.boundMinTemperature) + "°C";
		minTextView.setText(minText);
		minTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTimeLocationTextSize);
	}

	/**
	 * Fills the forecast-and-warnings page and picks one of three layouts by warning count: none,
	 * one to three on a single icon row, or four and more on two rows.
	 */
	public final void bindWeatherWarningView(View weatherPhotoLayout, PhotoSharingWeatherInfo weather, float screenWidth) {
		float regionTextSize = fitTextSize(this, 0.072f * screenWidth);
		float descriptionTextSize = fitTextSize(this, 0.05f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy HH:mm" : "yyyy年 MM月 dd日 HH:mm";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.date);
		String dateString = new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(System.currentTimeMillis());
		dateTextView.setText(StringUtils.trimToEmpty(dateString));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView weatherDescTextView = weatherPhotoLayout.findViewById(R.id.weather_description);
		((EllipsizingTextView) weatherDescTextView).setMaxLines("en".equals(preferenceControl.getLanguage()) ? 5 : 4);
		weatherDescTextView.setText(StringUtils.trimToEmpty(weather.weatherDescription));
		weatherDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String creditName = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(creditName));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView locationTextView = weatherPhotoLayout.findViewById(R.id.region);
		String locationName = localizedStrings.getResStrIgnoreLang("hong_kong_" + appSettings.readData("lang"));
		locationTextView.setText(StringUtils.trimToEmpty(locationName));
		locationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, regionTextSize);

		// set warning icon
		if (weather.warningIconList.length > 0) {
			// Slots warning_1 to warning_6 are looked up by name, so at most six icons show. Each
			// icon's drawable is "warning_" plus the warning code from the list.
			for (int i = 0; i < Math.min(weather.warningIconList.length, 6); i++) {
				ImageView weatherWarningImage = weatherPhotoLayout.findViewById(
						getResources().getIdentifier("warning_" + (i + 1), "id", getApplicationInfo().packageName));
				weatherWarningImage.setImageResource(getResources().getIdentifier("warning_" + weather.warningIconList[i], "drawable", getApplicationInfo().packageName));
				weatherWarningImage.setContentDescription(WarningUtils.warningIdToName(localResReader, weather.warningIconList[i]));
			}

			TextView textView = weatherPhotoLayout.findViewById(R.id.weather_description);
			// Replaces the text set above with the headline, a colon and a line break before the
			// description; the size set above still applies.
			textView.setText(weather.localWeatherForecastHeadline + ":\n" + weather.weatherDescription);

			// One to three icons fit the first row, so the second row gets weight 0, and the
			// region, date and first icon row share 0.3, 0.25 and 0.45.
			boolean fourSmallIcon = weather.warningIconList.length > 0 && weather.warningIconList.length < 4;
			if (fourSmallIcon) {
				setBlockWeights(weatherPhotoLayout, 1);
				weatherPhotoLayout.findViewById(R.id.region).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.3f)); //region
				weatherPhotoLayout.findViewById(R.id.date).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.25f)); //date
				weatherPhotoLayout.findViewById(R.id.line_1_icon_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.45f)); //warning 1,2,3
				weatherPhotoLayout.findViewById(R.id.line_2_icon_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0f)); //warning 4,5,6
			} else {
				// Four or more warnings keep both icon rows and the larger upper block.
				setBlockWeights(weatherPhotoLayout, 2);
			}
		} else {
			// INVISIBLE keeps the upper block's 0.4 weight as empty space. The headline, date and
			// description move to the lower block with weights 0.15, 0.15 and 0.7, which sum to 1.
			weatherPhotoLayout.findViewById(R.id.upper_block).setVisibility(View.INVISIBLE);
			setBlockWeights(weatherPhotoLayout, 0);

			TextView locationTextViewBottomBlock = weatherPhotoLayout.findViewById(R.id.region_at_lower_block);
			locationTextViewBottomBlock.setText(StringUtils.trimToEmpty(weather.localWeatherForecastHeadline));
			locationTextViewBottomBlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);
			locationTextViewBottomBlock.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.15f));

			TextView dateTextViewBottomBlock = weatherPhotoLayout.findViewById(R.id.date_at_lower_block);
			String dateStringBottomBlock = new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(System.currentTimeMillis());
			dateTextViewBottomBlock.setText(StringUtils.trimToEmpty(dateStringBottomBlock));
			dateTextViewBottomBlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
			dateTextViewBottomBlock.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.15f));

			((EllipsizingTextView) weatherPhotoLayout.findViewById(R.id.weather_description)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.7f));
		}
	}

	/**
	 * Fills one special-tip page. currentIndex selects the tip, and buildOverlayPages passes only
	 * indices whose text is not empty. Warning icons and weights follow the same counts as
	 * bindWeatherWarningView.
	 */
	public final void bindSpecialTipView(View weatherPhotoLayout, PhotoSharingWeatherInfo weather, float screenWidth, int currentIndex) {
		float regionTextSize = fitTextSize(this, 0.072f * screenWidth);
		float descriptionTextSize = fitTextSize(this, 0.05f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy HH:mm" : "yyyy年 MM月 dd日 HH:mm";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.date);
		// No locale is given, so month names follow the device default locale.
		String dateString = new SimpleDateFormat(dateFormat).format(System.currentTimeMillis());
		dateTextView.setText(StringUtils.trimToEmpty(dateString));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView specialWeatherTipTextView = weatherPhotoLayout.findViewById(R.id.special_weather_tips);
		((EllipsizingTextView) specialWeatherTipTextView).setMaxLines("en".equals(Locale.ENGLISH.getLanguage()) ? 6 : 4);
		specialWeatherTipTextView.setText(StringUtils.trimToEmpty(weather.specialWeatherTips[currentIndex]));
		specialWeatherTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize);

		// This view is the region label, filled from the "hong_kong_" key.
		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.region);
		String creditName = localizedStrings.getResStrIgnoreLang("hong_kong_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(creditName));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, regionTextSize);

		TextView appNameTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String appNameText = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		appNameTextView.setText(StringUtils.trimToEmpty(appNameText));
		appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		// set warning icon
		String[] warnings = weather.warningIconList;
		int noOfWarnings = warnings.length;
		if (warnings.length > 0) {
			// Same six-slot cap and name lookup as bindWeatherWarningView.
			for (int i = 0; i < Math.min(warnings.length, 6); i++) {
				((ImageView) weatherPhotoLayout.findViewById(
						getResources().getIdentifier("warning_" + (i + 1), "id", getApplicationInfo().packageName)))
						.setImageResource(getResources().getIdentifier("warning_" + warnings[i], "drawable", getApplicationInfo().packageName));
			}

			boolean fourSmallIcon = weather.warningIconList.length > 0 && weather.warningIconList.length < 4;
			if (fourSmallIcon) {
				setBlockWeights(weatherPhotoLayout, 1);
				weatherPhotoLayout.findViewById(R.id.region).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.3f)); //region
				weatherPhotoLayout.findViewById(R.id.date).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.25f)); //date
				weatherPhotoLayout.findViewById(R.id.line_1_icon_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.45f)); //warning 1,2,3
				weatherPhotoLayout.findViewById(R.id.line_2_icon_layout).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0f)); //warning 4,5,6
			} else {
				setBlockWeights(weatherPhotoLayout, 2);
			}
		} else {
			// Without warnings the lower block holds the region (0.25), the date (0.15) and the
			// tip text (0.6), which again sum to 1.
			weatherPhotoLayout.findViewById(R.id.upper_block).setVisibility(View.INVISIBLE);
			setBlockWeights(weatherPhotoLayout, 0);
			TextView locationTextViewBottomBlock = weatherPhotoLayout.findViewById(R.id.region_at_lower_block);
			String locationName = localizedStrings.getResStrIgnoreLang("hong_kong_" + appSettings.readData("lang"));
			locationTextViewBottomBlock.setText(StringUtils.trimToEmpty(locationName));
			locationTextViewBottomBlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, regionTextSize);
			locationTextViewBottomBlock.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.25f));

			TextView dateTextViewBottomBlock = weatherPhotoLayout.findViewById(R.id.date_at_lower_block);
			String dateStringBottomBlock = new SimpleDateFormat(dateFormat, Locale.ENGLISH).format((System.currentTimeMillis()));
			dateTextViewBottomBlock.setText(StringUtils.trimToEmpty(dateStringBottomBlock));
			dateTextViewBottomBlock.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
			dateTextViewBottomBlock.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.15f));

			((EllipsizingTextView) weatherPhotoLayout.findViewById(R.id.special_weather_tips)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f));
		}
	}

	/**
	 * Fills the sunrise/sunset page. Weekday, time and date use the 6% size, and the sun labels
	 * and times use the smaller credit size.
	 */
	public final void bindSunriseSunsetView(View weatherPhotoLayout, PhotoSharingWeatherInfo weather, float screenWidth) {
		float tempTextSize = fitTextSize(this, 0.082f * screenWidth);
		float timeTextViewSize = fitTextSize(this, 0.06f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		TextView weekdayTextView = weatherPhotoLayout.findViewById(R.id.weekday);
		String dateString = dateFormatter.format(new Date(System.currentTimeMillis()), "[EEE]");
		weekdayTextView.setText(StringUtils.trimToEmpty(dateString));
		weekdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextViewSize);

		TextView timeTextView = weatherPhotoLayout.findViewById(R.id.time);
		String timeText = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
		timeTextView.setText(StringUtils.trimToEmpty(timeText));
		timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextViewSize);

		TextView setTextView = weatherPhotoLayout.findViewById(R.id.set_str);
		String setLabel = localizedStrings.getResStrIgnoreLang("sunset_" + appSettings.readData("lang"));
		setTextView.setText(StringUtils.trimToEmpty(StringUtils.trimToEmpty(setLabel)));
		setTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		TextView riseTextView = weatherPhotoLayout.findViewById(R.id.rise_str);
		String riseLabel = localizedStrings.getResStrIgnoreLang("sunrise_" + appSettings.readData("lang"));
		riseTextView.setText(StringUtils.trimToEmpty(StringUtils.trimToEmpty(riseLabel)));
		riseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy" : "yyyy年 MM月 dd日";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.date);
		String datetime = new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
		dateTextView.setText(StringUtils.trimToEmpty(datetime));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextViewSize);

		// Without a location name, the location view keeps whatever the layout defines.
		if (!StringUtils.isEmpty(weather.selectedLocationName)) {
			TextView locationTextView = weatherPhotoLayout.findViewById(R.id.location);
			String locationName = weather.selectedLocationName;
			locationTextView.setText(StringUtils.trimToEmpty(locationName));
			locationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextViewSize);
		}

		TextView tempTextView = weatherPhotoLayout.findViewById(R.id.temperature);
		tempTextView.setText((weather.temperatureRoundToOdd + "°C").trim());
		tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);

		// Sunrise and sunset arrive as "HHmm" and are shown as "HH:mm", so "0615" becomes "06:15".
		// If the sunrise value fails to parse or is missing (only the astronomy screen stores the
		// sun times), the sunset is skipped too, and both views keep their layout defaults.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmm");
			SimpleDateFormat tsc = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
			TextView riseTimeTextView = weatherPhotoLayout.findViewById(R.id.rise_time);
			riseTimeTextView.setText(StringUtils.trimToEmpty(tsc.format(simpleDateFormat.parse(weather.sunriseTime))));
			riseTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
			TextView setTimeTextView = weatherPhotoLayout.findViewById(R.id.set_time);
			setTimeTextView.setText(StringUtils.trimToEmpty(tsc.format(simpleDateFormat.parse(weather.sunsetTime))));
			setTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
		} catch (ParseException | NullPointerException e) {

		}

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String appName = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(appName));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

	}

	/**
	 * Fills a vertical today layout. buildOverlayPages calls it for two layouts, and the cartoon
	 * null check lets a layout without weather_cartoon use the same binder. The temperature
	 * targets 20% of the overlay height, the largest on any page.
	 */
	public final void bindTodayWeatherView(View overlayLayout, PhotoSharingWeatherInfo weather, float screenWidth) {
		float tempTextSize = fitTextSize(this, 0.2f * screenWidth);
		float dateTextViewSize = fitTextSize(this, 0.075f * screenWidth);

		float textViewSize = fitTextSize(this, 0.06f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		ImageView weatherCartoon = overlayLayout.findViewById(R.id.weather_cartoon);
		if (weatherCartoon != null) {
			weatherCartoon.setImageDrawable(weather.currentWeatherCartoon);
			weatherCartoon.setContentDescription(WxIconUtils.getWXIconDesc(localResReader, weather.weatherIconId));
		}

		TextView weekdayTextView = overlayLayout.findViewById(R.id.weekday);
		weekdayTextView.setText(StringUtils.trimToEmpty(dateFormatter.format(new Date(System.currentTimeMillis()), "[EEE]")));
		weekdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextViewSize);

		// The pattern "M月d日" has no leading zeros, so single-digit months and days show one digit.
		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "dd MMM yyyy" : "M月d日";
		TextView dateTextView = overlayLayout.findViewById(R.id.date);
		dateTextView.setText(StringUtils.trimToEmpty(new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(System.currentTimeMillis())));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextViewSize);

		TextView tempTextView = overlayLayout.findViewById(R.id.temperature);
		tempTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		tempTextView.setText(StringUtils.trimToEmpty(weather.temperatureRoundToOdd) + "°C");
		tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempTextSize);

		if (!StringUtils.isEmpty(weather.selectedLocationName)) {
			TextView locationTextView = overlayLayout.findViewById(R.id.location);
			// Here "at_" comes through localizedStrings with the lang suffix, while
			// bindTemperatureView reads "at_" from localResReader.
			String atWord = localizedStrings.getResStrIgnoreLang("at_" + appSettings.readData("lang"));
			locationTextView.setText(atWord + " " + StringUtils.trimToEmpty(weather.selectedLocationName));
			locationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
		}

		TextView maxTextView = overlayLayout.findViewById(R.id.max);
		maxTextView.setText(StringUtils.trimToEmpty(localizedStrings.getResStrIgnoreLang("max_" + appSettings.readData("lang"))));
		maxTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

		TextView maxTemperatureTextView = overlayLayout.findViewById(R.id.max_temperature);
		maxTemperatureTextView.setText(StringUtils.trimToEmpty(weather.boundMaxTemperature) + "°C");
		maxTemperatureTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

		TextView minTextView = overlayLayout.findViewById(R.id.min);
		minTextView.setText(StringUtils.trimToEmpty(localizedStrings.getResStrIgnoreLang("min_" + appSettings.readData("lang"))));
		minTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

		TextView minTemperatureTextView = overlayLayout.findViewById(R.id.min_temperature);
		minTemperatureTextView.setText(StringUtils.trimToEmpty(weather.boundMinTemperature) + "°C");
		minTemperatureTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

		TextView appNameTextView = overlayLayout.findViewById(R.id.overlay_app_name);
		String appNameText = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		appNameTextView.setText(StringUtils.trimToEmpty(appNameText));
		appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);

	}

	/**
	 * Maps the crop frame from screen pixels onto the bitmap shown in to_crop_image, cuts that
	 * region and scales it to photoWidth × photoHeight. The rate assumes the bitmap spans the
	 * view's width and applies the same factor to height. Example: a 2000 px wide bitmap in a 1000
	 * px wide view gives rate 2, so a 1000×750 frame at margins (0, 40) becomes w 2000, h 1500, x
	 * 0 and y 79.
	 */
	public void cropPhoto(View v) {
		ImageView photoImage = findViewById(R.id.to_crop_image);
		BitmapDrawable photoBitmapDrawable = (BitmapDrawable) photoImage.getDrawable();
		Bitmap myBitmap = photoBitmapDrawable.getBitmap();

		// The frame is whichever view onActivityResult gave the PinchZoomTouchListener. Its left
		// and top margins are read as its position inside the crop layout.
		View cropArea = cropHelper.view;

		ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) cropArea.getLayoutParams();

		myBitmap.getWidth();
		cropArea.getWidth();
		myBitmap.getWidth();
		photoImage.getWidth();
		cropArea.getWidth();

		double rate = (myBitmap.getWidth() * 1.0 / (photoImage.getWidth() * 1.0));
		int w = (int) (cropArea.getWidth() * 1.0 * rate);
		int h = (int) (cropArea.getHeight() * 1.0 * rate);
		// One pixel is taken off the start and floored at 0, so a frame at the edge gives no
		// negative offset.
		int x = Math.max((int) (margin.leftMargin * 1.0 * rate) - 1, 0);
		int y = Math.max((int) (margin.topMargin * 1.0 * rate) - 1, 0);
		Matrix matrix = new Matrix();

		// Scales the cut to the photo size last stored by calculatePhotoHeight, so photoWidth 2000
		// and w 2000 give a scale of 1. Bitmap.createBitmap throws if x + w or y + h passes the
		// source bounds.
		float scaleX = photoWidth * 1.0f / (w * 1.0f);
		float scaleY = photoHeight * 1.0f / (h * 1.0f);
		matrix.postScale(scaleX, scaleY);
		cropArea.getLeft();

		myBitmap.getWidth();
		// createBitmap draws from myBitmap, so the source may only be recycled after this call,
		// and only when a new bitmap came back (a whole, unscaled cut returns the source itself).
		// Once recycled, the bitmap still shown by to_crop_image must not be drawn again.
		Bitmap newBitmap = Bitmap.createBitmap(myBitmap, x, y, w, h, matrix, true);
		if (newBitmap != myBitmap) myBitmap.recycle();
		int myBitmapWidth = newBitmap.getWidth();
		int myBitmapHeight = newBitmap.getHeight();

		Bitmap afterApplyOrientation = null;
		try {
			// If fixRotatedImage throws, afterApplyOrientation stays null. weather_photo is then
			// cleared and photoBitmap becomes null, so prepareImage shows the unavailable message.
			afterApplyOrientation = ImageHelper.fixRotatedImage(newBitmap, photoOrientation);
			if (!newBitmap.equals(afterApplyOrientation)) {
				newBitmap.recycle();
			}
		} catch (Exception e) {

		}

		// Leaves crop mode: the crop UI goes away, and the photo, pager, indicator and control
		// panel show again.
		findViewById(R.id.crop_layout).setVisibility(View.GONE);
		findViewById(R.id.button_crop).setVisibility(View.GONE);
		ImageView imgView = findViewById(R.id.weather_photo);
		imgView.setImageBitmap(afterApplyOrientation);

		photoBitmap=afterApplyOrientation;

		View content = findViewById(R.id.weather_photo_layout);
		content.setVisibility(View.VISIBLE);
		content.invalidate();

		View ind = findViewById(R.id.view_pager_indicator);
		ind.setVisibility(View.VISIBLE);
		ind.invalidate();

		View cp = findViewById(R.id.overlay_control_panel);
		cp.setVisibility(View.VISIBLE);
		cp.invalidate();

	}

	/**
	 * Handles RESULT_OK only. Request code 1888 is the camera request from setPreviewCamera, and
	 * any other code resets photoSource and disables the back dialog. Errors while reading or
	 * decoding are swallowed and leave the screen as it was.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			Bitmap bitmap;
			try {
				String imageFilePath;
				switch (requestCode) {
					case 1888:
						// Marks the photo as taken by the user and arms the back handler, so
						// leaving asks before discarding it.
						photoSource = 1;
						loadingController.setEnabled(true);
						// EXIF orientation of the file the camera wrote; a file without the tag
						// counts as normal.
						this.photoOrientation = new ExifInterface(sharePhotoFile.file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						imageFilePath = sharePhotoFile.file.getAbsolutePath();
						// The bounds-only pass fills options with the photo size. The real decode
						// then uses inSampleSize 2, which halves width and height, so 4000×3000
						// decodes to 2000×1500.
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(imageFilePath, options);
						options.inSampleSize = 2;
						options.inJustDecodeBounds = false;
						bitmap = BitmapFactory.decodeFile(imageFilePath, options);
						// A file that cannot be decoded ends the activity.
						if (bitmap == null) {
							finish();
							return;
						}
						Bitmap afterApplyOrientation = null;
						try {
							afterApplyOrientation = ImageHelper.fixRotatedImage(bitmap, this.photoOrientation);
							// The original is recycled only when rotation produced a new bitmap.
							// If rotation throws, the result stays null and the activity ends just
							// below.
							if (!bitmap.equals(afterApplyOrientation)) {
								bitmap.recycle();
							}
						} catch (Exception e) {

						}

						if (afterApplyOrientation == null) {
							finish();
							return;
						} else {
							View layout = findViewById(R.id.crop_layout);
							layout.setVisibility(View.VISIBLE);
							ImageView imgView = findViewById(R.id.to_crop_image);
							imgView.setImageBitmap(afterApplyOrientation);
							imgView.bringToFront();
						}

						horizontalCropArea = findViewById(R.id.crop_area_horizontal);
						// A landscape photo gets the horizontal crop frame. Its height comes from
						// calculatePhotoHeight, which also resets photoWidth and photoHeight to
						// this photo's size. Its width keeps the proportions of the shown photo
						// (calculatePhotoHeight's default size while no photo is shown yet).
						if (afterApplyOrientation.getWidth() > afterApplyOrientation.getHeight()) {
							int shownHeight = calculatePhotoHeight(photoBitmap);
							int upperHeight = calculatePhotoHeight(afterApplyOrientation);
							// Example: a 1080 px display with no shown photo gives shownHeight 805
							// (from 768×573), and a 2000×1500 photo gives upperHeight 810, so the
							// frame is 810 × 1080 / 805 = 1086 px wide.
							int width = (int) (upperHeight * 1f * screenWidth / shownHeight);
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, upperHeight);
							horizontalCropArea.setLayoutParams(layoutParams);
							horizontalCropArea.setVisibility(View.VISIBLE);
							horizontalCropArea.bringToFront();
							verticalCropArea.setVisibility(View.INVISIBLE);
							// The touch listener moves the frame inside crop_layout, and cropPhoto
							// later reads the frame back through cropHelper.view.
							cropHelper = new PinchZoomTouchListener(horizontalCropArea, findViewById(R.id.crop_layout));
						} else {
							// Portrait photos use the vertical frame that setupCropArea sized to
							// the screen width and the shown photo's height. photoWidth and
							// photoHeight keep whatever the last calculatePhotoHeight call stored.
							horizontalCropArea.setVisibility(View.INVISIBLE);
							verticalCropArea.setVisibility(View.VISIBLE);
							verticalCropArea.bringToFront();
							cropHelper = new PinchZoomTouchListener(verticalCropArea, findViewById(R.id.crop_layout));
						}

						findViewById(R.id.overlay_control_panel).setVisibility(View.INVISIBLE);

						// Shows the crop button and hides the photo, pager indicator and control
						// panel until cropPhoto restores them.
						View crop = findViewById(R.id.button_crop);
						crop.setContentDescription(localResReader.getResString("base_crop_"));
						crop.setVisibility(View.VISIBLE);
						findViewById(R.id.weather_photo_layout).setVisibility(View.GONE);
						findViewById(R.id.view_pager_indicator).setVisibility(View.GONE);
						findViewById(R.id.overlay_control_panel).setVisibility(View.GONE);
						break;
					default:
						photoSource = 0;
						loadingController.setEnabled(false);
						break;
				}
			} catch (IOException e) {

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Sets up helpers, the photo folder, buttons, the stored forecast, the location and back
	 * handling, then starts the first weather load. The pages are built later, in onResume.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// localizedStrings is another name for the inherited localResReader, so both resolve the
		// same keys.
		localizedStrings = localResReader;
		dateFormatter = new LocalizedDateFormatter(this);
		locationProvider = new MyLocationManager(this, preferenceControl, localResReader);
		appSettings = new readSaveData(this);
		pageName = localResReader.getResString("weather_photo_sharing_title_");
		photoSource = 0;
		setContentView(R.layout.overlayphoto);

		// Photos go to a weatherPhoto folder in internal storage, which mkdirs creates when
		// absent. The camera always writes to the one file named below.
		this.weatherPhotoDir = new FileHandle(StorageHelper.INTERNAL.getFile(this, "weatherPhoto"));
		weatherPhotoDir.file.mkdirs();

		sharePhotoFile = weatherPhotoDir.child("calleVo_photo_sharing.jpg");

		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// Display width in pixels, used for the crop frame widths.
		screenWidth = size.x;

		ImageView shareButton = findViewById(R.id.button_share);
		shareButton.setContentDescription(localResReader.getResString("base_share_"));
		// The three buttons share one listener class and differ only by the code passed.
		shareButton.setOnClickListener(new ButtonClickListener(this, 0));

		ImageView cameraButton = findViewById(R.id.button_take_photo);
		cameraButton.setContentDescription(localResReader.getResString("base_take_photo_"));
		cameraButton.setOnClickListener(new ButtonClickListener(this, 1));

		ImageView reloadButton = findViewById(R.id.refresh_location_weather_info);
		reloadButton.setContentDescription(localResReader.getResString("base_refresh_"));
		reloadButton.setOnClickListener(new ButtonClickListener(this, 2));

		currentPage = INITIAL_INDEX;

		// A bad or missing stored forecast leaves dailyForecasts null, and onResume tries again.
		try {
			NDaysForecast forecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(this, preferenceControl.getNDaysDownloadString());
			if (forecast != null) {
				dailyForecasts = forecast.daysForecastList;
			}
		} catch (Exception e) {

		}

		// A location passed by the starting intent takes precedence; the location manager is asked
		// only when none was passed.
		try {
			String locationStr = getIntent().getStringExtra("bundle_location");
			if (StringUtils.isNotEmpty(locationStr)) {
				this.location = MyHKLocation.create(locationStr);
			}
		} catch (Exception e) {

		}

		try {
			if (this.location == null) {
				this.location = this.locationProvider.getLocation();
			}
		} catch (Exception e) {
		}

		// Starts disabled. onActivityResult enables it after a camera photo loads and disables it
		// for other results.
		this.loadingController = new OnBackPressedCallback(false) {
			@Override
			public void handleOnBackPressed() {
				// Ask before discarding a photo that is being edited
				if (photoSource == 1) {
					// Yes is handled by ConfirmClickListener with code 1; No only closes the
					// dialog and keeps the photo.
					final AlertDialog.Builder builder = new AlertDialog.Builder(PhotoSharingActivity.this);
					builder.setMessage(localResReader.getResString("discard_photo_dialog_"));
					builder.setPositiveButton(localResReader.getResString("mainApp_yes_str_"),
							new ConfirmClickListener(PhotoSharingActivity.this, 1));
					builder.setNegativeButton(localResReader.getResString("mainApp_no_str_"),
							(dialogInterface, which) -> dialogInterface.dismiss());
					final Dialog dialog = builder.create();
					addAutoDismiss(dialog);
					dialog.show();
				}
				else {
					finish();
				}
			}
		};
		getOnBackPressedDispatcher().addCallback(this, loadingController);

		// Passed true here, while refresh runs the same task with false.
		PhotoWeatherLoadTask refreshTask = new PhotoWeatherLoadTask(this, true);
		new WeakReference<>(refreshTask);
		refreshTask.execute();

	}

	/**
	 * Saves the shown page so the next buildOverlayPages reopens it.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		if (viewPager != null) {
			this.currentPage = viewPager.getCurrentItem();
		}
	}

	/**
	 * Until dataLoaded is true, each resume fills whatever is still missing and rebuilds the crop
	 * area and pages. If currentWeather is still null, buildOverlayPages fails at its first use of
	 * it, and its catch leaves the pager without new pages.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (!dataLoaded) {
			if (dailyForecasts == null) {
				NDaysForecast forecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(this, preferenceControl.getNDaysDownloadString());
				if (forecast != null) {
					dailyForecasts = forecast.daysForecastList;
				}
			}
			if (currentWeather == null) {
				currentWeather = createCurrentWeather(this, new readSaveData(this), localWeatherJson);
			}
			setupCropArea(this);
		}
	}

	/**
	 * Saves photoBitmap in the background through PhotoSaveTask, which holds the activity only
	 * through a weak reference. Without a photo, a toast says the photo is unavailable.
	 */
	public void prepareImage(View v) {
		if (photoBitmap != null) {
			PhotoSaveTask saveTask = new PhotoSaveTask();
			saveTask.activityRef = new WeakReference<>(this);
			new WeakReference<>(saveTask);
			saveTask.execute(new byte[][]{null});
		} else {
			String message = localResReader.getResString("weather_photo_unavailable_error_message_");
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Keeps the current page, then reruns the weather load; an error while starting the task is
	 * ignored.
	 */
	public void refresh(View v) {
		if (viewPager != null) {
			this.currentPage = viewPager.getCurrentItem();
		}
		try {
			new PhotoWeatherLoadTask(this, false).execute();
		} catch (Exception e) {}
	}

	/**
	 * Opens a camera app that writes its full-size photo to sharePhotoFile. The result returns to
	 * onActivityResult under request code 1888.
	 */
	public void setPreviewCamera(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		Uri photoURI = CommonLogic.getFileUri(this, sharePhotoFile.file);
		// "output" is the value of MediaStore.EXTRA_OUTPUT, which tells the camera where to write.
		intent.putExtra("output", photoURI);

		// Every activity that can handle the capture intent gets read and write access to the URI,
		// because the camera app runs in another package and must write the file.
		List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			this.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		startActivityForResult(intent, 1888);
	}

	/**
	 * Resets the orientation and raises the overlay and control panel. It makes sure a photo is
	 * shown, sizes the vertical crop frame to the screen width and the photo's scaled height, and
	 * builds the pages at that height.
	 */
	public final void setupCropArea(PhotoSharingActivity activity) {
		this.photoOrientation = 1;
		RelativeLayout layout = activity.findViewById(R.id.overlay_layout);
		layout.bringToFront();
		ViewGroup overlay = activity.findViewById(R.id.overlay_control_panel);
		overlay.bringToFront();
		ImageView imageView = activity.findViewById(R.id.weather_photo);
		// photoPath is decoded only while no photo is held, so a cropped photo survives later
		// resumes.
		if (photoBitmap == null) {
			photoBitmap = BitmapFactory.decodeFile(photoPath);
			imageView.setImageBitmap(photoBitmap);
			imageView.bringToFront();
		}
		int upperHeight = calculatePhotoHeight(photoBitmap);

		RelativeLayout.LayoutParams cropAreaParams = new RelativeLayout.LayoutParams(screenWidth, upperHeight);
		verticalCropArea = activity.findViewById(R.id.crop_area);
		cropAreaParams.bottomMargin = -250;
		verticalCropArea.setLayoutParams(cropAreaParams);
		buildOverlayPages(upperHeight);
	}

	/**
	 * Returns the height a bitmap takes when scaled to the display width at its own aspect ratio,
	 * and stores the size used in photoWidth and photoHeight for cropPhoto. Without a bitmap it
	 * uses 352×264 on small or normal screens with density up to 1.5, and 768×573 otherwise.
	 * Example: a 1080 px display and 768×573 give 1080 / 768 × 573 = 805.8, truncated to 805.
	 */
	public final int calculatePhotoHeight(Bitmap myBitmap) {
		Context appContext = getApplicationContext();
		float density = appContext.getResources().getDisplayMetrics().density;
		int width = 0;
		int height = 0;
		if (myBitmap != null) {
			width = myBitmap.getWidth();
			height = myBitmap.getHeight();
		} else if (("small".equals(CommonLogic.getScreenSizeCategory(this))
				|| "normal".equals(CommonLogic.getScreenSizeCategory(this)))
				&& density <= 1.5) {
			width = 352;
			height = 264;
		} else {
			width = 768;
			height = 573;
		}
		this.photoWidth = width;
		this.photoHeight = height;

		// Reads the display width again instead of using the screenWidth field; both come from the
		// same default display.
		WindowManager wm = getWindowManager();
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		return (int) (size.x * 1.0f / width * height);
	}

	/**
	 * Page order is the list order below: eight fixed pages, then one page per non-empty special
	 * tip, so page indices and currentPage depend on it. The first call creates the adapter, sizes
	 * the pager to upperHeight and links the tab indicator; later calls replace the adapter's
	 * views. Any exception, such as one from a null currentWeather, stops the build silently.
	 */
	public final void buildOverlayPages(int upperHeight) {
		try {
			LayoutInflater layoutInflater = LayoutInflater.from(this);

			//local weather
			View overlayCurrentWeatherLayout = layoutInflater.inflate(R.layout.overlayphoto_current_weather, null);

			//today's weather
			View todayWeatherLayout = layoutInflater.inflate(R.layout.overlay_vertical_current_weather, null);
			View todayWeatherNoCartoonLayout = layoutInflater.inflate(R.layout.overlay_vertical_current_weather_no_cartoon, null);

			//sunrise and sunset
			View overlaySunrisetSunsetLayout = layoutInflater.inflate(R.layout.overlayphoto_sunrise_sunset, null);

			//current weather
			View overlayCurrentWeather2Layout = layoutInflater.inflate(R.layout.overlayphoto_current_weather_2, null);

			//7-day weather forecast
			View overlay7DayAllLayout = layoutInflater.inflate(R.layout.overlay_7_days_weather, null);

			//3-day weather forecast
			View overlay3DayAllLayout = layoutInflater.inflate(R.layout.overlayphoto_3_days_weather, null);

			//local weather forecast and weather warnings
			View overlayLocalWeatherForecastAndWeatherWarningsLayout;
			overlayLocalWeatherForecastAndWeatherWarningsLayout = layoutInflater.inflate(R.layout.overlayphoto_local_weather_forecast, null);
			ArrayList<View> pages = new ArrayList<>();
			pages.add(overlayCurrentWeatherLayout);
			pages.add(todayWeatherLayout);
			pages.add(todayWeatherNoCartoonLayout);
			pages.add(overlaySunrisetSunsetLayout);
			pages.add(overlayCurrentWeather2Layout);
			pages.add(overlay7DayAllLayout);
			pages.add(overlay3DayAllLayout);
			pages.add(overlayLocalWeatherForecastAndWeatherWarningsLayout);
			// The tip array may end in nulls, since createCurrentWeather pads it to five slots, so
			// empty entries are skipped and get no page.
			for (int i = 0; i < currentWeather.specialWeatherTips.length; i++) {
				if (!StringUtils.isEmpty(currentWeather.specialWeatherTips[i])) {
					View overlayLocalWeatherWarningsAdvancedLayout = layoutInflater.inflate(R.layout.overlayphoto_special_weather_tips, null);
					// Tip pages are bound before they join the list; the fixed pages are bound
					// after the pager has them.
					bindSpecialTipView(overlayLocalWeatherWarningsAdvancedLayout, currentWeather, upperHeight, i);
					pages.add(overlayLocalWeatherWarningsAdvancedLayout);
				}
			}
			this.viewPager = findViewById(R.id.overlay_viewpager);
			if (pagerAdapter == null) {
				pagerAdapter = new OverlayPagerAdapter(pages);
				viewPager.setAdapter(pagerAdapter);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, upperHeight);
				viewPager.setLayoutParams(layoutParams);
				viewPager.bringToFront();
				((TabLayout) findViewById(R.id.view_pager_indicator)).setupWithViewPager(viewPager);
			} else {
				synchronized (pages) {
					pagerAdapter.views.clear();
					pagerAdapter.views.addAll(pages);
				}
			}

			// Restores the saved page; ViewPager clamps an index beyond the page count to the last
			// page.
			viewPager.setCurrentItem(this.currentPage);

			// Each binder gets upperHeight as the reference for its text sizes.
			bindTemperatureView(overlayCurrentWeatherLayout, currentWeather, upperHeight);
			bindTodayWeatherView(todayWeatherLayout, currentWeather, upperHeight);
			bindTodayWeatherView(todayWeatherNoCartoonLayout, currentWeather, upperHeight);
			bindSunriseSunsetView(overlaySunrisetSunsetLayout, currentWeather, upperHeight);
			bindCurrentWeatherView(overlayCurrentWeather2Layout, currentWeather, upperHeight);
			bindSevenDayView(overlay7DayAllLayout, dailyForecasts, upperHeight);
			bindThreeDayView(overlay3DayAllLayout, dailyForecasts, upperHeight);
			bindWeatherWarningView(overlayLocalWeatherForecastAndWeatherWarningsLayout, currentWeather, upperHeight);
			// Every page layout must hold overlay_app_name, because a missing one throws and the
			// catch then skips notifyDataSetChanged. A camera photo hides the credit on all pages,
			// and any other photo shows it.
			if (photoSource == 1) {
				for (View page : pages) {
					page.findViewById(R.id.overlay_app_name).setVisibility(View.INVISIBLE);
				}
			} else {
				for (View page : pages) {
					page.findViewById(R.id.overlay_app_name).setVisibility(View.VISIBLE);
				}
			}

			pagerAdapter.notifyDataSetChanged();
		} catch (Exception ignored) {
		}
	}

	/**
	 * Fills the three-day page from the first three forecast entries. Per-day views are found by
	 * names ending in 1 to 3, and a failure for one day leaves only that day unfilled. The text
	 * reads low/high, so 22 and 27 give "22/27°C".
	 */
	public final void bindThreeDayView(View weatherPhotoLayout, List daysForecastList, float screenWidth) {
		float maxTypeSize = fitTextSize(this, 0.08f * screenWidth);
		float descriptionTypeSize = fitTextSize(this, 0.058f * screenWidth);
		float creditTextSize = fitTextSize(this, 0.0445f * screenWidth);

		for (int i = 0; i < 3; i++) {
			try {
				DayWeatherInfo day = (DayWeatherInfo) daysForecastList.get(i);
				String packageName = getApplicationInfo().packageName;
				TextView weekdayTextView = weatherPhotoLayout.findViewById(
						getResources().getIdentifier("weekday_" + (i + 1), "id", getApplicationInfo().packageName));
				weekdayTextView.setText(StringUtils.trimToEmpty(day.getWeekday()));
				weekdayTextView.setContentDescription(AccessibilityUtils.getMonthDayDate(new TimeHelper(this, preferenceControl), day.getDate()));
				weekdayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
				View layout = weatherPhotoLayout.findViewById(getResources().getIdentifier("day_weather_forecast_layout_" + (i + 1), "id", getApplicationInfo().packageName));
				TextView textView = layout.findViewById(R.id.min_max_temperature);
				String minMaxTemperatureText = StringUtils.trimToEmpty(day.getLowerTemperature()) + "/" + StringUtils.trimToEmpty(day.getUpperTemperature()) + "°C";
				textView.setText(minMaxTemperatureText);
				textView.setContentDescription(AccessibilityUtils.getMinMaxTemperature(localResReader, day.getLowerTemperature(), day.getUpperTemperature()));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTypeSize);
				FitHeightImageView weatherCartoon = layout.findViewById(R.id.weather_cartoon);
				weatherCartoon.setImageResource(localResReader.getDrawableIdIgnoreLang("gov_large_" + day.getForecastIconId()));
				weatherCartoon.setContentDescription(WxIconUtils.getWXIconDesc(localResReader, day.getForecastIconId()));
			} catch (Exception e) {
			}
		}
		// The date and region both use this page's largest size, 8% of the overlay height.
		String dateFormat = "en".equals(preferenceControl.getLanguage()) ? "[EEE], dd MMM" : "[EEE], MM月 dd日";
		TextView dateTextView = weatherPhotoLayout.findViewById(R.id.date);
		String dateString = dateFormatter.format(new Date(System.currentTimeMillis()), dateFormat);
		dateTextView.setText(StringUtils.trimToEmpty(dateString));
		dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTypeSize);

		TextView creditTextView = weatherPhotoLayout.findViewById(R.id.region);
		String region = localizedStrings.getResStrIgnoreLang("hong_kong_" + appSettings.readData("lang"));
		creditTextView.setText(StringUtils.trimToEmpty(region));
		creditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTypeSize);

		TextView appNameTextView = weatherPhotoLayout.findViewById(R.id.overlay_app_name);
		String appName = localizedStrings.getResStrIgnoreLang("my_observatory_copyright_" + appSettings.readData("lang"));
		appNameTextView.setText(StringUtils.trimToEmpty(appName));
		appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, creditTextSize);
	}

	/**
	 * Fills one seven-day block. The weekday text is paired with a spoken month-day description,
	 * and the temperature range with a spoken min/max text.
	 */
	public final void bindDayForecastItem(LocalizedDateFormatter dateFormatter,
									 View forecastView, DayWeatherInfo day, float textSize) {
		TextView weekdayText = forecastView.findViewById(R.id.weekday);
		weekdayText.setText(StringUtils.trimToEmpty(day.getWeekday()));
		weekdayText.setContentDescription(AccessibilityUtils.getMonthDayDate(new TimeHelper(this, preferenceControl), day.getDate()));
		weekdayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		FitWidthImageView weatherCartoon = forecastView.findViewById(R.id.weather_cartoon);
		// The cartoon drawable is "gov_large_" plus the day's forecast icon id, the same naming
		// used for the current-weather cartoon.
		weatherCartoon.setImageResource(localResReader.getDrawableIdIgnoreLang("gov_large_" + day.getForecastIconId()));
		weatherCartoon.setContentDescription(WxIconUtils.getWXIconDesc(localResReader, day.getForecastIconId()));

		TextView tempRange = forecastView.findViewById(R.id.temp_range);
		tempRange.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		String tempRangeText = (day.getLowerTemperature() + "/" + day.getUpperTemperature() + "°C").trim();
		tempRange.setText(tempRangeText);
		tempRange.setContentDescription(AccessibilityUtils.getMinMaxTemperature(localResReader, day.getLowerTemperature(), day.getUpperTemperature()));
	}

	/**
	 * Builds the overlay data from the current weather of the chosen location and the stored
	 * homepage data (pre8, UV, forecast, warnings, sunrise/sunset, special tips); null while the
	 * current weather is not downloaded.
	 */
	public static PhotoSharingWeatherInfo createCurrentWeather(Context context, readSaveData prefs, JSONLocspcCurrentWeather weather) {
		// Not downloaded yet: no overlay data, so onResume tries again.
		if (weather == null) {
			return null;
		}
		LocalResourceReader configReader = new LocalResourceReader(context);
		PhotoSharingWeatherInfo info = new PhotoSharingWeatherInfo();
		// Line breaks are removed so the stored text reads as one line.
		info.pre8 = prefs.readData("mainAppPre8").replace("\r", "").replace("\n", "");
		info.windSpeed = weather.getRegionalWeather().getWindObject().getWindSpeed();
		info.windDirection = weather.getRegionalWeather().getWindObject().getWindDirectionCode();
		info.windGust = weather.getRegionalWeather().getWindObject().getGustSpeed();
		try {
			// Expects exactly two '#' fields, shown as "first(second)". UV is set only for the
			// observation hours 06 through 17.
			String[] strUvIndex = prefs.readData("mainAppUVIndex").split("#");
			if (strUvIndex.length == 2) {
				// Characters 8 and 9 of the observation time are read as the hour, so 14 keeps UV
				// and 18 drops it. A short or non-numeric time falls to the catch and leaves no
				// UV.
				String hours = weather.getRegionalWeather().getObsTime().substring(8, 10);
				if (Integer.parseInt(hours) >= 6 && Integer.parseInt(hours) < 18) {
					info.uvString = configReader.getResStrIgnoreLang("mainApp_uv_" + prefs.readData("lang")) + " " + strUvIndex[0] + "(" + strUvIndex[1] + ")";
					info.uv = strUvIndex[0];
				}
			}
		} catch (Exception ex) {
		}
		info.rainFallString = configReader.getResStrIgnoreLang("widget_rainfall_" + prefs.readData("lang")) + " " + weather.getRainfallObject().getRainfall() + configReader.getResStrIgnoreLang("widget_rainfall_unit_" + prefs.readData("lang"));
		info.rainFall = weather.getRainfallObject().getRainfall();
		// The first '#' field of the forecast names the drawable "gov_large_<field>".
		String[] forecastData = prefs.readData("mainAppLocalWeatherForecast").split("#");
		// getIdentifier returns 0 when no drawable has that name.
		int resId = context.getResources().getIdentifier("gov_large_" + forecastData[0], "drawable", context.getPackageName());
		info.weatherIconId = forecastData[0];
		info.currentWeatherCartoon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId));
		try {
			// A display time that cannot be parsed leaves updateDateTime unset.
			info.updateDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).parse(weather.getRegionalWeather().getDisplayTime());
		} catch (Exception ignore) {
		}
		// Carets are dropped and the rest is split on '#'. An empty string gives an empty array,
		// which the binders treat as no warnings.
		String warnings = prefs.readData("mainAppWarning").replace("^", "");
		info.warningIconList = StringUtils.isEmpty(warnings) ? new String[0] : warnings.split("#");
		String[] lforData = prefs.readData("mainAppLocalWeatherForecast").split("#");
		// Fields 2, 5, 6 and 7 are read, so fewer than eight fields leave the headline, situation,
		// description and outlook unset.
		if (lforData.length >= 8) {
			info.localWeatherForecastHeadline = lforData[5];
			info.generalSituation = lforData[2];
			info.weatherDescription = lforData[6];
			info.outlook = lforData[7];
		}
		String tideData = prefs.readData("astroTideTideData");
		if (!StringUtils.isEmpty(tideData)) {
			// At least four '#' fields are needed; fewer throw out of this method, since this
			// block has no catch.
			String[] tideArray = tideData.split("#");
			info.sunriseTime = tideArray[0];
			info.sunsetTime = tideArray[1];
			info.moonriseTime = tideArray[2];
			info.moonsetTime = tideArray[3];
		}
		// Special tips: only entries whose Action is "I" count; "NIL"/"NA" texts are skipped. None
		// stored (or unreadable) means no tip pages.
		info.specialWeatherTips = new String[0];
		try {
			JSONObject tips = new JSONObject(prefs.readData("specialweathertips_json"));
			Iterator<String> iterator = tips.keys();
			ArrayList<String> keys = new ArrayList<>();
			ArrayList<String> shortFormKeys = new ArrayList<>();
			while (iterator.hasNext()) {
				JSONObject tip = tips.getJSONObject(iterator.next());
				if ("I".equals(tip.getString("Action"))) {
					// "NIL" and "NA" are removed only for the emptiness check; the text is stored
					// exactly as read.
					if (!StringUtils.isEmpty(tip.getString("Content").replace("NIL", "").replace("NA", ""))) {
						keys.add(tip.getString("Content"));
					}
					if (!StringUtils.isEmpty(tip.getString("ContentShortform").replace("NIL", "").replace("NA", ""))) {
						shortFormKeys.add(tip.getString("ContentShortform"));
					}
				}
			}
			// toArray with a five-slot array returns that array when the tips fit, with nulls
			// after the last tip. Two tips give [tip1, tip2, null, null, null], and seven tips
			// give a new array of seven.
			info.specialWeatherTips = keys.toArray(new String[5]);
			info.specialWeatherTipsShortForm = shortFormKeys.toArray(new String[5]);
		} catch (JSONException ignore) {
		}
		// A failing getter stops the rest of these fields, and those already set keep their
		// values.
		try {
			info.temperature = weather.getRegionalWeather().getTemperatureObject().getTemperature();
			info.temperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd();
			info.maxTemperature = weather.getRegionalWeather().getTemperatureObject().getActualMaxTemperature();
			// The model bounds fill both the bound and the round-to-odd max and min fields.
			info.boundMaxTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
			info.maxTemperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
			info.minTemperature = weather.getRegionalWeather().getTemperatureObject().getActualMinTemperature();
			info.boundMinTemperature = weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
			info.minTemperatureRoundToOdd = weather.getRegionalWeather().getTemperatureObject().getModelMinTemperature();
			info.relativeHumidity = weather.getRegionalWeather().getRHObject().getRH();
			info.windDirectionCode = weather.getRegionalWeather().getWindObject().getWindDirectionCode();
			info.windDirectionChineseShortForm = weather.getRegionalWeather().getWindObject().getWindDirectionAbbr();
			info.windDirectionEngishShortForm = weather.getRegionalWeather().getWindObject().getWindDirectionAbbr();
		} catch (Exception ignore) {
		}
		return info;
	}
}
