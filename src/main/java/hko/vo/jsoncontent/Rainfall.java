/*
 * Rainfall data that Jackson binds: an observation time, a grid mapping string, the rainfall value
 * and a display flag. All are kept as strings exactly as received, and none is parsed here.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

public final class Rainfall
extends BaseModel
{
   @JsonProperty("ObsTime")
   protected String ObsTime;

   @JsonProperty("GridMapping")
   protected String GridMapping;

   /**
    * The JSON key "Value" lands in the field named rainfall, which getRainfall returns.
    */
   @JsonProperty("Value")
   protected String rainfall;

   /**
    * Defaults to true, so a payload without "IsDisplay" leaves the rainfall shown.
    */
   @JsonProperty("IsDisplay")
   protected Boolean isDisplay = true;

   //= Getter
   public String getGridMapping() {
      return GridMapping;
   }

   public Boolean getIsDisplay() {
      return isDisplay;
   }

   public String getObsTime() {
      return ObsTime;
   }

   public String getRainfall() {
      return rainfall;
   }

   public void setGridMapping(String GridMapping)
   {
      this.GridMapping = GridMapping;
   }

   public void setIsDisplay(Boolean isDisplay) {this.isDisplay = isDisplay;}

   public void setObsTime(String obsTime) {this.ObsTime = obsTime;}

   public void setRainfall(String rainfall) {this.rainfall = rainfall;}

   @Override
   public String toString()
   {
      return "Rainfall{" +
             "ObsTime='" + ObsTime + '\'' +
             ", GridMapping='" + GridMapping + '\'' +
             ", rainfall='" + rainfall + '\'' +
             ", isDisplay=" + isDisplay + "\'" +
             '}';
   }
}
