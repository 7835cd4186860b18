/*
 * A wind reading that Jackson binds: speed, gust, direction in three forms, station, and validity
 * and display flags. All values stay strings as received. isDisplay defaults to true, and isValid
 * stays null when "Valid" is absent.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class Wind
extends BaseModel
{
   //= Json key
   @JsonProperty("WindSpeed")
   protected String windSpeed;

   /**
    * The JSON key "Gust" fills this field; getGustSpeed and setGustSpeed reach it.
    */
   @JsonProperty("Gust")
   protected String GustSpeed;

   /**
    * Direction arrives in three independently bound forms: text, code and abbreviation. Nothing
    * here keeps them consistent or derives one from another.
    */
   @JsonProperty("WindDirection")
   protected String windDirection;

   @JsonProperty("WindDirectionCode")
   protected String windDirectionCode;

   @JsonProperty("WindDirectionAbbr")
   protected String windDirectionAbbr;

   @JsonProperty("Station")
   protected String station;

   /**
    * Null when absent, so unboxing getIsValid needs a null check.
    */
   @JsonProperty("Valid")
   protected Boolean isValid;

   /**
    * Defaults to true, so a payload without "IsDisplay" shows the wind reading.
    */
   @JsonProperty("IsDisplay")
   protected Boolean isDisplay = true;

   //= Getter
   public String getGustSpeed() {
      return GustSpeed;
   }

   public Boolean getIsDisplay() {
      return isDisplay;
   }

   public Boolean getIsValid() {
      return isValid;
   }

   public String getStation() {
      return station;
   }

   public String getWindDirection() {
      return windDirection;
   }

   public String getWindDirectionAbbr() {
      return windDirectionAbbr;
   }

   public String getWindDirectionCode() {
      return windDirectionCode;
   }

   public String getWindSpeed() {
      return windSpeed;
   }

   public void setGustSpeed(String GustSpeed) {this.GustSpeed = GustSpeed;}

   public void setIsDisplay(Boolean isDisplay) {this.isDisplay = isDisplay;}

   public void setIsValid(Boolean isValid) {this.isValid = isValid;}

   public void setStation(String station) {this.station = station;}

   public void setWindDirection(String windDirection) {this.windDirection = windDirection;}

   public void setWindDirectionAbbr(String windDirectionAbbr) {this.windDirectionAbbr = windDirectionAbbr;}

   public void setWindDirectionCode(String windDirectionCode) {this.windDirectionCode = windDirectionCode;}

   public void setWindSpeed(String windSpeed) {this.windSpeed = windSpeed;}

   @Override
   public String toString()
   {
      return "Wind{" +
             "windSpeed='" + windSpeed + '\'' +
             ", GustSpeed='" + GustSpeed + '\'' +
             ", windDirection='" + windDirection + '\'' +
             ", windDirectionCode='" + windDirectionCode + '\'' +
             ", windDirectionAbbr='" + windDirectionAbbr + '\'' +
             ", station='" + station + '\'' +
             ", isValid=" + isValid + "\'" +
             ", isDisplay=" + isDisplay + "\'" +
             '}';
   }
}
