/*
 * Holds the station list and the regional weather types that Jackson reads from station_info and
 * regional_weather_type, and offers a filtered view of the enabled weather types.
 */
package hko.vo.jsonconfig.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExtensibleJsonModel;

@SuppressWarnings({"unused", "NullableProblems"})
public final
class JSONAwsCollection extends ExtensibleJsonModel {
	
	@JsonProperty("station_info")
	private List<JSONWeatherStation> fullStationList;
	@JsonProperty("regional_weather_type")
	private List<JSONRegionalWeatherType> regionalWeatherTypeList;
	
	public
	List<JSONRegionalWeatherType> getEnableRegionalWeatherTypeList() {
		// Builds a new list on each call with only the entries whose isEnable is true, in their
		// original order. The stored list is not changed, and a null stored list throws
		// NullPointerException.
		ArrayList<JSONRegionalWeatherType> list = new ArrayList<>();
		for (JSONRegionalWeatherType item : regionalWeatherTypeList) {
			if (item.isEnable()) {
				list.add(item);
			}
		}
		return list;
	}
	
	public
	List<JSONWeatherStation> getFullStationList() {
		return fullStationList;
	}
	
	public
	List<JSONRegionalWeatherType> getRegionalWeatherTypeList() {
		return regionalWeatherTypeList;
	}
	
	public
	void setFullStationList(List<JSONWeatherStation> fullStationList) {
		this.fullStationList = fullStationList;
	}
	
	public
	void setRegionalWeatherTypeList(List<JSONRegionalWeatherType> regionalWeatherTypeList) {
		this.regionalWeatherTypeList = regionalWeatherTypeList;
	}
	
}
