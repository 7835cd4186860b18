/*
 * Builds one city's forecast from five sanitized strings (id, minimum, maximum, icon, date-time);
 * note and the numeric temperatures are left null by the constructor.
 */
package hko.major_cities_forecast.vo;

import unnamed.StringUtils3;

public final class CityForecast {
    public final String cityId;
    public final String minTemp;
    public final String maxTemp;
    public final String tempRange;
    public final String icon;
    public final String dateTime;

    public String note;
    public Double minTempValue;
    public Double maxTempValue;

    public CityForecast(String[] parts) {
        cityId = StringUtils3.sanitize(parts[0]);
        minTemp = StringUtils3.sanitize(parts[1]);
        maxTemp = StringUtils3.sanitize(parts[2]);
        tempRange = minTemp + "°C / " + maxTemp + "°C";
        icon = StringUtils3.sanitize(parts[3]);
        String rawDateTime = StringUtils3.sanitize(parts[4]);
        // Drops the last four characters; a value shorter than four throws.
        dateTime = rawDateTime.substring(0, rawDateTime.length() - 4);
    }
}
