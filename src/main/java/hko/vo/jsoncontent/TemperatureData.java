/*
 * A temperature reading that Jackson binds: the current value, actual and model maximum and
 * minimum, station and default station, a round-to-odd value, and display and validity flags.
 * Every reading is a string, and callers parse numbers themselves. isDisplay defaults to true and
 * isValid stays null when absent. toString leaves out the round-to-odd and model values.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class TemperatureData
extends BaseModel
{
   //= Json key
   @JsonProperty("Value")
   protected String temperature;

   /**
    * "MaxTemp" and "MinTemp" fill the actual extremes; the model extremes come from their own
    * keys, and nothing relates the two pairs.
    */
   @JsonProperty("MaxTemp")
   protected String actualMaxTemperature;

   @JsonProperty("MinTemp")
   protected String actualMinTemperature;

   @JsonProperty("Station")
   protected String station;

   /**
    * Bound separately from station. Nothing here chooses between the two.
    */
   @JsonProperty("DefaultStation")
   protected String defaultStation;


   /**
    * Defaults to true, so a payload without "IsDisplay" shows the reading.
    */
   @JsonProperty("IsDisplay")
   protected Boolean isDisplay = true;

   /**
    * Null when "Valid" is absent; unboxing it needs a null check.
    */
   @JsonProperty("Valid")
   protected Boolean isValid;

   /**
    * The JSON key is spelled "Temperature_AroundtoOdd" and differs from the field name, so keep
    * the annotation exactly as it is when renaming.
    */
   @JsonProperty("Temperature_AroundtoOdd")
   protected String temperatureRoundToOdd;

   /**
    * Like the other values, kept as a string with no unit or parsing applied.
    */
   @JsonProperty("ModelMaxTemperature")
   protected String modelMaxTemperature;

   @JsonProperty("ModelMinTemperature")
   protected String modelMinTemperature;

   //= Getter
   public String getActualMaxTemperature() {
      return actualMaxTemperature;
   }

   public String getActualMinTemperature() {
      return actualMinTemperature;
   }

   public String getDefaultStation() {
      return defaultStation;
   }

   public Boolean getIsDisplay() {
      return isDisplay;
   }

   public Boolean getIsValid() {
      return isValid;
   }

   public String getModelMaxTemperature() {
      return modelMaxTemperature;
   }

   public String getModelMinTemperature() {
      return modelMinTemperature;
   }

   public String getStation() {
      return station;
   }

   public String getTemperature() {
      return temperature;
   }

   public String getTemperatureRoundToOdd()
   {
      return temperatureRoundToOdd;
   }

   public void setActualMaxTemperature(String actualMaxTemperature) {this.actualMaxTemperature = actualMaxTemperature;}

   public void setActualMinTemperature(String actualMinTemperature) {this.actualMinTemperature = actualMinTemperature;}

   public void setDefaultStation(String defaultStation) {this.defaultStation = defaultStation;}

   public void setIsDisplay(Boolean isDisplay) {this.isDisplay = isDisplay;}

   public void setIsValid(Boolean isValid) {this.isValid = isValid;}

   public void setModelMaxTemperature(String modelMaxTemperature) {this.modelMaxTemperature = modelMaxTemperature;}

   public void setModelMinTemperature(String modelMinTemperature) {this.modelMinTemperature = modelMinTemperature;}

   public void setStation(String station) {this.station = station;}

   public void setTemperature(String temperature) {this.temperature = temperature;}

   public void setTemperatureRoundToOdd(String temperatureRoundToOdd) {this.temperatureRoundToOdd = temperatureRoundToOdd;}

   @Override
   public String toString()
   {
      return "TemperatureData{" +
             "temperature='" + temperature + '\'' +
             ", actualMaxTemperature='" + actualMaxTemperature + '\'' +
             ", actualMinTemperature='" + actualMinTemperature + '\'' +
             ", station='" + station + '\'' +
             ", defaultStation='" + defaultStation + '\'' +
             ", isValid=" + isValid + "\'" +
             ", isDisplay=" + isDisplay + "\'" +
             '}';
   }
}
