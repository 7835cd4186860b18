/*
 * Groups three sections of a current weather payload, each bound by Jackson from its own
 * capitalised key: rainfall, regional readings (wind, humidity, temperature) and a photo entry. A
 * section missing from the JSON stays null, so readers must check each getter before using it.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.ExtensibleJsonModel;

public final class JSONLocspcCurrentWeather extends ExtensibleJsonModel {
   @JsonProperty("Rainfall")
   protected Rainfall rainfallObject;

   @JsonProperty("RegionalWeather")
   protected RegionalWeather regionalWeather;

   @JsonProperty("WeatherPhoto")
   protected WeatherPhoto weatherPhotoObject;

   //= Getter
   public Rainfall getRainfallObject() {
      return rainfallObject;
   }

   public RegionalWeather getRegionalWeather() {
      return regionalWeather;
   }

   public WeatherPhoto getWeatherPhotoObject() {
      return weatherPhotoObject;
   }

   public void setRainfallObject(Rainfall rainfallObject) {
      this.rainfallObject = rainfallObject;
   }

   public void setRegionalWeather(RegionalWeather regionalWeather) {
      this.regionalWeather = regionalWeather;
   }

   public void setWeatherPhotoObject(WeatherPhoto weatherPhotoObject) {
      this.weatherPhotoObject = weatherPhotoObject;
   }

   @Override
   public String toString() {
      return "JSONLocspcCurrentWeather{" +
              "regionalWeather=" + regionalWeather +
              ", rainfallObject=" + rainfallObject +
              ", weatherPhotoObject=" + weatherPhotoObject +
              '}';
   }
}
