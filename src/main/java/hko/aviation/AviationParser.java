/*
 * Fetches and parses aviation weather data into value objects. The download method reads a source
 * URL from resource configuration and returns the raw text. The parse method then turns that text,
 * line by line, into an update time, a soaring index and a thermal index table. Three JSON readers
 * build aerodrome warning, METAR/SPECI and TAF objects, each from its own top-level key. Only
 * constants are shared, and each parser creates its own date formats per call. Unreadable JSON
 * yields null, while later missing or malformed fields are logged and the partly filled object is
 * returned.
 */
package hko.aviation;

import android.content.Context;

import common.MyLog;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.readResourceConfig;
import hko.vo.AviationAerodromeWarning;
import hko.vo.AviationMetar;
import hko.vo.AviationTAF;
import hko.vo.TAFElement;
import hko.vo.WeatherIndexForAviationSport;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AviationParser {
	
	/**
	 * Column positions within one space-split line. Column 0 is read as the update timestamp on
	 * the first line and as the row key on table lines, and columns 1 to 5 hold the five altitude
	 * values.
	 */
	public static final int AVIATION_ARRAY_INDEX_OF_EST_SURFACE_TEMPERATURE = 0;
	public static final int AVIATION_ARRAY_INDEX_OF_1000FT = 1;
	public static final int AVIATION_ARRAY_INDEX_OF_2000FT = 2;
	public static final int AVIATION_ARRAY_INDEX_OF_3000FT = 3;
	public static final int AVIATION_ARRAY_INDEX_OF_4000FT = 4;
	public static final int AVIATION_ARRAY_INDEX_OF_5000FT = 5;
	public static final int AVIATION_ARRAY_INDEX_OF_SOARING_INDEX = 16;
	/**
	 * Passed to String.split as a regex, so two spaces in a row give an empty token and shift
	 * every later column by one.
	 */
	public static final String AVIATION_SOARING_INDEX_DELIMITER = " ";
	/**
	 * Keys of the per-row inner map built by parseSoaringIndexAndThermalIndexDataSource, one for
	 * each altitude column from 1 to 5.
	 */
	public static final String AVIATION_THERMAL_INDEX_1000FT_MAP_KEY = "1000ft";
	public static final String AVIATION_THERMAL_INDEX_2000FT_MAP_KEY = "2000ft";
	public static final String AVIATION_THERMAL_INDEX_3000FT_MAP_KEY = "3000ft";
	public static final String AVIATION_THERMAL_INDEX_4000FT_MAP_KEY = "4000ft";
	public static final String AVIATION_THERMAL_INDEX_5000FT_MAP_KEY = "5000ft";
	
	/**
	 * Looks up the URL stored as the string resource aviation_soaring_index_data_source and
	 * returns, unparsed, whatever downloadText returns for it. The result is meant to be passed to
	 * parseSoaringIndexAndThermalIndexDataSource.
	 */
	public static String downloadSoaringIndexAndThermalIndex(Context context, 
			DownloadData downloadData){
        String response = null;
        String url = new readResourceConfig(context).getString("string"
				, "aviation_soaring_index_data_source");
		response = downloadData.downloadText(url);
		return response;
	}
	
	/**
	 * Returns null for null or empty input. Otherwise the first line gives the update time, the
	 * second the soaring index, and every later line one thermal index row. Number errors from
	 * Double.parseDouble or BigDecimal, and lines with too few columns, are not caught here, so
	 * they propagate to the caller.
	 */
	public static WeatherIndexForAviationSport parseSoaringIndexAndThermalIndexDataSource(
			String response){
		WeatherIndexForAviationSport weatherIndexForAviationSport = null;
		if(StringUtils.isEmpty(response)){
			weatherIndexForAviationSport = null;
		}else{
			Scanner scanner = new Scanner(response);
			String line = "";
			String[] lineValueArray;
			String key;	
			HashMap<String, HashMap<String, Integer>> thermalIndexMap
				= new HashMap<String, HashMap<String, Integer>>();
			weatherIndexForAviationSport = new WeatherIndexForAviationSport();
			// One-based line counter that selects the switch case, so each line's meaning depends
			// on its position, not on its content.
			int t = 0;
			while(scanner.hasNextLine()){
				line = scanner.nextLine();
				t++;
				
				lineValueArray = line.split(AVIATION_SOARING_INDEX_DELIMITER);
				switch(t){
				case 1:
					// first line: update date and hour
					try{
						// No time zone is set, so the ten-digit timestamp is read in the device's
						// default zone. If parsing fails, the update time is simply left unset.
						String formatString = "yyyyMMddHH";
						SimpleDateFormat simpleDateFormat 
							= new SimpleDateFormat(formatString);
						weatherIndexForAviationSport.setUpdateDateTime(
								simpleDateFormat.parse(lineValueArray[
							               AVIATION_ARRAY_INDEX_OF_EST_SURFACE_TEMPERATURE]));
					}catch(ParseException e){
						MyLog.e("MY_OB_ERROR", "", e);
					}
					break;
				case 2:
					// second line: soaring index in the first column
					double soaringIndex = Double.parseDouble(lineValueArray[0]);
					// HALF_EVEN rounds ties to the even integer: 2.5 becomes 2 and 3.5 becomes 4,
					// whereas Math.round in the log line gives 3 and 4.
					weatherIndexForAviationSport.setSoaringIndex(new BigDecimal(soaringIndex)
							.setScale(0, RoundingMode.HALF_EVEN).intValue());
					MyLog.i("MY_OB_INFO", "soaringIndex:" + soaringIndex + " " + Math.round(soaringIndex)
							 + " " + weatherIndexForAviationSport.getSoaringIndex());
					break;
				default:
					// The row key is column 0 rounded half-even and turned into a string, so
					// "26.5" gives "26" and "27.5" gives "28". A later row whose key rounds to the
					// same integer replaces the earlier row in the map.
					key = "" + new BigDecimal(lineValueArray[
					            AVIATION_ARRAY_INDEX_OF_EST_SURFACE_TEMPERATURE])
					            .setScale(0, RoundingMode.HALF_EVEN).intValue();
					// BigDecimal parses the decimal text exactly before rounding, so "1.5" gives
					// 2, "2.5" gives 2 and "-0.5" gives 0.
					int index1000ft = new BigDecimal(lineValueArray[
					                  AVIATION_ARRAY_INDEX_OF_1000FT])
					                  .setScale(0, RoundingMode.HALF_EVEN).intValue();
					int index2000ft = new BigDecimal(lineValueArray[
					                  AVIATION_ARRAY_INDEX_OF_2000FT])
					                  .setScale(0, RoundingMode.HALF_EVEN).intValue();
					int index3000ft = new BigDecimal(lineValueArray[
					                  AVIATION_ARRAY_INDEX_OF_3000FT])
					                  .setScale(0, RoundingMode.HALF_EVEN).intValue();
					int index4000ft = new BigDecimal(lineValueArray[
					                  AVIATION_ARRAY_INDEX_OF_4000FT])
					                  .setScale(0, RoundingMode.HALF_EVEN).intValue();
					int index5000ft = new BigDecimal(lineValueArray[
					                  AVIATION_ARRAY_INDEX_OF_5000FT])
					                  .setScale(0, RoundingMode.HALF_EVEN).intValue();
					// A fresh map is created for each row, so each key in thermalIndexMap owns its
					// own five values.
					HashMap<String, Integer> thermalIndexValueMap
						= new HashMap<String, Integer>();
					thermalIndexValueMap.put(AVIATION_THERMAL_INDEX_1000FT_MAP_KEY, index1000ft);
					thermalIndexValueMap.put(AVIATION_THERMAL_INDEX_2000FT_MAP_KEY, index2000ft);
					thermalIndexValueMap.put(AVIATION_THERMAL_INDEX_3000FT_MAP_KEY, index3000ft);
					thermalIndexValueMap.put(AVIATION_THERMAL_INDEX_4000FT_MAP_KEY, index4000ft);
					thermalIndexValueMap.put(AVIATION_THERMAL_INDEX_5000FT_MAP_KEY, index5000ft);
					thermalIndexMap.put(key, thermalIndexValueMap);
					break;
				}	
			}
			// Set even when there were no table lines, in which case the thermal index is an empty
			// map rather than null.
			weatherIndexForAviationSport.setThermalIndex(thermalIndexMap);
		}
		
		return weatherIndexForAviationSport;
	}
	
    /**
     * Returns null when the text is not a JSON object, and an empty warning when the
     * aerodrome_warning object is absent. A bad update time or notify flag is only logged. Without
     * an element array the warning comes back with no message list; otherwise the list holds one
     * entry per element, in array order.
     */
    public static AviationAerodromeWarning readAviationAerodromeWarning(String dataSource) { 
    	AviationAerodromeWarning aviationAerodromeWarning = new AviationAerodromeWarning();
    	JSONArray elementArray;
    	JSONObject elementObject;
		String message;
		ArrayList<String> messageList;
		JSONObject dataSourceObject;
		
		// No zone is set, so update_time_hk is read in the device's default zone, and a parse
		// failure leaves the update time unset.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			dataSourceObject = new JSONObject(dataSource);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
			return null;
		}
		try {
			dataSourceObject = dataSourceObject.getJSONObject("aerodrome_warning");
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
			return aviationAerodromeWarning;
		}
		
		try {
			aviationAerodromeWarning.setUpdateTime(simpleDateFormat
					.parse(dataSourceObject.getString("update_time_hk")));
		} catch (ParseException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		
		// The flag is stored only if getBoolean succeeds; otherwise setNotifyFlag is never called.
		boolean notifyFlag = false;
		try {
			notifyFlag = dataSourceObject.getBoolean("notify_flag");
			aviationAerodromeWarning.setNotifyFlag(notifyFlag);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		try {
			elementArray = dataSourceObject.getJSONArray("element");
		} catch (JSONException e1) {
			MyLog.e("MY_OB_ERROR", "", e1);
			return aviationAerodromeWarning;
		}
		messageList = new ArrayList<String>();
		for(int i = 0; i < elementArray.length(); i++){
			try {
				elementObject = elementArray.getJSONObject(i);
				message = elementObject.getString("message");
			} catch (JSONException e) {
				MyLog.e("MY_OB_ERROR", "", e);
				// A null placeholder for an element without a readable message keeps list
				// positions equal to array positions. For example, if elements 0 and 2 are valid
				// and element 1 is broken, the list is [msg0, null, msg2].
				messageList.add(null);	
				continue;
			}
			messageList.add(message);	
		}
		
		aviationAerodromeWarning.setMessageList(messageList);
		
		return aviationAerodromeWarning;
    }
    
    /**
     * Returns null only when the text is not JSON. All fields are read inside one try block in the
     * order below, so the first missing key or bad timestamp stops parsing. Fields set before it
     * are kept, later ones stay unset, and the partly filled object is still returned.
     */
    public static AviationMetar readAviationMetar(String dataSource) {
    	JSONObject dataSourceObject;
    	JSONObject aviationMetarObject;
    	AviationMetar aviationMetar = new AviationMetar();
    	
    	// issue_time_hk is read in the device's default zone, unlike the UTC observation time
    	// below.
    	SimpleDateFormat simpleDateFormatYyyyMmDdHhMm = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			dataSourceObject = new JSONObject(dataSource);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
			return null;
		}
		try {
			aviationMetarObject = dataSourceObject.getJSONObject("metar_speci");
			aviationMetar.setCode(aviationMetarObject.getString("msg"));
			aviationMetar.setIssueTime(simpleDateFormatYyyyMmDdHhMm
					.parse(aviationMetarObject.getString("issue_time_hk")));
			aviationMetar.setType(aviationMetarObject.getString("type"));
			
			// Each reading below is an object holding a value and a display name, which are copied
			// into a value and title pair.
			JSONObject observationTimeObject = aviationMetarObject.getJSONObject("observation_time_utc");
			// The observation time is in UTC, so it is parsed in UTC rather than the device's
			// default time zone.
			SimpleDateFormat simpleDateFormatUtc = new SimpleDateFormat("yyyyMMddHHmm");
			simpleDateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
			aviationMetar.setObservationTime(simpleDateFormatUtc
					.parse(observationTimeObject.getString("value")));
			aviationMetar.setObservationTimeTitle(observationTimeObject.getString("name"));
			
			JSONObject windObject = aviationMetarObject.getJSONObject("wind");
			aviationMetar.setWind(windObject.getString("value"));
			aviationMetar.setWindTitle(windObject.getString("name"));
			
			JSONObject visibilityObject = aviationMetarObject.getJSONObject("visibility");
			aviationMetar.setVisibility(visibilityObject.getString("value"));
			aviationMetar.setVisibilityTitle(visibilityObject.getString("name"));
			
			JSONObject weatherObject = aviationMetarObject.getJSONObject("weather");
			aviationMetar.setWeather(weatherObject.getString("value"));
			aviationMetar.setWeatherTitle(weatherObject.getString("name"));
			
			JSONObject cloudObject = aviationMetarObject.getJSONObject("cloud");
			aviationMetar.setCloud(cloudObject.getString("value"));
			aviationMetar.setCloudTitle(cloudObject.getString("name"));
			
			JSONObject temperatureObject = aviationMetarObject.getJSONObject("temperature");
			aviationMetar.setTemperature(temperatureObject.getString("value"));
			aviationMetar.setTemperatureTitle(temperatureObject.getString("name"));
			
			JSONObject dewPointObject = aviationMetarObject.getJSONObject("dew_point");
			aviationMetar.setDewPoint(dewPointObject.getString("value"));
			aviationMetar.setDewPointTitle(dewPointObject.getString("name"));
			
			JSONObject pressureObject = aviationMetarObject.getJSONObject("pressure");
			aviationMetar.setPressure(pressureObject.getString("value"));
			aviationMetar.setPressureTitle(pressureObject.getString("name"));
			
			JSONObject trendObject = aviationMetarObject.getJSONObject("trend");
			aviationMetar.setTrend(trendObject.getString("value"));
			aviationMetar.setTrendTitle(trendObject.getString("name"));
			
			MyLog.i("Aviation", aviationMetar.toString());
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		} catch (ParseException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		
    	return aviationMetar;
    }
    
    /**
     * Follows the same pattern as readAviationMetar. It returns null only for non-JSON text, and
     * reads everything else in a single try block where the first failure stops parsing and leaves
     * the remaining fields unset.
     */
    public static AviationTAF readAviationTAF(Context context, String httpDataSource){	
    	JSONObject dataSourceObject;
    	JSONObject aviationTAFObject;
    	JSONArray elementArray;
    	JSONArray elementTempArray;
    	AviationTAF aviationTAF = new AviationTAF();
    	JSONObject elementObject;
    	JSONObject elementTempObject;
    	ArrayList<TAFElement> windCloudElementList;
    	ArrayList<TAFElement> temperatureElementList;
    	TAFElement windCloudObject;
    	TAFElement temperatureObject;
    	JSONObject tafNameObject;
    	JSONObject tafTempNameObject;
    	
    	SimpleDateFormat simpleDateFormatYyyyMmDdHhMm = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			dataSourceObject = new JSONObject(httpDataSource);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
			return null;
		}
		try {
			aviationTAFObject = dataSourceObject.getJSONObject("taf");
			aviationTAF.setCode(aviationTAFObject.getString("msg"));
			aviationTAF.setIssueTime(simpleDateFormatYyyyMmDdHhMm
					.parse(aviationTAFObject.getString("issue_time_hk")));
			// The two HK times are parsed in the local zone; the start and end times carry UTC
			// values and are parsed in UTC.
			aviationTAF.setNextUpdateTime(simpleDateFormatYyyyMmDdHhMm
					.parse(aviationTAFObject.getString("next_update_time_hk")));
			SimpleDateFormat simpleDateFormatUtc = new SimpleDateFormat("yyyyMMddHHmm");
			simpleDateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
			aviationTAF.setStartTime(simpleDateFormatUtc
					.parse(aviationTAFObject.getString("start_time_utc")));
			aviationTAF.setEndTime(simpleDateFormatUtc
					.parse(aviationTAFObject.getString("end_time_utc")));
			aviationTAF.setAmendedTaf(aviationTAFObject.getBoolean("amended_taf"));
			
			// Column titles for the wind and cloud table come from element_name, and those for the
			// temperature table come from element_name_temp.
			tafNameObject = aviationTAFObject.getJSONObject("element_name");
			aviationTAF.setTimeTitle(tafNameObject.getString("time"));
			aviationTAF.setWindTitle(tafNameObject.getString("wind"));
			aviationTAF.setVisibilityTitle(tafNameObject.getString("visibility"));
			aviationTAF.setWeatherTitle(tafNameObject.getString("weather"));
			aviationTAF.setCloudTitle(tafNameObject.getString("cloud"));
			
			tafTempNameObject = aviationTAFObject.getJSONObject("element_name_temp");
			aviationTAF.setTemperatureTimeTitle(tafTempNameObject.getString("time"));
			aviationTAF.setTemperatureTitle(tafTempNameObject.getString("temperature"));
			
			elementArray = aviationTAFObject.getJSONArray("element");
			windCloudElementList = new ArrayList<TAFElement>();
			// Builds one TAFElement per element entry, in array order, keeping time, wind,
			// visibility, weather and cloud as strings.
			for(int i = 0; i < elementArray.length(); i++){
				elementObject = elementArray.getJSONObject(i);
				windCloudObject = new TAFElement();
				windCloudObject.setTime(elementObject.getString("time"));
				
				windCloudObject.setWind(elementObject.getString("wind"));
				
				windCloudObject.setVisibility(elementObject.getString("visibility"));
				
				windCloudObject.setWeather(elementObject.getString("weather"));
			
				windCloudObject.setCloud(elementObject.getString("cloud"));
				
				windCloudElementList.add(windCloudObject);
			}
			
			// The list is attached only after every element has been read, so one bad entry leaves
			// the wind and cloud list unset rather than partly filled.
			aviationTAF.setWindCloudElementList(windCloudElementList);
			
			elementTempArray = aviationTAFObject.getJSONArray("element_temp");
			temperatureElementList = new ArrayList<TAFElement>();
			for(int i = 0; i < elementTempArray.length(); i++){
				elementTempObject = elementTempArray.getJSONObject(i);
				// The same TAFElement type is reused here, with only its temperature time and
				// temperature set.
				temperatureObject = new TAFElement();
				temperatureObject.setTemperatureTime(elementTempObject.getString("time"));
				
				temperatureObject.setTemperature(elementTempObject.getString("temperature"));
				
				temperatureElementList.add(temperatureObject);
			}
			// Like the list above, this is attached only when every temperature entry parses.
			aviationTAF.setTemperatureElementList(temperatureElementList);
		} catch (JSONException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		} catch (ParseException e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		
    	return aviationTAF;
    }
    
}
