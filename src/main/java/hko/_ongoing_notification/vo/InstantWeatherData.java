/*
 * Snapshot of the instant weather that the ongoing notification shows, stored as Moshi JSON under
 * "instant_weather_data". The create methods read that JSON and always return an object, which is
 * empty when the JSON is missing or cannot be parsed. update fills the fields from the current
 * weather, the forecast and the location. save writes the snapshot only when every field it needs
 * is set.
 */
package hko._ongoing_notification.vo;

import com.squareup.moshi.Moshi;

import common.location.vo.MyHKLocation;
import common.preference.PreferenceControl;

import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class InstantWeatherData {
   private LocalWeatherForecast localWeatherForecast;
   private MyHKLocation location;
   private String maxTemp;
   private String minTemp;
   private String temp;
   /**
    * update stores this as "HH:mm", e.g. "14:05".
    */
   private String updateTime;
   private String locationResult;

   public InstantWeatherData() {
   }

   public static InstantWeatherData getInstance(PreferenceControl preferenceControl) {
      return create(preferenceControl.getInstantWeatherData());
   }

   public static InstantWeatherData create(SettingsStore settingsStore) {
      return create(settingsStore.prefs.getString("instant_weather_data", (String)null));
   }

   /**
    * Null, empty or unparseable JSON all yield a new empty instance, so callers never receive
    * null.
    */
   public static InstantWeatherData create(String json) {
      InstantWeatherData data = null;

      try {
         if(StringUtils3.isNotEmpty(json)) {
            data = new Moshi.Builder().build().adapter(InstantWeatherData.class).fromJson(json);
         }
      } catch (Exception e) {
         ;
      }

      if(data == null) {
         data = new InstantWeatherData();
      }

      return data;
   }

   public LocalWeatherForecast getLocalWeatherForecast() {
      return this.localWeatherForecast;
   }

   public String getLocalWeatherForecastRaw() {
      LocalWeatherForecast forecast = this.localWeatherForecast;
      String raw;
      if(forecast == null) {
         // An empty string here makes isViewBlank true.
         raw = "";
      } else {
         raw = forecast.getRaw();
      }

      return raw;
   }

   public MyHKLocation getLocation() {
      return this.location;
   }

   public String getMaxTemp() {
      return this.maxTemp;
   }

   public String getMinTemp() {
      return this.minTemp;
   }

   public String getTemp() {
      return this.temp;
   }

   public String getUpdateTime() {
      return this.updateTime;
   }

   /**
    * The stored location as JSON (a MyLocationResult or a MyLocation), as written by
    * InstantWeatherLogic.
    */
   public String getLocationResult() {
      return this.locationResult;
   }

   /**
    * True while no forecast is stored: the notification then shows no weather.
    */
   public boolean isViewBlank() {
      return StringUtils3.isEmpty(getLocalWeatherForecastRaw());
   }

   public void setTemp(String temp) {
      this.temp = temp;
   }

   public void setMaxTemp(String maxTemp) {
      this.maxTemp = maxTemp;
   }

   public void setMinTemp(String minTemp) {
      this.minTemp = minTemp;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   /**
    * Takes the raw "icon#icon#text..." forecast string.
    */
   public void setLocalWeatherForecast(String raw) {
      this.localWeatherForecast = new LocalWeatherForecast(raw);
   }

   public void setLocationResult(String locationResult) {
      this.locationResult = locationResult;
   }

   /**
    * Writes only when temp, maxTemp, minTemp, updateTime, the forecast and location are all
    * non-null; otherwise the previously stored JSON stays. locationResult is not checked.
    */
   public void save(SettingsStore settingsStore) {
      if(this.temp != null) {
         if(this.maxTemp == null) {
            return;
         }

         if(this.minTemp == null) {
            return;
         }

         if(this.updateTime == null) {
            return;
         }

         if(this.localWeatherForecast == null) {
            return;
         }

         if(this.location == null) {
            return;
         }

         String json = this.toJson();
         settingsStore.prefs.setString("instant_weather_data", json);
      }
   }

   public String toJson() {
      String json;
      try {
         json = new Moshi.Builder().build().adapter(InstantWeatherData.class).toJson(this);
      } catch (Exception e) {
         // An empty result, if stored, is treated by create as no data.
         json = "";
      }

      return json;
   }

   /**
    * Does nothing unless both weather and forecast are non-null; location is stored as given, and
    * a null location then stops save.
    */
   public void update(SettingsStore settingsStore, LocspcCurrentWeather weather, LocalWeatherForecast forecast, MyHKLocation location) {
      if(weather != null) {
         if(forecast != null) {
            try {
               // An observation time whose last four digits are 1405 is shown as "14:05"; both
               // formats use an English locale so the digits do not depend on the device language.
               DateFormat obsTimeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
               DateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
               Date parsed = null;

               Date obsTime;
               try {
                  if(StringUtils3.isNotEmpty(weather.getObsTime())) {
                     parsed = obsTimeFormat.parse(weather.getObsTime());
                  }
               } catch (Exception e) {
                  ;
               }

               // Use the current time when the observation time is missing or invalid
               obsTime = parsed;
               if(parsed == null) {
                  obsTime = settingsStore.getDate();
               }

               this.temp = weather.getTemperatureRoundToOdd();
               this.maxTemp = weather.getMaxTemperature();
               this.minTemp = weather.getMinTemperature();
               this.updateTime = displayFormat.format(obsTime);
               this.localWeatherForecast = forecast;
               this.location = location;
            } catch (Exception e) {
               ;
            }

         }
      }
   }

   public void update(SettingsStore settingsStore, JSONLocspcCurrentWeather weather, LocalWeatherForecast forecast, MyHKLocation location) {
      // Wraps the JSON form in LocspcCurrentWeather and applies the same rules as the other
      // update.
      this.update(settingsStore, new LocspcCurrentWeather(weather), forecast, location);
   }
}
