/*
 * Parses a '#'-separated record into sunrise, sunset and update times: fields 0 and 1 hold an HHmm
 * time and field 12 a yyyyMMdd day. For empty input, fewer than 13 fields or a parse exception,
 * getInstance still returns an object, with the affected fields left null. Moonrise and moonset
 * are never filled by getInstance.
 */
package hko.vo;

import androidx.annotation.NonNull;

import common.FormatHelper;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public final class AstroTide {
    public Date sunriseTime;
    public Date sunsetTime;
    public Date moonriseTime;
    public Date moonsetTime;
    public Date updateTime;

    @NonNull
    public static AstroTide getInstance(String dataString){
        AstroTide astroTide = new AstroTide();
        // If any step throws, the exception is swallowed, and values set before it stay set. A
        // failure on sunset, for example, still leaves sunrise filled.
        try {
            if (StringUtils.isNotEmpty(dataString)) {
                String[] anAry = dataString.split("#");
                if (anAry.length >= 13) {
                    // The day is prefixed to each time to build a full stamp: an 8-digit yyyyMMdd
                    // field plus a 4-digit HHmm field gives the 12-digit yyyyMMddHHmm value this
                    // pattern expects.
                    Date sunriseTime = FormatHelper.StringToDate(anAry[12] + anAry[0], "yyyyMMddHHmm");
                    astroTide.setSunriseTime(sunriseTime);
                    Date sunsetTime = FormatHelper.StringToDate(anAry[12] + anAry[1], "yyyyMMddHHmm");
                    astroTide.setSunsetTime(sunsetTime);
                    Date updateTime = FormatHelper.StringToDate(anAry[12], "yyyyMMdd");
                    astroTide.setUpdateTime(updateTime);
                }
            }
        } catch (Exception e) {
        }
        return astroTide;
    }

    /**
     * Moonrise and moonset are filled only through their setters or the public fields.
     */
    public Date getMoonriseTime() {
        return moonriseTime;
    }
    public Date getMoonsetTime() {
        return moonsetTime;
    }
    public Date getSunriseTime() {
        return sunriseTime;
    }

    public Date getSunsetTime() {
        return sunsetTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setMoonriseTime(Date moonriseTime) {
        this.moonriseTime = moonriseTime;
    }
    public void setMoonsetTime(Date moonsetTime) {
        this.moonsetTime = moonsetTime;
    }
    public void setSunriseTime(Date sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public void setSunsetTime(Date sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "AstroTide [sunriseTime=" + sunriseTime
                + ", sunsetTime=" + sunsetTime
                + ", moonriseTime=" + moonriseTime
                + ", moonsetTime=" + moonsetTime
                + ", updateTime=" + updateTime;
    }
}
