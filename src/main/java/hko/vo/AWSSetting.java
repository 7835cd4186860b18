/*
 * Holds one station id per measurement in a String array whose slots are fixed by the position
 * constants. It builds two fallback settings by splitting '#'-joined id strings. Getters index the
 * array directly, so any array passed in needs at least six entries.
 */
package hko.vo;

import java.util.Arrays;

public final class AWSSetting {

    public static final String delimiter = "#";
    public static final String AWS_DATA_NA_PATTERN1 = "NA";
    public static final String AWS_DATA_NA_PATTERN2 = "N/A";

    public static final Integer AWS_TEMERATURE_SITE_POSITION = 0;
    public static final Integer AWS_RH_SITE_POSITION = 1;
    public static final Integer AWS_WIND_DIRECTION_SITE_POSITION = 2;
    public static final Integer AWS_WIND_SPEED_SITE_POSITION = 3;
    public static final Integer AWS_WIND_GUST_POSITION = 4;
    public static final Integer AWS_WEATHER_PHOTO_POSITION = 5;

    /**
     * The CONTENT_ positions alias the site positions one for one, so the update time shares slot
     * 5 with the weather photo id.
     */
    public static final Integer AWS_CONTENT_TEMPERATURE_POSITION = AWS_TEMERATURE_SITE_POSITION;
    public static final Integer AWS_CONTENT_RH_POSITION = AWS_RH_SITE_POSITION;
    public static final Integer AWS_CONTENT_WIND_DIRECTION_POSITION = AWS_WIND_DIRECTION_SITE_POSITION;
    public static final Integer AWS_CONTENT_WIND_SPEED_POSITION = AWS_WIND_SPEED_SITE_POSITION;
    public static final Integer AWS_CONTENT_WIND_GUST_POSITION = AWS_WIND_GUST_POSITION;
    public static final Integer AWS_CONTENT_UPDATE_TIME_POSITION = AWS_WEATHER_PHOTO_POSITION;


    /**
     * Split on the delimiter, setting 1 yields HKO, HKO, SF, SF, SF, NA. Temperature and RH come
     * from HKO and the three wind values from SF, while the weather photo slot holds NA, the same
     * text as AWS_DATA_NA_PATTERN1.
     */
    public static final String BACK_UP_SITE_SETTING_1 = "HKO#HKO#SF#SF#SF#NA";
    public static final String BACK_UP_SITE_SETTING_2 = "KP#KP#KP#KP#KP#NA";

    public static AWSSetting getBackup1Setting(){
        // String.split drops trailing empty strings. An input ending in '#' therefore yields fewer
        // than six entries, and the later getters would throw ArrayIndexOutOfBoundsException.
        String[] _awsList = BACK_UP_SITE_SETTING_1.split(delimiter);
        return new AWSSetting(_awsList);
    }
    public static AWSSetting getBackup2Setting(){
        String[] _awsList = BACK_UP_SITE_SETTING_2.split(delimiter);
        return new AWSSetting(_awsList);
    }
    public String[] awsList;

    /**
     * Keeps the given array itself, and getAwsList returns that same array, so a change made
     * through either is seen by the other.
     */
    public AWSSetting(String[] awsList) {
        super();
        this.awsList = awsList;
    }

    public String[] getAwsList() {
        return awsList;
    }

    public String getRHSiteId(){
        return awsList[AWS_RH_SITE_POSITION];
    }

    public String getTemperatureSiteId(){
        return awsList[AWS_TEMERATURE_SITE_POSITION];
    }

    public String getWeatherPhotoSiteId(){
        return awsList[AWS_WEATHER_PHOTO_POSITION];
    }
    public String getWindDirectionSIteId(){
        return awsList[AWS_WIND_DIRECTION_SITE_POSITION];
    }

    public String getWindGustSiteId(){
        return awsList[AWS_WIND_GUST_POSITION];
    }

    public String getWindSpeedSiteId(){
        return awsList[AWS_WIND_SPEED_SITE_POSITION];
    }

    public void setAwsList(String[] awsList) {
        this.awsList = awsList;
    }

    @Override
    public String toString() {
        return "AWSSetting [awsList=" + Arrays.toString(awsList) + "]";
    }

}
