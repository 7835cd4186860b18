/*
 * Mutable value holder for one day's weather forecast, extending JSONSimpleObject. It keeps dates,
 * weekday labels, temperature and humidity ranges, description, wind, rain chance, icon id and
 * image, and psr values. These sit behind plain getters and setters, with no checks or conversions
 * except in getPlainWeekday.
 */
package hko.vo;

import android.graphics.drawable.BitmapDrawable;

import java.util.Date;

public final class DayWeatherInfo extends hko.vo.jsonconfig.JSONSimpleObject {
    private Date date;
    private String weekday;
    /**
     * Temperatures and humidities are kept as text, so no numeric range or order between upper and
     * lower values is enforced here.
     */
    private String upperTemperature;
    private String lowerTemperature;
    private String upperRelativeHumidity;
    private String lowerRelativeHumidity;
    private String description;
    private String windInfo;
    /**
     * Boxed, so it stays null until set; unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer forecastIconId;
    private BitmapDrawable forecastIcon;
    /**
     * A separate weekday label that is not derived from weekday; each one must be set on its own.
     */
    private String weekdayInWidget;
    private String chanceOfRain;
    /**
     * Primitive, so it reads 0 until setDayOfWeek is called.
     */
    private int dayOfWeek;
    private Date updateDateTime;
    private String psr;
    private String psrId;

    public String getChanceOfRain() {
        return chanceOfRain;
    }

    public Date getDate() {
        return date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDescription() {
        return description;
    }

    public BitmapDrawable getForecastIcon() {
        return forecastIcon;
    }

    public Integer getForecastIconId() {
        return forecastIconId;
    }

    public String getLowerRelativeHumidity() {
        return lowerRelativeHumidity;
    }

    public String getLowerTemperature() {
        return lowerTemperature;
    }

    /**
     * The getters for psr and psrId spell PSR in upper case, while their setters below use Psr.
     */
    public String getPSR() {
        return psr;
    }

    public String getPSRId() {
        return psrId;
    }

    /**
     * Removes every "(" and ")" from weekday, so "(Mon)" gives "Mon" and "(Sat)(Hol)" gives
     * "SatHol". A null weekday throws NullPointerException.
     */
    public String getPlainWeekday() {
        return this.weekday.replace("(", "").replace(")", "");
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public String getUpperRelativeHumidity() {
        return upperRelativeHumidity;
    }

    public String getUpperTemperature() {
        return upperTemperature;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getWeekdayInWidget() {
        return weekdayInWidget;
    }

    public String getWindInfo() {
        return windInfo;
    }

    public void setChanceOfRain(String chanceOfRain) {
        this.chanceOfRain = chanceOfRain;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the reference passed in, and getForecastIcon returns that same object.
     */
    public void setForecastIcon(BitmapDrawable forecastIcon) {
        this.forecastIcon = forecastIcon;
    }

    public void setForecastIconId(Integer forecastIconId) {
        this.forecastIconId = forecastIconId;
    }

    public void setLowerRelativeHumidity(String lowerRelativeHumidity) {
        this.lowerRelativeHumidity = lowerRelativeHumidity;
    }

    public void setLowerTemperature(String lowerTemperature) {
        this.lowerTemperature = lowerTemperature;
    }

    public void setPsr(String psr) {
        this.psr = psr;
    }

    public void setPsrId(String psrId) {
        this.psrId = psrId;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUpperRelativeHumidity(String upperRelativeHumidity) {
        this.upperRelativeHumidity = upperRelativeHumidity;
    }

    public void setUpperTemperature(String upperTemperature) {
        this.upperTemperature = upperTemperature;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setWeekdayInWidget(String weekdayInWidget) {
        this.weekdayInWidget = weekdayInWidget;
    }

    public void setWindInfo(String windInfo) {
        this.windInfo = windInfo;
    }

    /**
     * String fields are printed in single quotes, while date, icon id, icon, day number, update
     * time, psr and psrId are printed bare. A null field prints as null, and dates use
     * Date.toString.
     */
    @Override
    public String toString() {
        return "DayWeatherInfo{" +
                "date=" + date +
                ", weekday='" + weekday + '\'' +
                ", upperTemperature='" + upperTemperature + '\'' +
                ", lowerTemperature='" + lowerTemperature + '\'' +
                ", upperRelativeHumidity='" + upperRelativeHumidity + '\'' +
                ", lowerRelativeHumidity='" + lowerRelativeHumidity + '\'' +
                ", description='" + description + '\'' +
                ", windInfo='" + windInfo + '\'' +
                ", forecastIconId=" + forecastIconId +
                ", forecastIcon=" + forecastIcon +
                ", weekdayInWidget='" + weekdayInWidget + '\'' +
                ", chanceOfRain='" + chanceOfRain + '\'' +
                ", dayOfWeek=" + dayOfWeek +
                ", updateDateTime=" + updateDateTime +
                ", psr=" + psr +
                ", psrId=" + psrId +
                '}';
    }
}
