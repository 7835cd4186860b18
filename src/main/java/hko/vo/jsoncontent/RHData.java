/*
 * A relative humidity reading that Jackson binds: value and station as strings, plus display and
 * validity flags. toString prints both flags.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class RHData
extends BaseModel
{
   //= Json key
   @JsonProperty("Value")
   protected String RH;

   @JsonProperty("Station")
   protected String station;

   /**
    * Defaults to true, so a payload without "IsDisplay" shows the reading unless the key sets
    * another value.
    */
   @JsonProperty("IsDisplay")
   protected Boolean isDisplay = true;

   /**
    * Stays null when "Valid" is absent, so unboxing getIsValid needs a null check.
    */
   @JsonProperty("Valid")
   protected Boolean isValid;
   //= Getter
   public Boolean getIsDisplay() {
      return isDisplay;
   }

   public Boolean getIsValid() {
      return isValid;
   }

   public String getRH() {
      return RH;
   }

   public String getStation() {
      return station;
   }

   public void setIsDisplay(Boolean isDisplay) {this.isDisplay = isDisplay;}

   public void setIsValid(Boolean isValid) {this.isValid = isValid;}

   public void setRH(String RH) {this.RH = RH;}

   public void setStation(String station) {this.station = station;}

   @Override
   public String toString()
   {
      return "RHData{" +
             "RH='" + RH + '\'' +
             ", station='" + station + '\'' +
             ", isValid=" + isValid + "\'" +
             ", isDisplay=" + isDisplay + "\'" +
             '}';
   }
}
