/*
 * Mutable holder for one day's forecast: date, weekday labels, temperature and humidity bounds
 * kept as strings, description, wind text, icon id, day-of-week number and two psr values. It has
 * no logic beyond toString.
 */
package unnamed;

import java.util.Date;

public final class DayWeatherInfo {
   public Date date;
   public String weekday;
   public String upperTemperature;
   public String lowerTemperature;
   public String upperRelativeHumidity;
   public String lowerRelativeHumidity;
   public String description;
   public String windInfo;
   public Integer forecastIconId;
   public String weekdayInWidget;
   public int dayOfWeek;
   public String psr;
   public String psrId;

   @Override
   public final String toString() {
      // Prints every field in a fixed order; forecastIcon, chanceOfRain and updateDateTime have no
      // backing fields here, so they always appear as literal null.
      return "DayWeatherInfo{date=" + this.date + ", weekday='" + this.weekday + "', upperTemperature='"
            + this.upperTemperature + "', lowerTemperature='" + this.lowerTemperature
            + "', upperRelativeHumidity='" + this.upperRelativeHumidity + "', lowerRelativeHumidity='"
            + this.lowerRelativeHumidity + "', description='" + this.description + "', windInfo='" + this.windInfo
            + "', forecastIconId=" + this.forecastIconId + ", forecastIcon=null, weekdayInWidget='"
            + this.weekdayInWidget + "', chanceOfRain='null', dayOfWeek=" + this.dayOfWeek
            + ", updateDateTime=null, psr=" + this.psr + ", psrId=" + this.psrId + "}";
   }
}
