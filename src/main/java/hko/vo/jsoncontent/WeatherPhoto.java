/*
 * A photo entry that Jackson binds: the string under the key "photo" and a display flag that
 * defaults to true.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class WeatherPhoto
extends BaseModel
{
   /**
    * The "photo" value is stored in the field named station and read back through getStation.
    */
   @JsonProperty("photo")
   protected String station;

   @JsonProperty("IsDisplay")
   protected Boolean isDisplay = true;

   //= Getter
   public Boolean getIsDisplay() {
      return isDisplay;
   }

   public String getStation() {
      return station;
   }

   public void setIsDisplay(Boolean isDisplay) {this.isDisplay = isDisplay;}

   public void setStation(String station) {this.station = station;}

   @Override
   public String toString()
   {
      return "WeatherPhoto{" +
             "station='" + station + '\'' +
             ", isDisplay=" + isDisplay + "\'" +
             '}';
   }
}
