/*
 * Holds one locally felt earthquake report read from JSON with Jackson, mostly as raw strings:
 * name, content, region, position, magnitude, intensity and several date and time strings.
 * isDisplay decides whether the report should still be shown. It compares the display-until time
 * with the date from PreferenceControl and also requires a name and content.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseModel;
import common.preference.PreferenceControl;
import unnamed.StringUtils;

public final class LocallyFeltEarthquake extends BaseModel {
	
	/**
	 * Returns null when the input is empty or Jackson cannot map it. Apart from display_until,
	 * every property uses Jackson's default naming, taken from the getters and setters, and a new
	 * ObjectMapper is built on each call.
	 */
	public static LocallyFeltEarthquake getInstance(String jsonString) {
		LocallyFeltEarthquake vo = null;
		
		try {
			if (StringUtils.isNotEmpty(jsonString)) {
				vo = new ObjectMapper().readValue(jsonString, LocallyFeltEarthquake.class);
			}
		}
		catch (Exception e) {
			// no action needed
		}
		
		return vo;
	}	
		
	private String content;
	private String date;
	
	@JsonProperty("display_until")
	private String displayUntil;
	
	private String evid;
	private String intensity;
	private String latitude;
	private String longitude;
	private String magnitude;
	private String name;
	private String oriDate;
	private String oriTime;
	private String region;
	private String time;
	/**
	 * Jackson sees this flag through isPrelim and setPrelim, so its JSON name comes from those
	 * accessors rather than from the field name.
	 */
	private boolean isPrelim;
	
	public LocallyFeltEarthquake() {
		super();
	}
	
	public String getContent() {
		return content;
	}
	
	public String getDate() {
		return date;
	}
	
	public String getDisplayUntil() {
		return displayUntil;
	}
	
	public String getEvid() {
		return evid;
	}
	
	public String getIntensity() {
		return intensity;
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	public String getMagnitude() {
		return magnitude;
	}
	
	public String getName() {
		return name;
	}
	
	public String getOriDate() {
		return oriDate;
	}
	
	public String getOriTime() {
		return oriTime;
	}
	
	public String getRegion() {
		return region;
	}
	
	public String getTime() {
		return time;
	}
	
	public boolean isPrelim() {
		return isPrelim;
	}	
	
	@JsonIgnore
	public boolean isDisplay(PreferenceControl prefControl) {
		boolean isDisplay = false;
		
		try {
			// displayUntil must be fourteen digits running from the year through the seconds. A
			// null or malformed value, or a null prefControl, throws and leaves the result false.
			// The report is shown while the HKO date is earlier than or equal to that moment, so
			// an exact match still counts as displayable, and only if name and content are both
			// non-empty.
			Date displayDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(getDisplayUntil());
			isDisplay = prefControl.getHKODate().compareTo(displayDateTime) <= 0 && StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(content);
		}
		catch (Exception e) {
			// no action needed
		}
		

		return isDisplay;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setDisplayUntil(String displayUntil) {
		this.displayUntil = displayUntil;
	}
	
	public void setEvid(String evid) {
		this.evid = evid;
	}
	
	public void setIntensity(String intensity) {
		this.intensity = intensity;
	}
	
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	public void setMagnitude(String magnitude) {
		this.magnitude = magnitude;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setOriDate(String oriDate) {
		this.oriDate = oriDate;
	}
	
	public void setOriTime(String oriTime) {
		this.oriTime = oriTime;
	}
	
	public void setPrelim(boolean isPrelim) {
		this.isPrelim = isPrelim;
	}
	
	public void setRegion(String region) {
		this.region = region;
	}
	
	public void setTime(String time) {
		this.time = time;
	}			
}
