/*
 * Carries the values for one location's ongoing notification, the temperature readings, relative
 * humidity and update time, all as strings. Because they are plain text, the values are shown as
 * given: any rounding or formatting happens before they are set, and nothing here parses or checks
 * them.
 */
package hko.vo;

/**
 * No constructor is declared, so every field starts null until set.
 */
public final class OngoingNotificationInfo {

    public String locationId;
    public String locationName;
    public String temperatureAroundtoOdd;
    public String maxTemperature_AroundtoOdd;
    public String minTemperature_AroundtoOdd;
    public String relativeHumidity;
    /**
     * A String, not a Date, so callers supply it already formatted.
     */
    public String updateDateTime;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMaxTemperature_AroundtoOdd() {
        return maxTemperature_AroundtoOdd;
    }

    public String getMinTemperature_AroundtoOdd() {
        return minTemperature_AroundtoOdd;
    }

    public String getRelativeHumidity() {
        return relativeHumidity;
    }

    public String getTemperatureAroundtoOdd() {
        return temperatureAroundtoOdd;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMaxTemperature_AroundtoOdd(String maxTemperature_AroundtoOdd) {
        this.maxTemperature_AroundtoOdd = maxTemperature_AroundtoOdd;
    }

    public void setMinTemperature_AroundtoOdd(String minTemperature_AroundtoOdd) {
        this.minTemperature_AroundtoOdd = minTemperature_AroundtoOdd;
    }

    public void setRelativeHumidity(String relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setTemperatureAroundtoOdd(String temperatureAroundtoOdd) {
        this.temperatureAroundtoOdd = temperatureAroundtoOdd;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    @Override
    public String toString() {
        // Builds a debug string with StringBuilder; every value except updateDateTime is wrapped
        // in single quotes, and a null value prints as the word null.
        final StringBuilder sb = new StringBuilder("OngoingNotificationInfo{");
        sb.append("locationId='").append(locationId).append('\'');
        sb.append(", LocationName='").append(locationName).append('\'');
        sb.append(", temperatureAroundtoOdd='").append(temperatureAroundtoOdd).append('\'');
        sb.append(", maxTemperature_AroundtoOdd='").append(maxTemperature_AroundtoOdd).append('\'');
        sb.append(", minTemperature_AroundtoOdd='").append(minTemperature_AroundtoOdd).append('\'');
        sb.append(", relativeHumidity='").append(relativeHumidity).append('\'');
        sb.append(", updateDateTime=").append(updateDateTime);
        sb.append('}');
        return sb.toString();
    }
}
