/*
 * Regional readings that Jackson binds: wind, humidity and temperature objects, plus observation
 * and display time strings. Jackson fills these private fields through their annotations. A nested
 * object missing from the JSON stays null. toString leaves displayTime out.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class RegionalWeather
extends BaseModel
{
   //= Json key
   @JsonProperty("Wind")
   private Wind windObject;

   /**
    * Holds the object under "RH"; renaming this field does not change the JSON key, which the
    * annotation fixes.
    */
   @JsonProperty("RH")
   private RHData RHObject;

   @JsonProperty("Temp")
   private TemperatureData temperatureObject;

   @JsonProperty("ObsTime")
   private String obsTime;

   /**
    * A separate string from obsTime. Both are stored as received and neither is derived from the
    * other.
    */
   @JsonProperty("DisplayTime")
   private String displayTime;
   //= Getter
   public String getDisplayTime() {
      return displayTime;
   }

   public String getObsTime() {
      return obsTime;
   }

   public RHData getRHObject() {
      return RHObject;
   }

   public TemperatureData getTemperatureObject() {
      return temperatureObject;
   }

   public Wind getWindObject() {
      return windObject;
   }

   public void setDisplayTime(String displayTime) {this.displayTime = displayTime;}

   public void setObsTime(String obsTime) {this.obsTime = obsTime;}

   public void setRHObject(RHData RHObject) {this.RHObject = RHObject;}

   public void setTemperatureObject(TemperatureData temperatureObject) {this.temperatureObject = temperatureObject;}

   public void setWindObject(Wind windObject) {this.windObject = windObject;}

   @Override
   public String toString()
   {
      return "RegionalWeather{" +
             "windObject=" + windObject +
             ", RHObject=" + RHObject +
             ", temperatureObject=" + temperatureObject +
             ", obsTime='" + obsTime + '\'' +
             '}';
   }
}
