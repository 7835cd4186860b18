/*
 * Records the heavy rain alert level reached by one district, together with the issue time and the
 * district's maximum, and converts it to and from JSON with Jackson. The three-argument
 * constructor derives the level by checking the district maximum against the alert's level list.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import hko.rainfallnowcast.LocspcHeavyRainAlertUtils;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;
import hko.vo.jsoncontent.JSONHeavyRainAlertLevel;

import java.util.Date;

import unnamed.ExtensibleJsonModel;

public final class LocspcHeavyRainPushRecord extends ExtensibleJsonModel {
	
	/**
	 * Level meaning no push. It is used when the district has no record, when no threshold is met,
	 * or when the issue time cannot be read.
	 */
	public static final int NON_PUSH_LEVEL = 0;
	
	public static LocspcHeavyRainPushRecord getInstance(String jsonStr) {
		LocspcHeavyRainPushRecord instance = null;

		if (jsonStr != null) {
			try {
				instance = new ObjectMapper().readValue(jsonStr, LocspcHeavyRainPushRecord.class);
			}
			catch (Exception e) {
				instance = null;
			}
		}
		
		return instance;
	}	
	
	@JsonProperty("districtId")
	private String districtId;
	
	@JsonProperty("level")
	private int level;
	
	@JsonProperty("issueTime")
	private long issueTime;
	
	@JsonProperty("max")
	private int max;

	public LocspcHeavyRainPushRecord() {
		super();
	}
	
	public LocspcHeavyRainPushRecord(String districtId, JSONHRADistrictRecord districtStatusRecord, JSONHeavyRainAlert jsonHeavyRainAlert) {
		this.districtId = districtId;
		int level = NON_PUSH_LEVEL;
		
		if (districtStatusRecord != null) {
			// Levels are checked in list order and the first threshold met wins, so the list order
			// decides the result. isLargerThan selects a strict or an inclusive test: with max 50
			// and threshold 50 the strict test fails and the inclusive test matches.
			for (JSONHeavyRainAlertLevel thisLevel : jsonHeavyRainAlert.getLevelList()) {
				if (LocspcHeavyRainAlertUtils.isLargerThan(thisLevel)) {
					if (districtStatusRecord.getMax() > thisLevel.getThreshold()) {
						level = thisLevel.getLevel();
						break;
					}
				}
				else {
					if (districtStatusRecord.getMax() >= thisLevel.getThreshold()) {
						level = thisLevel.getLevel();
						break;
					}
				}
			}			
		}
		
		this.level = level;
		
		try {
			// A failure here overrides any level matched above.
			this.issueTime = jsonHeavyRainAlert.getDateTimeInMs();
		}
		catch (Exception e) {
			// fall back to the current time and a non-push level
			this.issueTime = new Date().getTime();
			this.level = NON_PUSH_LEVEL;
		}
		
		// -1 marks a record built without district status.
		this.max = districtStatusRecord == null? -1 : districtStatusRecord.getMax();
	}

	public String getDistrictId() {
		return districtId;
	}

	public long getIssueTime() {
		return issueTime;
	}

	public int getLevel() {
		return level;
	}	

	public int getMax() {
		return max;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public void setIssueTime(long issueTime) {
		this.issueTime = issueTime;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMax(int max) {
		this.max = max;
	}

	/**
	 * Returns null, not an empty string, when serialization fails.
	 */
	@Override
	public String toJson() {
		String rtn = null;
		
		try {
			rtn = new ObjectMapper().writeValueAsString(this);
		}
		catch (Exception e) {
			rtn = null;			
		}
		
		return rtn;
	}
}
