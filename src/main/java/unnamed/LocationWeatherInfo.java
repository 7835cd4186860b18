/*
 * Holds one location's current weather, forecast text, warnings, and sun and moon times as plain
 * public fields, mostly strings, for Java serialization. Nothing here parses, checks or derives
 * the values. toString prints them in a single bracketed line together with a few fixed entries.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

public final class LocationWeatherInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after fields are added or removed; changing
     * it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -7962136744706030616L;
    /**
     * Transient, so the drawable is not serialized and is null after an instance is read back.
     */
    public transient BitmapDrawable currentWeatherCartoon;
    public String generalSituation;
    public String localWeatherForecastHeadline;
    /**
     * The rounded and bound temperature fields are stored beside the actual values; this class
     * computes none of them from another.
     */
    public String maxTemperatureRoundToOdd;
    public String minTemperatureRoundToOdd;
    public String actualMaxTemperature;
    public String actualMinTemperature;
    public String boundMaxTemperature;
    public String boundMinTemperature;
    public String moonriseTime;
    public String moonsetTime;
    public String outlook;
    public String pre8;
    public String rainFall;
    public String rainFallString;
    public String relativeHumidity;
    /**
     * Array fields may be null; toString prints them through Arrays.toString, which shows a null
     * array as the text null.
     */
    public String[] locationList;
    public String selectedLocationName;
    public String sunriseTime;
    public String sunsetTime;
    public String temperature;
    public String temperatureRoundToOdd;
    public String uv;
    public String uvString;
    /**
     * Serialized as a Date; toString prints its default text form.
     */
    public Date updateDateTime;
    public String weatherDescription;
    public String[] warningIconList;
    public String windDirection;
    public String windDirectionChineseShortForm;
    public String windDirectionEnglishShortForm;
    public String windDirectionCode;
    public String[] specialWeatherTips;
    public String[] specialWeatherTipsShortForm;
    public String windDust;
    public String windDustLevel;
    public String windSpeed;

    /**
     * Builds a bracketed list of name=value pairs in a fixed order; windDustLevel is the only
     * field not printed.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocationWeatherInfo [pre8=");
        builder.append(this.pre8);
        builder.append(", uvString=");
        builder.append(this.uvString);
        builder.append(", uv=");
        builder.append(this.uv);
        builder.append(", rainFallString=");
        builder.append(this.rainFallString);
        builder.append(", rainFall=");
        builder.append(this.rainFall);
        builder.append(", temperature=");
        builder.append(this.temperature);
        builder.append(", temperatureRoundToOdd=");
        builder.append(this.temperatureRoundToOdd);
        builder.append(", boundMaxTemperature=");
        builder.append(this.boundMaxTemperature);
        builder.append(", boundMinTemperature=");
        builder.append(this.boundMinTemperature);
        builder.append(", relativeHumidity=");
        builder.append(this.relativeHumidity);
        builder.append(", windDirectionCode=");
        builder.append(this.windDirectionCode);
        builder.append(", windSpeed=");
        builder.append(this.windSpeed);
        builder.append(", windDirection=");
        builder.append(this.windDirection);
        builder.append(", windDirectionChineseShortForm=");
        builder.append(this.windDirectionChineseShortForm);
        builder.append(", windDirectionEngishShortForm=");
        builder.append(this.windDirectionEnglishShortForm);
        builder.append(", windDust=");
        builder.append(this.windDust);
        builder.append(", currentWeatherCartoon=");
        // Printed through the drawable's own toString, or as null when unset.
        builder.append(this.currentWeatherCartoon);
        builder.append(", updateDateTime=");
        builder.append(this.updateDateTime);
        builder.append(", warningIconList=");
        builder.append(Arrays.toString(this.warningIconList));
        builder.append(", specialWeatherTips=");
        builder.append(Arrays.toString(this.specialWeatherTips));
        builder.append(", specialWeatherTipsShortForm=");
        builder.append(Arrays.toString(this.specialWeatherTipsShortForm));
        builder.append(", actualMaxTemperature=");
        builder.append(this.actualMaxTemperature);
        builder.append(", maxTemperatureRoundToOdd=");
        builder.append(this.maxTemperatureRoundToOdd);
        // These entries have no backing field and are printed as constants: the two times,
        // pressure and visibility always read null, lat and lon read 0.0, and isOutSideHK reads
        // false.
        builder.append(", maxTemperatureTime=null");
        builder.append(", actualMinTemperature=");
        builder.append(this.actualMinTemperature);
        builder.append(", minTemperatureRoundToOdd=");
        builder.append(this.minTemperatureRoundToOdd);
        builder.append(", minTemperatureTime=null");
        builder.append(", pressure=null");
        builder.append(", visibility=null");
        builder.append(", lat=0.0");
        builder.append(", lon=0.0");
        builder.append(", isOutSideHK=false");
        builder.append(", selectedLocationName=");
        builder.append(this.selectedLocationName);
        builder.append(", locationList=");
        builder.append(Arrays.toString(this.locationList));
        builder.append(", localWeatherForecastHeadline=");
        builder.append(this.localWeatherForecastHeadline);
        builder.append(", generalSituation=");
        builder.append(this.generalSituation);
        builder.append(", weatherDescription=");
        builder.append(this.weatherDescription);
        builder.append(", outlook=");
        builder.append(this.outlook);
        builder.append(", sunsetTime=");
        builder.append(this.sunsetTime);
        builder.append(", sunriseTime=");
        builder.append(this.sunriseTime);
        builder.append(", moonsetTime=");
        builder.append(this.moonsetTime);
        builder.append(", moonriseTime=");
        builder.append(this.moonriseTime);
        builder.append("]");
        return builder.toString();
    }
}
