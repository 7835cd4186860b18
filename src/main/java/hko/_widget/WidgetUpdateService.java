/*
 * Keeps the app's home-screen widgets current by drawing weather readings into a RemoteViews and
 * pushing it to the AppWidgetManager for each given widget id. onHandleIntent reads the widget
 * type and a mode, sets per-type display options, then either redraws from cached values
 * ("refresh", "switch_day") or shows cached values under an updating label, downloads fresh data
 * through DownloadData and redraws ("update"). Download and draw steps never pass values directly:
 * they share state through ReadSaveData keys such as "mainAppLocspcTemp" and through the shared
 * remote_views field. The draw steps run in a fixed order that ends with updateTempRHWindWxPhoto,
 * which writes the update-time label last.
 */
package hko._widget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.FormatHelper;
import common.LocationHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;

import java.util.HashMap;

/**
 * As an IntentService it handles queued intents one after another on a worker thread, so the
 * per-request fields below are reset for each intent and the network calls here do not block the
 * main thread.
 */
public class WidgetUpdateService extends IntentService {

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefs_editor;
	/**
	 * ReadResourceConfig looks up strings, arrays, view ids and drawables by type and name; most
	 * keys are built by concatenation, such as a language suffix taken from the saved "lang"
	 * value.
	 */
	private readResourceConfig rrc, ReadResourceConfig;
	/**
	 * The key-value cache over prefs; the download step writes to it and every draw method reads
	 * only from it, which is how a redraw without network still shows the last values.
	 */
	private readSaveData ReadSaveData;
	private HashMap<String,String> translate;
	/**
	 * Drawable name prefix for the seven-day icons, joined with the icon code from the forecast,
	 * as in icon_type + sevenDayForecast[5].
	 */
	private String icon_type;
	/**
	 * "single" writes temperature and humidity to separate views, "both" puts them in one shared
	 * pair of views chosen by widget.day_mode, and "none" skips them.
	 */
	private String sevenday_type;
	/**
	 * "with_slash" prefixes the humidity text with " / " so it can follow the temperature on one
	 * line; "without_slash" shows it alone.
	 */
	private String rh_type; 
	/**
	 * Per-type link that DownloadData requests before the real downloads; stays null when type
	 * matches none of the known types, and the request is then skipped.
	 */
	private String dummy_link;
	/**
	 * Shared by all draw methods; it is replaced with a new instance before each drawing pass so
	 * that earlier recorded view actions are not sent again.
	 */
	private RemoteViews remote_views;
	private String mode;
	private String type; 
	private PreferenceControl prefControl;
	
	public WidgetUpdateService(){
		
		super("WidgetUpdateService");
		
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		// type selects the layout and the options below, mode selects the branch taken after
		// drawing, and widget_ids lists the widgets that get the result.
		type = intent.getExtras().getString("type");
		mode = intent.getExtras().getString("mode");
		int[] widget_ids = intent.getExtras().getIntArray("widget_ids");
		
		// Load Preference
    	prefs = getSharedPreferences("calleVo_v1.0",MODE_PRIVATE);
    	prefs_editor = prefs.edit();
		
    	// Load Resource Config
    	rrc = new readResourceConfig(this);
    
    	// Load Data Reader & Writer
    	ReadSaveData = new readSaveData(prefs);
    	
    	// Load Data Reader
    	ReadResourceConfig = new readResourceConfig(this);
    	
    	// Load Controller
    	prefControl = new PreferenceControl(this);
    	
    	// Get Layout Hierachy Id
		int widget_layout = GetLayout();
		
		// Each known type fixes the four per-type options; an unrecognised type leaves them unset,
		// so the draw methods that read them will fail inside their try blocks.
		if(type.equals("4x2_forecast")){
			
			icon_type = "gov_pic";
			sevenday_type = "single";
			rh_type = "with_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_4x4f");
			
		}else if(type.equals("4x2")){
			
			icon_type = "wxicon_pic";
			sevenday_type = "both";
			rh_type = "with_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_4x4");
			
		}else if(type.equals("4x1_forecast")){
			
			icon_type = "gov_pic";
			sevenday_type = "both";
			rh_type = "with_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_4x1f");
			
		}else if(type.equals("4x1")){
			
			icon_type = "gov_pic";
			sevenday_type = "single";
			rh_type = "without_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_4x1");
			
		}else if(type.equals("2x1_forecast")){
			
			icon_type = "gov_pic";
			sevenday_type = "both";
			rh_type = "with_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_2x1f");
			
		}else if(type.equals("2x1")){
			
			icon_type = "none";
			sevenday_type = "none";
			rh_type = "without_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_2x1");
			
		}else if(type.equals("1x1")){
			
			icon_type = "none";
			sevenday_type = "none";
			rh_type = "without_slash";
			dummy_link = ReadResourceConfig.getString("string","dummy_widget_1x1");
			
		}
		
		// Check Widget Display Mode
		if(prefs.getString("widget.day_mode","").equals("")){
			
			// Seeds the stored mode once, so later reads of widget.day_mode always find "day" or
			// "weekday".
			prefs_editor.putString("widget.day_mode","day");
			prefs_editor.commit();
			
		}
		
		// The toggle is stored before any drawing, so the redraw in the "switch_day" branch below
		// already uses the new mode.
		if(mode.equals("switch_day")){
			
			if(prefs.getString("widget.day_mode","day").equals("day")){
				
				prefs_editor.putString("widget.day_mode","weekday");
				prefs_editor.commit();
				
			}else{
				
				prefs_editor.putString("widget.day_mode","day");
				prefs_editor.commit();
				
			}
			
		}
		
		
		// Get AppWidgetManager Instance
		AppWidgetManager widget_manager = AppWidgetManager.getInstance(this);
		
		// "update" pushes twice: first the cached values with an updating label so the tap gets
		// visible feedback, then the result of a fresh download.
		if(mode.equals("update")){
			
			// All six draw calls share one try block, so an exception stops the later calls and
			// leaves their views as the layout defines them.
			remote_views = new RemoteViews(getPackageName(), widget_layout);
			
			try{
				
				updateUV();
				updateRainfall();
				updateFLW();
				updateSevenDay();
				updateWarning();
				updateTempRHWindWxPhoto();
				
			}catch(Exception e){
				
				
				
			}
			
			// Set after the draw calls because updateTempRHWindWxPhoto ends by writing the cached
			// update time into the same view.
			remote_views.setTextViewText(R.id.txt_update_time, ReadResourceConfig.getString("string","widget_Updating_Title_" + prefs.getString("lang","en")));
			
			// The array form pushes the same views to every listed widget; click handlers are
			// attached only in the later per-widget pass.
			widget_manager.updateAppWidget(widget_ids, remote_views);
			
			// A fresh instance drops the updating label recorded on the previous one, so it cannot
			// reappear in the second push.
			remote_views = new RemoteViews(getPackageName(), widget_layout);
			
			try {
				
				// DownloadData refills the cache first; the draw calls then read the new values in
				// the same order as above.
				DownloadData();
				updateUV();
				updateRainfall();
				updateFLW();
				updateSevenDay();
				updateWarning();
				updateTempRHWindWxPhoto();
				
			} catch (Exception e) {

				// On any failure the views are redrawn from the cached data and the label still
				// falls back to the time of the cached data, so "Updating" is not left on screen.
				try{
					
					updateUV();
					updateRainfall();
					updateFLW();
					updateSevenDay();
					updateWarning();
					updateTempRHWindWxPhoto();
					
				}catch(Exception e1){
					
				}
				
				// A failed download or draw can stop before updateTempRHWindWxPhoto writes the
				// time, so it is written here from the cached update time.
				setupUpdateTime();
				
				Log.e("MY_OB_ERROR", "", e);
				
			}
			
			// Click handlers carry one widget id each, so views are pushed per widget after
			// UpdateEvent attaches that widget's intents.
			for(int app_widget_id:widget_ids){
				
				// Each call replaces the click handlers recorded on the shared remote_views with
				// ones for this id before it is pushed.
				UpdateEvent(app_widget_id);
				
				widget_manager.updateAppWidget(app_widget_id, remote_views);
				
			};
			
		}else if(mode.equals("switch_day")){
			
			// No download here; the toggle above has already flipped widget.day_mode, so a redraw
			// from cache shows the other day format.
			remote_views = new RemoteViews(getPackageName(), widget_layout);
			
			try{
				
				updateUV();
				updateRainfall();
				updateFLW();
				updateSevenDay();
				updateWarning();
				updateTempRHWindWxPhoto();
				
			}catch(Exception e){
				
				
				
			}
			
			for(int app_widget_id:widget_ids){
				
				UpdateEvent(app_widget_id);
				
				widget_manager.updateAppWidget(app_widget_id, remote_views);
				
			};
			
		}else if(mode.equals("refresh")){
			
			// Same cache-only redraw as "switch_day"; it is also the only mode in which updateUV
			// replaces the UV label with a computed band.
			remote_views = new RemoteViews(getPackageName(), widget_layout);
			
			try{
				
				updateUV();
				updateRainfall();
				updateFLW();
				updateSevenDay();
				updateWarning();
				updateTempRHWindWxPhoto();
				
			}catch(Exception e){
				
				
				
			}
			
			for(int app_widget_id:widget_ids){
				
				UpdateEvent(app_widget_id);
				
				widget_manager.updateAppWidget(app_widget_id, remote_views);
				
			};
			
		}
		
	}
	
	/**
	 * Fills the cache for the current position: picks the station list from the grid cell,
	 * downloads each station record once, then the photo maintenance list, photo, warnings, UV,
	 * seven-day forecast, local forecast and the cell's rainfall. Any unhandled download or parse
	 * failure propagates to onHandleIntent, which then redraws from whatever was saved before the
	 * failure.
	 */
	private void DownloadData() throws Exception{
		
		int[] ij;
		
		String[] awsDataList, awsDataTemp;
		
		String awsData, awsDataKey;
		
		double lat, lon;
		
		// When automatic positioning is off, the "lat" and "lon" saved earlier are reused
		// unchanged.
		if("true".equals(this.prefControl.getAutoPositionInd())){
			
			LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			
			Location loc = LocationHelper.getBestAvailableProvider(lm, 0L);
			
			if(loc != null){
				
				this.ReadSaveData.saveData("lat", String.valueOf(loc.getLatitude()));
				
				this.ReadSaveData.saveData("lon", String.valueOf(loc.getLongitude()));
				
				// Localtion inside HK
				this.ReadSaveData.saveData("outsideHK", "false");
				
			}else{
				
				// Without a fix a fixed fallback position is used and "outsideHK" is set to
				// "true", which makes the draw step use fallback station values and gray text.
				this.ReadSaveData.saveData("lat", "22.30195");
				
				this.ReadSaveData.saveData("lon", "114.17417");
				
				// Localtion outside HK
				this.ReadSaveData.saveData("outsideHK", "true");
				
			}
			
		}
		
		downloadData DownloadData = new downloadData();
		
		// Reset AWS & KP Data in HK
		this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "HKO"), "");
		
		this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "KP"), "");
		
		this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "SF"), "");
		
		// The three fallback station records were just blanked, so updateTempRHWindWxPhoto
		// downloads them again on demand instead of using values from an earlier run.
		lat = Double.parseDouble(this.ReadSaveData.readData("lat"));
		
		lon = Double.parseDouble(this.ReadSaveData.readData("lon"));
		
		// getIJ maps the position to a grid cell; ij[0] and ij[1] both feed the resource key below
		// and the rainfall search further down.
		ij = CommonLogic.getIJ(this.ReadSaveData, new LatLng(lat, lon));
		
		// The key is "aws" plus ij[1] then ij[0], each padded to two digits: for ij = {3, 12} it
		// becomes "aws1203".
		awsDataKey = "aws";
		
		if(ij[1] < 10){
			
			awsDataKey += "0";
			
		}
		
		awsDataKey += ij[1];
		
		if(ij[0] < 10){
			
			awsDataKey += "0";
			
		}
		
		awsDataKey += ij[0];
		
		awsData = this.ReadResourceConfig.getString("string", awsDataKey);

		// The "#"-separated entry lists station resource names at positions 0 to length-2, and
		// position 5 holds the weather photo code used below.
		awsDataList = awsData.split("#");
		
		// Blanks each listed station record, so the loop below downloads every station fresh on
		// each update.
		for(int i = 0; i < awsDataList.length - 1; i++){
			
			this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", awsDataList[i]), "");
			
		}
		
		// Request the widget's dummy link, ignoring any failure
		try{
			
			if(dummy_link != null){
				
				DownloadData.downloadText(dummy_link);
	
			}
			
		}catch(Exception e){
			
		}
		
		// Read before the loop; the entry needs at least six fields, otherwise this line throws
		// and the whole download fails.
		String wxphoto = awsDataList[5];
		
		// A station that appears at several positions is downloaded only at its first position,
		// because the record is non-empty when the later positions check it.
		for(int i = 0; i < awsDataList.length -1; i++){
			
			if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", awsDataList[i])).equals("")){
				
				this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", awsDataList[i]), DownloadData.downloadText(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", awsDataList[i])));
				
			}
			
			awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", awsDataList[i])).toString().split("#");
			
			// Records with fewer than five fields are skipped and leave the previously saved value
			// for that field in place.
			if(awsDataTemp.length >= 5){
			
				switch(i){
					
					case 0:
						
						// Entry i supplies field i: the station at position 0 gives temperature, 1
						// humidity, 2 wind direction, 3 wind speed and 4 gust, so each reading may
						// come from a different station.
						this.ReadSaveData.saveData("mainAppLocspcTemp", awsDataTemp[i]);
						
						// Only the temperature station's record supplies the update time, read
						// from its sixth field.
						this.ReadSaveData.saveData("mainAppLocspcUpdateTime", awsDataTemp[5]);
						
						break;
						
					case 1:
						
						this.ReadSaveData.saveData("mainAppLocspcRH", awsDataTemp[i]);
						
						break;
						
					case 2:
						
						this.ReadSaveData.saveData("mainAppLocspcWindDir", awsDataTemp[i]);
						
						break;
						
					case 3:
						
						this.ReadSaveData.saveData("mainAppLocspcWindSpeed", awsDataTemp[i]);
						
						break;
						
					case 4:
						
						this.ReadSaveData.saveData("mainAppLocspcWindGust", awsDataTemp[i]);
						
						break;
					
				}
				
			}
			
		}
		
		// Get WEATHER PHOTO details
		this.ReadSaveData.saveData("mainAppLocspcWxPhotoMaintenanceList", DownloadData.downloadTextTimeout(this.ReadResourceConfig.getString("string", "mainApp_wxPhoto_maintenance_data_link")));
		
		String tempMaintenanceList = this.ReadSaveData.readData("mainAppLocspcWxPhotoMaintenanceList");
		
		// Line breaks are removed so that the prefix check and the station search below work on a
		// single line of text.
		tempMaintenanceList = tempMaintenanceList.replace("\r", "");
		
		tempMaintenanceList = tempMaintenanceList.replace("\n", "");
		
		// Maintenance is set when the list is non-empty and names the photo code, and also
		// whenever the list does not start with "CHECK", which covers an empty or unexpected
		// reply.
		if((!tempMaintenanceList.equals("") && tempMaintenanceList.indexOf(wxphoto) >= 0) || tempMaintenanceList.indexOf("CHECK") != 0){
			
			this.ReadSaveData.saveData("mainAppLocspcWxPhotoMaintenance", "true");

		}else{

			this.ReadSaveData.saveData("mainAppLocspcWxPhotoMaintenance", "false");
			
			this.ReadSaveData.saveData("mainAppLocspcWxPhoto", wxphoto);
			
			// The URL is built from the photo code just saved, and the image is stored as
			// locspc/wxphoto.jpg under the app files directory, where the draw methods load it.
			DownloadData.downloadImgTimeout(this.ReadResourceConfig.getString("string", "widget_wxPhoto_data_link") + this.ReadResourceConfig.getString("string", "weatherPhoto_" + this.ReadSaveData.readData("mainAppLocspcWxPhoto") + "_large_noTitle_data_path"), getFilesDir().getAbsolutePath() + "/locspc", "wxphoto.jpg");
		
		}
		
		// Get Warning details
		this.ReadSaveData.saveData("mainAppWarning", DownloadData.downloadText(this.ReadResourceConfig.getString("string", "widget_warning_data_link")));
		
		// Get UV details
		this.ReadSaveData.saveData("mainAppUVIndex", DownloadData.downloadText(this.ReadResourceConfig.getString("string", "uv_data_link_" + this.ReadSaveData.readData("lang"))));
		
		// Get SEVEN DAY details
		this.ReadSaveData.saveData("mainAppSevenDays", DownloadData.downloadText(this.ReadResourceConfig.getString("string", "sevenday_data_link_" + this.ReadSaveData.readData("lang"))));
		
		// Get FLW details
		this.ReadSaveData.saveData("mainAppLocalWeatherForecast", DownloadData.downloadTextTimeout(this.ReadResourceConfig.getString("string", "mainApp_two_weather_icons_data_link_" + this.ReadSaveData.readData("lang"))));
		
		// Get Rainfall Data
		String tempRainfall = DownloadData.downloadText(this.ReadResourceConfig.getString("string", "rainfall_data_link"));
		
		// The rainfall reply holds entries such as RF_ANAL[3][12][0]="value"; with ij = {3, 12}
		// this builds that prefix and the text up to the next quote-semicolon is saved.
		String searchWord = "RF_ANAL["+ ij[0] + "][" + ij[1] + "][0]=\"";
	
		int start = tempRainfall.indexOf(searchWord);
				
		int end = tempRainfall.indexOf("\";",start);
			
		// Starting the substring at start plus the prefix length skips the prefix and keeps only
		// the value.
		this.ReadSaveData.saveData("mainAppRainfall", tempRainfall.substring(searchWord.length() + start, end));
		
	}
	
	/**
	 * Draws temperature, humidity, wind and the weather photo; a reading that is missing, or any
	 * reading when outside the area, is replaced from fallback station records, saved back to the
	 * cache and drawn in gray. Ends by writing the update time, so drawing steps run after it
	 * would not change that label.
	 */
	public void updateTempRHWindWxPhoto() throws Exception{
		
		String[] awsDataTemp;
		
		// CheckNAFunction returns true for a usable value, so these flags are true when the
		// reading is present; the "NA" in the names means the opposite.
		boolean checkTempNA = this.CheckNAFunction(this.ReadSaveData.readData("mainAppLocspcTemp"));
		
		boolean checkRHNA = this.CheckNAFunction(this.ReadSaveData.readData("mainAppLocspcRH"));
		
		boolean checkWindSpeedNA = this.CheckNAFunction(this.ReadSaveData.readData("mainAppLocspcWindSpeed"));
		
		boolean checkWindDirNA = this.CheckNAFunction(this.ReadSaveData.readData("mainAppLocspcWindDir"));
		
		boolean checkWindGustNA = this.CheckNAFunction(this.ReadSaveData.readData("mainAppLocspcWindGust"));
		
		downloadData DownloadData = new downloadData();
		
		// Enters when the temperature is missing or the position is outside; the first fallback
		// record is fetched only if blank, so one download serves temperature and humidity.
		if(!checkTempNA || this.ReadSaveData.readData("outsideHK").equals("true")){
		
			if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "HKO")).equals("")){
				
				this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "HKO"), DownloadData.downloadTextTimeout(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "HKO")));
				
			}
			
			awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "HKO")).split("#");
			
			// When the first fallback also lacks a temperature, the KP record is used instead;
			// field 0 of whichever record is chosen is saved.
			if(!this.CheckNAFunction(awsDataTemp[0])){
				
				if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).equals("")){
					
					this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "KP"), DownloadData.downloadText(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "KP")));
					
				}
				
				awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).split("#");
				
			}
			
			// Overwrites the cached temperature, so the next cache-only redraw finds a usable
			// value and draws it in white.
			this.ReadSaveData.saveData("mainAppLocspcTemp", awsDataTemp[0]);
			
			// Gray marks a value taken from a fallback station rather than from the local reading.
			remote_views.setTextColor(R.id.txt_temp, Color.GRAY);
		
		}else{
			
			remote_views.setTextColor(R.id.txt_temp, Color.WHITE);
			
		}
		
		remote_views.setTextViewText(R.id.txt_temp, this.checkText(this.ReadSaveData.readData("mainAppLocspcTemp")) + "\u00B0C");
		
		// Same fallback pattern as temperature, using field 1 of the same records.
		if(!checkRHNA || this.ReadSaveData.readData("outsideHK").equals("true")){
		
			if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "HKO")).equals("")){
				
				this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "HKO"), DownloadData.downloadTextTimeout(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "HKO")));
				
			}
			
			awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "HKO")).split("#");
			
			if(!this.CheckNAFunction(awsDataTemp[1])){
				
				if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).equals("")){
					
					this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "KP"), DownloadData.downloadText(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "KP")));
					
				}
				
				awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).split("#");
				
			}
			
			this.ReadSaveData.saveData("mainAppLocspcRH", awsDataTemp[1]);
			
			remote_views.setTextColor(R.id.txt_rh, Color.GRAY);
		
		}else{
			
			remote_views.setTextColor(R.id.txt_rh, Color.WHITE);
			
		}
		
		// An rh_type other than the two known values leaves the humidity text unchanged.
		if(this.rh_type.equals("with_slash")){
		
			remote_views.setTextViewText(R.id.txt_rh, " / " + this.checkText(this.ReadSaveData.readData("mainAppLocspcRH")) + "%");
			
		}else if(this.rh_type.equals("without_slash")){
			
			remote_views.setTextViewText(R.id.txt_rh, this.checkText(this.ReadSaveData.readData("mainAppLocspcRH")) + "%");
			
		}
		
		String windTemp;
		
		boolean windGray = false;
		
		// Any one missing wind field, or an outside position, switches all three wind fields to
		// the SF record, and to KP if SF also lacks one of them.
		if(!checkWindSpeedNA || !checkWindDirNA || !checkWindGustNA || this.ReadSaveData.readData("outsideHK").equals("true")){
		
			if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "SF")).equals("")){
				
				this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "SF"), DownloadData.downloadText(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "SF")));
				
			}
			
			awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "SF")).split("#");
			
			if(!this.CheckNAFunction(awsDataTemp[3]) || !this.CheckNAFunction(awsDataTemp[2]) || !this.CheckNAFunction(awsDataTemp[4])){
				
				if(this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).equals("")){
					
					this.ReadSaveData.saveData(this.ReadResourceConfig.getString("string", "KP"), DownloadData.downloadText(this.ReadResourceConfig.getString("string", "awsDataPath") + this.ReadResourceConfig.getString("string", "KP")));
					
				}
				
				awsDataTemp = this.ReadSaveData.readData(this.ReadResourceConfig.getString("string", "KP")).split("#");
				
			}
			
			// Fields 2, 3 and 4 are direction, speed and gust, matching the positions used by the
			// station loop in DownloadData.
			this.ReadSaveData.saveData("mainAppLocspcWindDir", awsDataTemp[2]);
			
			this.ReadSaveData.saveData("mainAppLocspcWindSpeed", awsDataTemp[3]);
			
			this.ReadSaveData.saveData("mainAppLocspcWindGust", awsDataTemp[4]);
			
			if(type.equals("4x2_forecast") || type.equals("4x2")){
			
				remote_views.setTextColor(R.id.txt_wind_speed, Color.GRAY);
				
			}
			
			// Records that wind came from a fallback station, so the arrow and label below are
			// drawn gray too.
			windGray = true;
			
		}else if(type.equals("4x2_forecast") || type.equals("4x2")){
			
			remote_views.setTextColor(R.id.txt_wind_speed, Color.WHITE);
			
		}
		
		// A missing speed or gust counts as 0 here, but the test below checks for "-" first, so
		// that zero is not compared.
		double windSpeed = 0;
		
		double windGust = 0;
		
		if(!this.checkText(this.ReadSaveData.readData("mainAppLocspcWindSpeed")).equals("-")){
			
			windSpeed = Double.parseDouble(this.ReadSaveData.readData("mainAppLocspcWindSpeed"));
			
		}
		
		if(!this.checkText(this.ReadSaveData.readData("mainAppLocspcWindGust")).equals("-")){
		
			windGust = Double.parseDouble(this.ReadSaveData.readData("mainAppLocspcWindGust"));
			
		}
		
		// Direction and speed are written only when a value is missing or the gust exceeds the
		// speed by less than 20: speed 15 and gust 30 gives 15 and the text is written, while gust
		// 40 gives 25 and txt_wind_speed keeps its previous text.
		if(this.checkText(this.ReadSaveData.readData("mainAppLocspcWindSpeed")).equals("-") || this.checkText(this.ReadSaveData.readData("mainAppLocspcWindGust")).equals("-") || (windGust - windSpeed) < 20){
			
			windTemp = this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir"));
			
			if(!this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir")).equals("-")){
			
				windTemp = this.ReadResourceConfig.getString("string", "mainApp_Wind_" + this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir")) + "_" + this.ReadSaveData.readData("lang"));
	
			}else{
				
				// A missing direction shows as "NA" ahead of the speed and unit.
				windTemp = "NA";
				
			}
			
			if(type.equals("4x2_forecast") || type.equals("4x2")){
				
				remote_views.setTextViewText(R.id.txt_wind_speed, windTemp + " " + this.checkText(this.ReadSaveData.readData("mainAppLocspcWindSpeed")) + this.ReadResourceConfig.getString("string", "wind_unit_" + this.ReadSaveData.readData("lang")));
				
			}
			
		}else{
			
			windTemp = this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir"));
			
			if(!this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir")).equals("-")){
			
				windTemp = this.ReadResourceConfig.getString("string", "mainApp_Wind_" + this.checkText(this.ReadSaveData.readData("mainAppLocspcWindDir")) + "_" + this.ReadSaveData.readData("lang"));
	
			}
			
		}
		
		// These three values have no bearing, so the arrow is hidden and a localised word from
		// "mainApp_Wind_<value>_<lang>" is shown in the direction text instead.
		if(this.ReadSaveData.readData("mainAppLocspcWindDir").equals("Calm") || this.ReadSaveData.readData("mainAppLocspcWindDir").equals("Variable") || this.ReadSaveData.readData("mainAppLocspcWindDir").equals("NA")){
			
			if(type.equals("4x2_forecast") || type.equals("4x2")){
				
				remote_views.setViewVisibility(R.id.img_wind_direction, View.INVISIBLE);
				
			}
			
			// White only for a local reading inside the area; fallback or outside values are gray.
			if(!this.ReadSaveData.readData("outsideHK").equals("true") && !windGray){
			
				if(type.equals("4x2_forecast") || type.equals("4x2")){
					
					remote_views.setTextColor(R.id.txt_wind_direction, Color.WHITE);
					
				}
				
			}else if(type.equals("4x2_forecast") || type.equals("4x2")){
				
				remote_views.setTextColor(R.id.txt_wind_direction, Color.GRAY);
				
			}
			
			if(type.equals("4x2_forecast") || type.equals("4x2")){
			
				remote_views.setTextViewText(R.id.txt_wind_direction, this.ReadResourceConfig.getString("string", "mainApp_Wind_" + this.ReadSaveData.readData("mainAppLocspcWindDir") + "_" + this.ReadSaveData.readData("lang")));
					
			}
		
		}else{
		
			if(type.equals("4x2_forecast") || type.equals("4x2")){
				
				remote_views.setViewVisibility(R.id.img_wind_direction, View.VISIBLE);
				
				remote_views.setTextViewText(R.id.txt_wind_direction, "");
				
			}
			
			Bitmap WindDirIcon;
			
			if(!this.ReadSaveData.readData("outsideHK").equals("true") && !windGray){
			
				// The arrow colour follows the saved "frontPageFontColor", which must parse to an
				// index from 0 to 5 into this array.
				Integer[] tempDirection = new Integer[6];
				
				tempDirection[0] = R.drawable.direction_black;
				tempDirection[1] = R.drawable.direction;
				tempDirection[2] = R.drawable.direction_red;
				tempDirection[3] = R.drawable.direction_yellow;
				tempDirection[4] = R.drawable.direction_green;
				tempDirection[5] = R.drawable.direction_blue;
					
				// The gray variant is used instead whenever the wind came from a fallback station
				// or the position is outside.
				WindDirIcon = BitmapFactory.decodeResource(this.getResources(), tempDirection[Integer.parseInt(this.ReadSaveData.readData("frontPageFontColor"))]);
				
			}else{
			
				WindDirIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.direction_n);
				
			}
			
			Matrix matrix = new Matrix(); 
			// The angle comes from the resource "wind_<direction>_degree", so every direction code
			// other than the three above needs such an entry, otherwise parsing fails.
			matrix.setRotate((float)Double.parseDouble(this.ReadResourceConfig.getString("string", "wind_" + this.ReadSaveData.readData("mainAppLocspcWindDir") + "_degree")));
			
			// Rotating a fresh copy leaves the decoded source bitmap unchanged for the next draw.
			Bitmap RotatedWindDirIcon = Bitmap.createBitmap(WindDirIcon, 0, 0, WindDirIcon.getWidth(), WindDirIcon.getHeight(), matrix, true); 
			
			if(type.equals("4x2_forecast") || type.equals("4x2")){
			
				remote_views.setImageViewBitmap(R.id.img_wind_direction, RotatedWindDirIcon);
				
			}
			
		}
		
		// Only the 4x2 layouts have the photo view; the cached image file is shown whenever the
		// photo is not under maintenance.
		if(this.ReadSaveData.readData("mainAppLocspcWxPhotoMaintenance").equals("false") && (type.equals("4x2_forecast") || type.equals("4x2"))){
			
			remote_views.setImageViewBitmap(R.id.img_weather_photo, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
			
		}
		
		// The else branch runs when maintenance is set or the photo switch is off, and then
		// replaces the photo set above with the day or night logo.
		if(this.ReadSaveData.readData("mainAppLocspcWxPhotoMaintenance").equals("false") && this.ReadSaveData.readData("mainAppOnOffWxPhoto").equals("true")){
			
			if(this.ReadSaveData.readData("connection").equals("true")){
				
				if(type.equals("4x2_forecast") || type.equals("4x2")){
				
					remote_views.setImageViewBitmap(R.id.img_weather_photo, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
				
				}
				
			}else{
				
				if(type.equals("4x2_forecast") || type.equals("4x2")){
				
					remote_views.setImageViewBitmap(R.id.img_weather_photo, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
				
				}
				
			}
			
		}else{
		
			// Characters 10 and 11 of the "yyyy/MM/ddHH:mm" time are the hour; hours 6 to 17 pick
			// the day image, so "yyyy/MM/dd14:30" gives hour 14 and the day image.
			if(Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) >= 6 && Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) < 18){
				
				if(type.equals("4x2_forecast") || type.equals("4x2")){
				
					remote_views.setImageViewResource(R.id.img_weather_photo, R.drawable.hko);
					
				}
				
			}else{
				
				if(type.equals("4x2_forecast") || type.equals("4x2")){
				
					remote_views.setImageViewResource(R.id.img_weather_photo, R.drawable.hko_n);
					
				}
				
			}
			
		}
		
		this.setupUpdateTime();
		
	}
	
	/**
	 * Shows the UV index and its level text from the "index#level" record, only between hours 6
	 * and 17 of the cached update time; at other hours the text is cleared.
	 */
	public void updateUV(){
		
		HashMap<String, String> uv_mapping;
		
		String[] UVIndexRecord = this.ReadSaveData.readData("mainAppUVIndex").split("#");
		
		// Any record without exactly two fields leaves the UV view unchanged.
		if(UVIndexRecord.length == 2){
		    
		    if(Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) >= 6 && Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) < 18){
				
		    	// Only a "refresh" redraw recomputes the level text from the number in the current
		    	// language; other modes show the text as received.
		    	if(mode.equals("refresh")){
					
					uv_mapping = new HashMap<String, String>();
					
					if(this.ReadSaveData.readData("lang").equals("tc")){
						
						uv_mapping.put("low", "\u4F4E");
						uv_mapping.put("moderate", "\u4E2D\u7B49");
						uv_mapping.put("high", "\u9AD8");
						uv_mapping.put("very high", "\u751A\u9AD8");
						uv_mapping.put("extreme", "\u6975\u9AD8");
						
					}else if(this.ReadSaveData.readData("lang").equals("sc")){
						
						uv_mapping.put("low", "\u4F4E");
						uv_mapping.put("moderate", "\u4E2D\u7B49");
						uv_mapping.put("high", "\u9AD8");	
						uv_mapping.put("very high", "\u751A\u9AD8");
						uv_mapping.put("extreme", "\u6781\u9AD8");
						
					}else{
						
						uv_mapping.put("low", "low");
						uv_mapping.put("moderate", "moderate");
						uv_mapping.put("high", "high");
						uv_mapping.put("very high", "very high");
						uv_mapping.put("extreme", "extreme");
						
					}
	    		
					// tc and sc get their own wording from the map and any other language gets
					// English.
					int uv = Integer.parseInt(UVIndexRecord[0]);
					
					// Index 4 maps to "moderate" and 9 to "very high"; a negative index matches no
					// band and the received text is kept.
					if(uv >= 0 && uv <= 2){
						
						UVIndexRecord[1] = uv_mapping.get("low");
						
					}else if(uv >= 3 && uv <= 5){
						
						UVIndexRecord[1] = uv_mapping.get("moderate");
						
					}else if (uv >= 6 && uv <= 7){
						
						UVIndexRecord[1] = uv_mapping.get("high");
						
					}else if (uv >= 8 && uv <= 10){
						
						UVIndexRecord[1] = uv_mapping.get("very high");
						
					}else if(uv >= 11)	{
						
						UVIndexRecord[1] = uv_mapping.get("extreme");
						
					}
					
				}
		    	
		    	// 4x1_forecast and 2x1_forecast are left out, so their UV view is never written
		    	// here.
		    	if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1") || type.equals("2x1") || type.equals("1x1")){
				
		    		remote_views.setTextViewText(R.id.txt_uv, " " + this.ReadResourceConfig.getString("string", "widget_uv_" + this.ReadSaveData.readData("lang")) + " " + UVIndexRecord[0] + "(" + UVIndexRecord[1] + ")");
					
				}
				
			}else{
				
				if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1") || type.equals("2x1") || type.equals("1x1")){
				
					remote_views.setTextViewText(R.id.txt_uv, "");
					
				}
				
			}
		
		}
		
	}
	
	/**
	 * Only 4x2 layouts show the cached rainfall, between a localised label and a localised unit.
	 */
	public void updateRainfall(){
		
		if(type.equals("4x2_forecast") || type.equals("4x2")){
			
			remote_views.setTextViewText(R.id.txt_accurf, this.ReadResourceConfig.getString("string", "widget_rainfall_" + this.ReadSaveData.readData("lang")) + " " + this.ReadSaveData.readData("mainAppRainfall") + this.ReadResourceConfig.getString("string", "widget_rainfall_unit_" + this.ReadSaveData.readData("lang")));
			
		}
		
	}
	
	/**
	 * For the 4x1, 2x1 and 1x1 layouts, shows either the weather photo (or the logo in its place)
	 * or the local forecast icon, making one visible and the other invisible.
	 */
	public void updateFLW(){
		
		String[] flwData = this.ReadSaveData.readData("mainAppLocalWeatherForecast").split("#");
		
		if(type.equals("4x1") || type.equals("2x1") || type.equals("1x1")){
		
			// The photo choice repeats the rule used for the 4x2 photo in updateTempRHWindWxPhoto.
			if(this.ReadSaveData.readData("widgetShowWxPhoto").equals("true")){
			
				if(this.ReadSaveData.readData("mainAppLocspcWxPhotoMaintenance").equals("false")){
					
					remote_views.setImageViewBitmap(R.id.img_wxphoto, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
					
				}
				
				if(this.ReadSaveData.readData("mainAppLocspcWxPhotoMaintenance").equals("false") && this.ReadSaveData.readData("mainAppOnOffWxPhoto").equals("true")){
					
					if(this.ReadSaveData.readData("connection").equals("true")){
						
						remote_views.setImageViewBitmap(R.id.img_wxphoto, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
						
					}else{
						
						remote_views.setImageViewBitmap(R.id.img_wxphoto, ((BitmapDrawable) BitmapDrawable.createFromPath(getFilesDir().getAbsolutePath() + "/locspc/wxphoto.jpg")).getBitmap());
						
					}
					
				}else{
				
					// Same hour test as the 4x2 photo: hours 6 to 17 of the cached update time
					// select the day logo.
					if(Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) >= 6 && Integer.parseInt(this.ReadSaveData.readData("mainAppLocspcUpdateTime").substring(10, 12)) < 18){
						
						remote_views.setImageViewResource(R.id.img_wxphoto, R.drawable.hko);
						
					}else{
					
						remote_views.setImageViewResource(R.id.img_wxphoto, R.drawable.hko_n);
				
					}
				
				}
				
				remote_views.setViewVisibility(R.id.img_flw, View.INVISIBLE);
				
				remote_views.setViewVisibility(R.id.img_wxphoto, View.VISIBLE);
			
			}else{
			
				// The first "#" field of the local forecast is the icon code appended to
				// "gov_pic".
				int img_id = this.ReadResourceConfig.getResourceid("drawable", "gov_pic" + flwData[0]);
			
				remote_views.setViewVisibility(R.id.img_flw, View.VISIBLE);
			
				remote_views.setViewVisibility(R.id.img_wxphoto, View.INVISIBLE);
			
				remote_views.setImageViewResource(R.id.img_flw, img_id);
			
			}
		
		}
		
	}
	
	/**
	 * Fills the seven-day strip from the "@"-separated forecast, with one "#"-separated record per
	 * day. Field 0 is a yyyyMMdd date, fields 1 to 4 are min and max temperature and humidity,
	 * field 5 is the icon code, field 8 flags today and the last field indexes the weekday names.
	 */
	public void updateSevenDay(){
		
		String[] sevenDayData = this.ReadSaveData.readData("mainAppSevenDays").split("@");  
		
		String[] weekdays, sevenDayForecast;
		
		boolean isToday = false;
	
		// Anything other than exactly eight "@" parts leaves the strip unchanged.
		if(sevenDayData.length == 8){
			
			int txt_id;

			String forecastDate;
			
			weekdays = this.ReadResourceConfig.getStringArray("array", "sevenday_weekday_" + this.ReadSaveData.readData("lang"));
			
			int day_length = 7;
			
			// 2x1 and 1x1 keep the default of 7; the loop then runs but every write below is
			// guarded by a type check that excludes them.
			if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast")){
				
				day_length = 7;
				
			}else if(type.equals("4x1") || type.equals("2x1_forecast")){
				
				day_length = 4;
				
			}
			
			// View ids come from names such as "txt_day3" and "img_day3_image", so each layout
			// must define ids up to day_length.
			for(int i = 0;i < day_length;i++){
				
				sevenDayForecast = sevenDayData[i].split("#");
				
				// In weekday mode the date label shows words for the first days and weekday names
				// after them.
				if(this.ReadSaveData.readData("widget.day_mode").equals("weekday")){
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1));
					
					if(i == 0){
						
						// A first record flagged "1" is today, which makes the second label
						// "tomorrow"; otherwise the first record is tomorrow and the second gets a
						// weekday name.
						if(sevenDayForecast[8].equals("1")){
							
							if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
								
								remote_views.setTextViewText(txt_id, this.ReadResourceConfig.getString("string", "mainApp_sevenday_today_" + this.ReadSaveData.readData("lang")));
								
							}
							
							isToday = true;
							
						}else{
							
							if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
								
								remote_views.setTextViewText(txt_id, this.ReadResourceConfig.getString("string", "mainApp_sevenday_tomorrow_" + this.ReadSaveData.readData("lang")));
								
							}
							
						}
						
					}else{
						
						if(i == 1 && isToday){
							
							if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
								
								remote_views.setTextViewText(txt_id, this.ReadResourceConfig.getString("string", "mainApp_sevenday_tomorrow_" + this.ReadSaveData.readData("lang")));
								
							}
							
						}else{
							
							if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
								
								// The last field of the record indexes the language's weekday
								// array.
								remote_views.setTextViewText(txt_id, weekdays[Integer.parseInt(sevenDayForecast[sevenDayForecast.length - 1])]);
								
							}
							
						}
						
					}
					
				}else{
					
					// Digits 6 to 7 are the day and 4 to 5 the month, parsed to drop leading
					// zeros: month "03" and day "05" give "5/3".
					forecastDate = Integer.parseInt(sevenDayForecast[0].substring(6, 8)) + "/" + Integer.parseInt(sevenDayForecast[0].substring(4, 6));
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1));
					
					if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
					
						remote_views.setTextViewText(txt_id, forecastDate);
						
					}
					
				}
				
				// With "both", the shared pair shows min and max temperature in day mode and min
				// and max humidity in weekday mode, so tapping the switch area flips which pair is
				// visible.
				if(sevenday_type.equals("single")){
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_min_temp");
					
					if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
					
						remote_views.setTextViewText(txt_id, sevenDayForecast[1] + "\u00B0C");
						
					}
					
				}else if(sevenday_type.equals("both")){
					
					if(this.ReadSaveData.readData("widget.day_mode").equals("day")){
						
						txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_min_temp_rh");
						
						if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
						
							remote_views.setTextViewText(txt_id, sevenDayForecast[1] + "\u00B0C");
							
						}
						
					}
					
				}
				
				if(sevenday_type.equals("single")){
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_max_temp");
					
					if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
					
						remote_views.setTextViewText(txt_id, sevenDayForecast[2] + "\u00B0C");
				
					}
					
				}else if(sevenday_type.equals("both")){
					
					if(this.ReadSaveData.readData("widget.day_mode").equals("day")){
						
						txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_max_temp_rh");
						
						if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
						
							remote_views.setTextViewText(txt_id, sevenDayForecast[2] + "\u00B0C");
					
						}
						
					}
					
				}
				
				if(sevenday_type.equals("single")){
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_min_rh");
					
					if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
					
						remote_views.setTextViewText(txt_id, sevenDayForecast[3] + "%");
					
					}
					
				}else if(sevenday_type.equals("both")){
						
					if(this.ReadSaveData.readData("widget.day_mode").equals("weekday")){
						
						txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_min_temp_rh");
						
						if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
						
							remote_views.setTextViewText(txt_id, sevenDayForecast[3] + "%");
					
						}
						
					}
					
				}
				
				if(sevenday_type.equals("single")){
					
					txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_max_rh");
					
					if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
					
						remote_views.setTextViewText(txt_id, sevenDayForecast[4] + "%");
					
					}
					
				}else if(sevenday_type.equals("both")){
					
					if(this.ReadSaveData.readData("widget.day_mode").equals("weekday")){
						
						txt_id = this.ReadResourceConfig.getResourceid("id", "txt_day" + (i+1) + "_max_temp_rh");
						
						if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
						
							remote_views.setTextViewText(txt_id, sevenDayForecast[4] + "%");
					
						}
						
					}
					
				}
				
				// Icon drawables are named icon_type plus the record's icon code, so the gov_pic
				// and wxicon_pic sets must share codes.
				txt_id = this.ReadResourceConfig.getResourceid("id", "img_day" + (i+1) + "_image");
				
				if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
				
					remote_views.setImageViewResource(txt_id, this.ReadResourceConfig.getResourceid("drawable", icon_type + sevenDayForecast[5]));
				
				}		
				
			}
		
		}
			
	}
	
	/**
	 * Fills warning icon slots in list order from the "#"-separated codes, skipping blank entries,
	 * then resets the unused slots to warning_dump.
	 */
	public void updateWarning(){
		
		String[] mainAppWarningTemp = this.ReadSaveData.readData("mainAppWarning").split("#");
			
		int img_id;
		
		int added_warn = 0;
		
		int max_warn = 6;
		
		// 1x1 gets no slots; with max_warn at 0 the loop adds nothing and the reset below is
		// skipped too.
		if(type.equals("1x1")){
			
			max_warn = 0;
			
		}
			
		for(int i = 0; i < mainAppWarningTemp.length; i++){
		  
		  // Blank entries are skipped without using a slot: for "X# #Y" the two codes go to slots
		  // 1 and 2 and slots 3 to 6 are reset.
		  if(!mainAppWarningTemp[i].trim().equals("") && added_warn < max_warn){
		    
			// The slot follows the count of warnings added so far, not the entry's position in
			// the list.
			img_id = this.ReadResourceConfig.getResourceid("id", "img_warning_" + (added_warn+1));
			
			remote_views.setImageViewResource(img_id, this.ReadResourceConfig.getResourceid("drawable","warning_" + mainAppWarningTemp[i]));
			
			added_warn++;
			
		  }
		  
		}
		
		if(!type.equals("1x1")){
		
			// Six slots are assumed here, matching max_warn; slots filled by the loop are not
			// touched.
			for(int i = added_warn; i <= 5; i++){
			   
				img_id = this.ReadResourceConfig.getResourceid("id", "img_warning_" + (i+1));
					
				remote_views.setImageViewResource(img_id, R.drawable.warning_dump);
				
			}
		
		}
		
	}
	
	/**
	 * Returns "-" for an empty value, for "N/A" or "NA", and for those markers after any one
	 * leading character, such as "xN/A"; other values are returned unchanged.
	 */
	public String checkText(String checkContent){
		
		if(checkContent.equals("") || checkContent.equals("N/A") || checkContent.equals("NA") || checkContent.substring(1, checkContent.length()).equals("N/A") || checkContent.substring(1, checkContent.length()).equals("NA")){
			
			return "-";
			
		}else{
			
			return checkContent;
			
		}
		
	}
	
	/**
	 * Returns true when the value is usable and false for "N/A" or "NA", with or without one
	 * leading character; the callers above rely on this sense.
	 */
	public boolean CheckNAFunction(String content){
	
		if(content.equals("N/A") || content.equals("NA") || content.substring(1, content.length()).equals("N/A") || content.substring(1, content.length()).equals("NA")){
		
			return false;
	
		}else{
		
			return true;
	
		}
	
	}
	
	/**
	 * Attaches the tap actions for one widget: the logo opens the app, layout_1 (and layout_2 on
	 * the forecast layouts) requests an "update" for this widget, and layout_3 requests a
	 * "switch_day".
	 */
	private void UpdateEvent(int app_widget_id){
		
    	// Trigger open main app
		Intent openAppIntent = new Intent(this, AgreementPage.class);
		
		// The action includes the widget type, so the open-app intents of different widget types
		// stay distinct.
		openAppIntent.setAction(String.format("widget.%s.open_mainapp",type));
		
		openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		openAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// Pending intents are matched by action, component and data, not extras, so the distinct
		// actions are what keep update and switch intents from replacing one another under request
		// code 0.
		PendingIntent pi = PendingIntent.getActivity(this, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		
		remote_views.setOnClickPendingIntent(R.id.img_widget_logo, pi);
		
    	// Trigger update widget
		Intent updateIntent = new Intent(this, WidgetUpdateService.class);
		
		updateIntent.setAction(String.format("widget.%s.update", type));
	    
		updateIntent.putExtra("type", type);
		
	    updateIntent.putExtra("mode","update");
	    
		// Only this widget's id is sent, so tapping one widget updates just that widget.
		updateIntent.putExtra("widget_ids",new int[]{app_widget_id});
		
	    // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent; a later widget of
	    // the same type therefore rewrites them for this action.
	    pi = PendingIntent.getService(this, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    
		remote_views.setOnClickPendingIntent(R.id.layout_1, pi);
		
		// Only these layouts have a second update area; 4x1, 2x1 and 1x1 use layout_1 alone.
		if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("2x1_forecast")){
			
			remote_views.setOnClickPendingIntent(R.id.layout_2, pi);
			
		}
		
		// Trigger switching between date and weekday display
		Intent switchDayIntent = new Intent(this, WidgetUpdateService.class);
		
		switchDayIntent.setAction(String.format("widget.%s.switch_day", type));
	    
		switchDayIntent.putExtra("type", type);
		
	    switchDayIntent.putExtra("mode","switch_day");
	    
		switchDayIntent.putExtra("widget_ids",new int[]{app_widget_id});
		
	    // 2x1 and 1x1 show no seven-day strip, so they get no switch action.
	    pi = PendingIntent.getService(this, 0, switchDayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    
	    if(type.equals("4x2_forecast") || type.equals("4x2") || type.equals("4x1_forecast") || type.equals("4x1") || type.equals("2x1_forecast")){
		
	    	remote_views.setOnClickPendingIntent(R.id.layout_3, pi);
			
	    }
		
	}
	
	/**
	 * Picks the layout variant for the current type from screen size, density and device name; any
	 * unknown type gets the plain 1x1 layout.
	 */
	private int GetLayout(){
		
		int i = R.layout.hko_widget_2x1_forecast_normal_xhigh_meizu_mx;
		
		if(type.equals("4x2_forecast")){
			
			// Conditions are tested in order and the first match wins: named devices first, then a
			// normal screen at density 2, then small screens, then the default layout.
			i = FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_4x2_forecast_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 2 ? R.layout.hko_widget_4x2_forecast_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_4x2_forecast_small : R.layout.hko_widget_4x2_forecast;
			
		}else if(type.equals("4x2")){
			
			i = FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_4x2_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_4x2_small : R.layout.hko_widget_4x2;
			
		}else if(type.equals("4x1_forecast")){
			
			// Extra-large screens are tested before the device names, so they always get the first
			// variant.
			i = FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE ?  R.layout.hko_widget_4x1_forecast_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_4x1_forecast_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("HTC Sensation Z710e") ? R.layout.hko_widget_4x1_forecast_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 2 ? R.layout.hko_widget_4x1_forecast_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_4x1_forecast_small : R.layout.hko_widget_4x1_forecast;
			
		}else if(type.equals("4x1")){
			
			i = FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? R.layout.hko_widget_4x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_4x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("HTC Sensation Z710e") ? R.layout.hko_widget_4x1_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 2 ? R.layout.hko_widget_4x1_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_4x1_small : R.layout.hko_widget_4x1;
					
		}else if(type.equals("2x1_forecast")){
			
			i = FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE || FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") || FormatHelper.GetDevice(this).equals("HTC Sensation Z710e") ? R.layout.hko_widget_2x1_forecast_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_2x1_forecast_small : R.layout.hko_widget_2x1_forecast;
			
		}else if(type.equals("2x1")){
			
			i = FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE ?  R.layout.hko_widget_2x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_2x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("HTC Sensation Z710e") ? R.layout.hko_widget_2x1_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 2 ? R.layout.hko_widget_2x1_normal_high_htc_sensation_z710e : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_2x1_small : R.layout.hko_widget_2x1;
					
		}else if(type.equals("1x1")){
			
			i = FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? R.layout.hko_widget_1x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("MEIZU MX") || FormatHelper.GetDevice(this).equals("M032") ? R.layout.hko_widget_1x1_normal_xhigh_meizu_mx : FormatHelper.GetDevice(this).equals("HTC Sensation Z710e") ? R.layout.hko_widget_1x1_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_NORMAL && FormatHelper.GetDensity(this) == 2 ? R.layout.hko_widget_1x1_normal_xhigh_meizu_mx : FormatHelper.GetScreenSize(this) == Configuration.SCREENLAYOUT_SIZE_SMALL ? R.layout.hko_widget_1x1_small : R.layout.hko_widget_1x1;
			
		}else{
			
			i = R.layout.hko_widget_1x1;
			
		}
		
		return i;
		
	}
	
	private void setupUpdateTime(){
		
		// Reformats the cached "yyyy/MM/ddHH:mm" time to day, month and time only, e.g.
		// "yyyy/MM/dd14:30" becomes "dd/MM 14:30".
		String update_time_str = FormatHelper.FormatDate(FormatHelper.StringToDate(this.ReadSaveData.readData("mainAppLocspcUpdateTime"), "yyyy/MM/ddHH:mm"), "dd/MM HH:mm");
		
		remote_views.setTextViewText(R.id.txt_update_time, update_time_str);
		
	}
	
}
