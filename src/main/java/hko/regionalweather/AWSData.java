/*
 * Parses comma-separated weather station text into a map of WeatherInfo keyed by trimmed station
 * id, plus an update time read from the first line. The constructor splits the text into lines,
 * skips the STN header row and any line with fewer than two fields or an empty first field, and
 * builds one WeatherInfo from each remaining line. A line that throws is skipped and the rest are
 * still read. WeatherInfo keeps each column as raw text in a fixed order and can turn the wind
 * bearing into a compass word, and the no-argument constructors with setters let both types be
 * filled field by field.
 */
package hko.regionalweather;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.BaseModel;
import unnamed.StringUtils3;

public final class AWSData extends BaseModel {
  /**
   * Holds the time of parsing and is replaced only if the header time parses.
   */
  private Date updateDate;

  private HashMap<String, WeatherInfo> weatherInfo;

  public AWSData(String result) {
    try {
      this.weatherInfo = new HashMap<>();
      // These defaults come before any parsing, so a later failure leaves an empty map and the
      // current time rather than nulls.
      this.updateDate = new Date();
      if (StringUtils3.isNotEmpty(result)) {
        String[] lines = result.split("\n");
        for (String line : lines) {
          try {
            String[] parts = line.split(",");
            // Skip the header row and lines without a station id.
            if (parts.length > 1 && !StringUtils3.isEmpty(parts[0])) {
              String locationId = "STN";
              // contentEquals is exact, so a header reading " STN" with spaces would be stored as
              // a station under the trimmed key STN.
              if (!locationId.contentEquals(parts[0])) {
                WeatherInfo weatherInfo = new WeatherInfo(parts);
                String key = StringUtils3.trimToEmpty(parts[0]);
                // Keys are trimmed but WeatherInfo keeps the raw id; a repeated id replaces the
                // earlier entry.
                this.weatherInfo.put(key, weatherInfo);
              }
            }
          } catch (Exception e) {
          }
        }
        // The first line ends with the update time after "at ".
        String[] parts = result.split("\r\n");
        // Without \r\n the first part is the whole text, and a missing "at " makes indexOf return
        // -1, so the substring starts at index 2; any parse failure is caught and updateDate keeps
        // the current time.
        String dateInfo = parts[0].substring(parts[0].indexOf("at ") + "at ".length());
        String format = "HH:mm' Hong Kong Time 'dd MMM yyyy";
        // The quoted words must appear literally between the time and the day, English short month
        // and four-digit year.
        this.updateDate = new SimpleDateFormat(format, Locale.ENGLISH).parse(dateInfo);
      }
    } catch (Exception e) {
    }
  }

  @JsonIgnore
  public WeatherInfo get(String location) {
    // Returns null for an unknown id, or when the map was never set, as after the no-argument
    // constructor.
    if (this.weatherInfo != null)
      return this.weatherInfo.get(location);
    return null;
  }

  public Date getUpdateDate() {
    return this.updateDate;
  }

  public HashMap<String, WeatherInfo> getWeatherInfo() {
    return this.weatherInfo;
  }

  public void setUpdateDate(Date updateDate) {
    this.updateDate = updateDate;
  }

  public void setWeatherInfo(HashMap<String, WeatherInfo> weatherInfo) {
    this.weatherInfo = weatherInfo;
  }

  public AWSData() {}

  public static final class WeatherInfo extends BaseModel {
    private String gust;
    private String maxTemp;
    private String minTemp;
    private String grassMinTemp;
    private String grassTemp;
    private String pressure;
    private String rh;
    private String stationId;
    private String temperature;
    private String tempDiff;
    private String visibility;
    private String windDirection;
    private String windSpeed;

    /**
     * Columns map by position: 0 id, 1 wind direction, 2 speed, 3 gust, 4 temperature, 5 rh, 6
     * max, 7 min, 8 grass, 9 grass min, 10 visibility, 11 pressure, 12 temperature difference.
     * Missing trailing columns become empty strings, so A,90,10 fills only the first three.
     */
    public WeatherInfo(String[] input) {
      this.stationId = (input.length > 0) ? input[0] : "";
      this.windDirection = (input.length > 1) ? input[1] : "";
      this.windSpeed = (input.length > 2) ? input[2] : "";
      this.gust = (input.length > 3) ? input[3] : "";
      this.temperature = (input.length > 4) ? input[4] : "";
      this.rh = (input.length > 5) ? input[5] : "";
      this.maxTemp = (input.length > 6) ? input[6] : "";
      this.minTemp = (input.length > 7) ? input[7] : "";
      this.grassTemp = (input.length > 8) ? input[8] : "";
      this.grassMinTemp = (input.length > 9) ? input[9] : "";
      this.visibility = (input.length > 10) ? input[10] : "";
      this.pressure = (input.length > 11) ? input[11] : "";
      this.tempDiff = (input.length > 12) ? input[12] : "";
    }

    public String getGrassMinTemp() {
      return this.grassMinTemp;
    }

    public String getGrassTemp() {
      return this.grassTemp;
    }

    public String getGust() {
      return this.gust;
    }

    public String getMaxTemp() {
      return this.maxTemp;
    }

    public String getMinTemp() {
      return this.minTemp;
    }

    public String getPressure() {
      return this.pressure;
    }

    public String getRh() {
      return this.rh;
    }

    public String getStationId() {
      return this.stationId;
    }

    public String getTempDiff() {
      return this.tempDiff;
    }

    public String getTemperature() {
      return this.temperature;
    }

    public String getVisibility() {
      return this.visibility;
    }

    public String getWindDirection() {
      return this.windDirection;
    }

    /**
     * Turns the bearing text into a word: unparseable text or 32767 gives NA, 0 gives Calm, 9999
     * gives Variable, and other values give one of eight compass points.
     */
    @JsonIgnore
    public String getWindDirectionCode() {
      String windDirInfo = "";
      Double windDirDoubleValue = null;
      try {
        windDirDoubleValue = Double.parseDouble(this.windDirection);
      } catch (Exception ex) {}
      try {
        if (windDirDoubleValue == null || windDirDoubleValue == 32767) {
          windDirInfo = "NA";
        } else if (windDirDoubleValue == 0) {
          windDirInfo = "Calm";
        } else if (windDirDoubleValue == 9999) {
          windDirInfo = "Variable";
        } else {
          // Map the bearing to one of eight 45-degree compass sectors.
          double sectorSize = 45.0;
          String[] directions = { "North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest" };
          // Adding 22.5 centres each sector on its point: 350 gives 372.5/45 = 8.28, mod 8 = 0.28,
          // index 0, North; 100 gives 122.5/45 = 2.72, index 2, East.
          int index = (int)Math.floor((windDirDoubleValue + 22.5) / sectorSize % 8);
          windDirInfo = directions[index];
        }
      } catch (Exception ex) {}
      return windDirInfo;
    }

    public String getWindSpeed() {
      return this.windSpeed;
    }

    public void setGrassMinTemp(String grassMinTemp) {
      this.grassMinTemp = grassMinTemp;
    }

    public void setGrassTemp(String grassTemp) {
      this.grassTemp = grassTemp;
    }

    public void setGust(String gust) {
      this.gust = gust;
    }

    public void setMaxTemp(String maxTemp) {
      this.maxTemp = maxTemp;
    }

    public void setMinTemp(String minTemp) {
      this.minTemp = minTemp;
    }

    public void setPressure(String pressure) {
      this.pressure = pressure;
    }

    public void setRh(String rh) {
      this.rh = rh;
    }

    public void setStationId(String stationId) {
      this.stationId = stationId;
    }

    public void setTempDiff(String tempDiff) {
      this.tempDiff = tempDiff;
    }

    public void setTemperature(String temperature) {
      this.temperature = temperature;
    }

    public void setVisibility(String visibility) {
      this.visibility = visibility;
    }

    public void setWindDirection(String windDirection) {
      this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
      this.windSpeed = windSpeed;
    }

    public WeatherInfo() {}
  }
}
