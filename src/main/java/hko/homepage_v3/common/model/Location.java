/*
 * Holds one selectable location: coordinates, names in three languages, a station id and a photo
 * station id, plus a numeric itemId derived from the station id. It can be built from a Station
 * alone, or from a HomepageLocation's names paired with a Station's coordinates and ids, or parsed
 * from JSON with getInstance. toMyLocation converts it into the common MyLocation type.
 */
package hko.homepage_v3.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;

import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;

import hko.homepage.stationlist.vo.Station;
import unnamed.BaseModel;

import org.apache.commons.lang3.StringUtils;

public class Location extends BaseModel {
	
	/**
	 * Returns null for null or empty JSON and for any parse failure. Parsing goes through the
	 * public no-argument constructor and the setters, so itemId is taken from the JSON (0 if
	 * absent) instead of being derived from the station id.
	 */
	public static Location getInstance(String json){
		Location location = null;
		try {
			if(StringUtils.isNotEmpty(json)){
				ObjectMapper mapper = new ObjectMapper();
				location = mapper.readValue(json, Location.class);
			}
		} catch (Exception e) {}
		return location;
	}
	
	protected long itemId;
	protected double lat;
	protected double lng;
	protected String locationNameEn;
	protected String locationNameSc;
	protected String locationNameTc;
	protected String stationId;
	protected String photoStationId;
	
	public Location(){
		
	}
	
	@JsonIgnore
	public String getLocationName(String language){
		switch (language) {
		case "tc":
			return locationNameTc;
		case "sc":
			return locationNameSc;
		default:
			return locationNameEn;
		}
	}
	
	public Location(Station station){
		this(station.getStationNameTc(),
				station.getStationNameSc(),
				station.getStationNameEn(),
				station.getLatitude(),
				station.getLongitude(),
				station.getStationId(),
				station.getPhotoStationCode());
	}
	
	/**
	 * Names come from the HomepageLocation in all three languages. Coordinates, station id and
	 * photo station code come from the Station.
	 */
	public Location(HomepageLocation homepageLocation, Station station){
		this(
				homepageLocation.getLocationName("tc"),
				homepageLocation.getLocationName("sc"),
				homepageLocation.getLocationName("en"),
				station.getLatitude(),
				station.getLongitude(),
				station.getStationId(),
				station.getPhotoStationCode()
				);
	}
	
	private Location(String locationNameTc, String locationNameSc, String locationNameEn,
			double lat, double lng, String stationId, String photoStationId){
		this.locationNameTc = locationNameTc;
		this.locationNameSc = locationNameSc;
		this.locationNameEn = locationNameEn;
		this.lat = lat;
		this.lng = lng;
		this.stationId = stationId;
		this.photoStationId = photoStationId;
		
		// Builds itemId by joining the decimal character codes of the upper-cased station id. For
		// example, "hko" becomes "HKO", giving 72, 75 and 79, so itemId is 727579. A null or empty
		// station id, or digits too many for a long, throws inside the try and leaves itemId at 0.
		try{
			String stationIdString = stationId.toUpperCase();
			StringBuilder toIntString = new StringBuilder();
			for(int index=0; index<stationIdString.length(); index++){
				toIntString.append((int)stationIdString.charAt(index));
			}
			this.itemId = Long.parseLong(toIntString.toString());
		}catch(Exception e){
			
		}

	}
	
	public long getItemId() {
		return itemId;
	}
	
	public double getLat() {
		return lat;
	}
	
	public double getLng() {
		return lng;
	}
	public String getLocationNameEn() {
		return locationNameEn;
	}
	
	public String getLocationNameSc() {
		return locationNameSc;
	}
	
	public String getLocationNameTc() {
		return locationNameTc;
	}
	
	public String getPhotoStationId() {
		return photoStationId;
	}
	
	public String getStationId() {
		return stationId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	
	public void setLat(double lat) {
		this.lat = lat;
	}
	
	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setLocationNameEn(String locationNameEn) {
		this.locationNameEn = locationNameEn;
	}

	public void setLocationNameSc(String locationNameSc) {
		this.locationNameSc = locationNameSc;
	}

	public void setLocationNameTc(String locationNameTc) {
		this.locationNameTc = locationNameTc;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}
	
	/**
	 * Passes the names in English, traditional, simplified order, which differs from the tc, sc,
	 * en order of this class's constructor.
	 */
	public MyLocation toMyLocation(){
		MyLatLng loc = new MyLatLng(lat, lng);
		return new MyLocation(
				loc,
				locationNameEn,
				locationNameTc,
				locationNameSc,
				false
				);
	}
}
