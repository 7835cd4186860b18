/*
 * Holds a heavy rain alert that Jackson binds from JSON: a timestamp string, a list of alert
 * levels and a map from string keys to lists of district records. Call initialize after binding.
 * It replaces null fields with empty values and sorts the levels so the highest threshold comes
 * first. getDateTimeInMs turns the stored timestamp into epoch milliseconds.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseModel;

public final class JSONHeavyRainAlert extends BaseModel {
   private static final String DATE_TIME_FORMAT = "yyyyMMddHHmm";

   @JsonProperty("date_time")
   private String datetime;

   @JsonProperty("push_content")
   private List< JSONHeavyRainAlertLevel > levelList;

   @JsonProperty("rainfall")
   private HashMap< String, List< JSONHRADistrictRecord > > recordMap;

   /*
    Getter
    */
   public long getDateTimeInMs() throws ParseException {
      // The 12-digit string splits into a 4-digit year, then month, day, hour and minute, and is
      // read in the default time zone. The empty string that initialize leaves for a missing value
      // throws ParseException.
      return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(getDatetime()).getTime();
   }

   public String getDatetime() {
      return datetime;
   }

   public List< JSONHeavyRainAlertLevel > getLevelList() {
      return levelList;
   }

   public HashMap< String, List< JSONHRADistrictRecord > > getRecordMap() {
      return recordMap;
   }

   public void initialize() {
      if ( datetime == null ) {
         datetime = "";
      }
      if ( levelList == null ) {
         levelList = new LinkedList<>();
      }
      if ( recordMap == null ) {
         recordMap = new HashMap<>();
      }

      // Sorts in place, descending by threshold: thresholds 30, 70, 50 become 70, 50, 30.
      Collections.sort(levelList, (level, level2) -> level2.getThreshold() - level.getThreshold());
   }

   public void setDatetime(String datetime) {
      this.datetime = datetime;
   }

   public void setLevelList(List< JSONHeavyRainAlertLevel > levelList) {
      this.levelList = levelList;
   }

   public void setRecordMap(HashMap< String, List< JSONHRADistrictRecord > > recordMap) {
      this.recordMap = recordMap;
   }

   @Override public String toString() {
      return "JSONHeavyRainAlert{" +
              "datetime='" + datetime + '\'' +
              ", levelList=" + levelList +
              ", recordMap=" + recordMap +
              '}';
   }
}
