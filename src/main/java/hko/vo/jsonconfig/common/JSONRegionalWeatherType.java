package hko.vo.jsonconfig.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

import unnamed.ExtensibleJsonModel;

/**
 * One kind of regional weather reading (temperature, rain, wind…): where its data comes from,
 * which field of each station's record holds it, and how it is drawn.
 */
@SuppressWarnings({"unused", "NullableProblems"})
public final
class JSONRegionalWeatherType extends ExtensibleJsonModel {

	@JsonProperty("id")
	private String id = "";
	@JsonProperty("name_en")
	private String name_en = "";
	@JsonProperty("name_tc")
	private String name_tc = "";
	@JsonProperty("name_sc")
	private String name_sc = "";
	@JsonProperty("unit")
	private String unit = "";
	@JsonProperty("enable")
	private boolean enable;
	// TEXT, GROUND_OVERLAY…: how the reading is drawn.
	@JsonProperty("display_type")
	private String displayType = "";
	// Index of the reading in each station's "#"-separated record.
	@JsonProperty("data_array_position")
	private int dataArrayPosition;
	@JsonProperty("data_source_link")
	private String dataSourceLink = "";
	// Second source of the same reading (visibility), read for the stations listed by
	// RegionalWeatherUtils.getVisiSource2Stations.
	@JsonProperty("data_source_link2")
	private String dataSourceLink2 = "";
	@JsonProperty("display_image_location")
	private String displayImageLocation = "";
	@JsonProperty("scale_level")
	private List<Double> scaleLevel;
	// Station ids by zoom level.
	@JsonProperty("leveled_station_list")
	private List<List<String>> leveledStationList;
	// Time of the downloaded data; set after download, not read from the config.
	@JsonIgnore
	private Date updateDate;
	@JsonIgnore
	private String sourceString2;
	@JsonIgnore
	private Date updateDate2;

	public
	String getId() {
		return id;
	}

	// Any language id other than "tc" or "sc" gives the English name.
	public
	String getName(String langId) {
		switch (langId) {
			case "tc":
				return name_tc;
			case "sc":
				return name_sc;
			default:
				return name_en;
		}
	}

	public
	String getUnit() {
		return unit;
	}

	public
	boolean isEnable() {
		return enable;
	}

	public
	String getDisplayType() {
		return displayType;
	}

	public
	int getDataArrayPosition() {
		return dataArrayPosition;
	}

	public
	String getDataSourceLink() {
		return dataSourceLink;
	}

	public
	String getDataSourceLink2() {
		return dataSourceLink2;
	}

	// The downloaded text of the second source; not part of the config.
	@JsonIgnore
	public
	String getSourceString2() {
		return sourceString2;
	}

	@JsonIgnore
	public
	void setSourceString2(String sourceString2) {
		this.sourceString2 = sourceString2;
	}

	@JsonIgnore
	public
	Date getUpdateDate2() {
		return updateDate2;
	}

	@JsonIgnore
	public
	void setUpdateDate2(Date updateDate2) {
		this.updateDate2 = updateDate2;
	}

	public
	String getDisplayImageLocation() {
		return displayImageLocation;
	}

	public
	List<Double> getScaleLevel() {
		return scaleLevel;
	}

	public
	List<List<String>> getLeveledStationList() {
		return leveledStationList;
	}

	@JsonIgnore
	public
	Date getUpdateDate() {
		return updateDate;
	}

	@JsonIgnore
	public
	void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
