/*
 * Loads the bundled list of homepage locations from the asset text/homepage/location_list.txt and
 * gives each entry's district and location names in English, simplified and traditional Chinese.
 * getInstance parses the whole JSON array with Jackson, and getMapInstance builds on it to index
 * the same entries by station id. The nested Text holds one name in the three languages, and the
 * language-taking getters pick from it.
 */
package hko.homepage_v3.common.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.AssetTextReader;
import unnamed.BaseModel;

import java.util.HashMap;
import java.util.List;

public class HomepageLocation extends BaseModel {
	
	public static class Text extends BaseModel {
		
		protected String en;
		protected String sc;
		protected String tc;
		
		public String getEn() {
			return en;
		}
		
		public String getSc() {
			return sc;
		}
		
		public String getTc() {
			return tc;
		}

		public void setEn(String en){
			this.en = en;
		}
		
		public void setSc(String sc){
			this.sc = sc;
		}
		
		public void setTc(String tc){
			this.tc = tc;
		}
	}
	
	/**
	 * Reads and parses the asset again on every call, with no caching. A null context, or any read
	 * or parse failure, yields null rather than an empty list, so callers must check for null.
	 */
	public static List<HomepageLocation> getInstance(Context context){
		List<HomepageLocation> localList = null;
		if(context!=null){
			try{
				String json = AssetTextReader.readAssetText(context, "text/homepage/location_list.txt");
				ObjectMapper mapper = new ObjectMapper();
				localList = mapper.readValue(json, new TypeReference<List<HomepageLocation>>(){});
			}catch(Exception e){};
		}
		return localList;
	}
	
	/**
	 * Never returns null: when the list cannot be loaded, the map is empty. Entries that share a
	 * station id overwrite each other, so the last one in the file wins. An entry without
	 * station_id is stored under the null key, which HashMap allows.
	 */
	public static HashMap<String, HomepageLocation> getMapInstance(Context context){
		HashMap<String, HomepageLocation> locationMap = new HashMap<String, HomepageLocation>();
		List<HomepageLocation> list = getInstance(context);
		if(list!=null){
			for(HomepageLocation location : list){
				locationMap.put(location.getStationId(), location);
			}
		}
		return locationMap;
	}
	
	@JsonProperty("district_name")
	protected Text districtName;
	@JsonProperty("location_name")
	protected Text locationName;
	@JsonProperty("district_id")
	protected String districtId;
	@JsonProperty("id")
	protected String id;
	@JsonProperty("station_id")
	protected String stationId;
	
	@JsonIgnore
	public String getDistrictName(String lang){
		// A missing district_name object gives an empty string. A present object whose chosen
		// language is absent still returns null.
		if(districtName==null){
			return "";
		}else{
			// Switching on a null lang throws NullPointerException. Any code other than "tc" or
			// "sc", such as "en" or "fr", falls through to English.
			switch (lang) {
			case "tc":
				return districtName.getTc();
			case "sc":
				return districtName.getSc();
			default:
				return districtName.getEn();
			}
		}
	}
	
	@JsonIgnore
	public String getLocationName(String lang){
		// Follows the same empty-string, null and fallback rules as getDistrictName(String),
		// applied to location_name.
		if(locationName==null){
			return "";
		}else{
			switch (lang) {
			case "tc":
				return locationName.getTc();
			case "sc":
				return locationName.getSc();
			default:
				return locationName.getEn();
			}
		}
	}
	
	public Text getDistrictName(){
		return districtName;
	}
	
	public Text getLocationName(){
		return locationName;
	}
	
	public String getDistrictId(){
		return districtId;
	}
	
	public String getId(){
		return id;
	}
	
	public String getStationId(){
		return stationId;
	}
	
	public void setDistrictId(String districtId){
		this.districtId = districtId;
	}
	
	public void setDistrictName(Text districtName){
		this.districtName = districtName;
	}

	public void setId(String id){
		this.id = id;
	}
	
	public void setLocationName(Text locationName){
		this.locationName = locationName;
	}
	
	public void setStationId(String stationId){
		this.stationId = stationId;
	}
	
}
