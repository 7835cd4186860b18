/*
 * Holds a rainfall nowcast: an initial time, four time and rainfall pairs kept as strings, and
 * descriptions in three languages. The typed getters parse the stored strings on every call
 * through one shared SimpleDateFormat with the twelve-digit yyyyMMddHHmm pattern. The string
 * fields must therefore be set before those getters are used. Date getters return null on a parse
 * error, while rainfall getters throw.
 */
package hko.vo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RainfallNowcast {

  /**
   * Parsed by getInitTime with NOWCAST_DATE_FORMAT, the same pattern used for the four time
   * strings.
   */
  public String initTimeStr;

  /**
   * Slot N of the time strings pairs with slot N of the rainfall strings. Nothing here checks that
   * both halves of a pair are set.
   */
  public String time1Str;
  public String rainfall1Str;

  public String time2Str;
  public String rainfall2Str;

  public String time3Str;
  public String rainfall3Str;

  public String time4Str;
  public String rainfall4Str;

  public String descSC;
  public String descTC;
  public String descEn;

  /**
   * Locale.US keeps parsing independent of the device locale. This instance field can use
   * NOWCAST_DATE_FORMAT, declared below, because a static constant is ready before any instance is
   * built. The field is public and mutable, so replacing it changes how every date getter parses.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat(
      NOWCAST_DATE_FORMAT, Locale.US);

  public static final String NOWCAST_DATE_FORMAT = "yyyyMMddHHmm";

  public String getDescEn() {
    return descEn;
  }
  public String getDescSC() {
    return descSC;
  }

  public String getDescTC() {
    return descTC;
  }

  /**
   * Parsing starts at the beginning of the string, and DateFormat.parse may leave trailing text
   * unread. An unparseable string gives null instead of a ParseException.
   */
  public Date getInitTime() {
    try {
      return dateFormat.parse(initTimeStr);
    } catch (ParseException parseException) {
      return null;
    }
  }

  public String getInitTimeStr() {
    return initTimeStr;
  }

  /**
   * Parses on each call. "2.5" gives 2.5, a non-numeric string throws NumberFormatException, and a
   * null one throws NullPointerException; neither is caught here.
   */
  public double getRainfall1() {
    return Double.parseDouble(rainfall1Str);
  }

  public String getRainfall1Str() {
    return rainfall1Str;
  }

  public double getRainfall2() {
    return Double.parseDouble(rainfall2Str);
  }

  public String getRainfall2Str() {
    return rainfall2Str;
  }

  public double getRainfall3() {
    return Double.parseDouble(rainfall3Str);
  }

  public String getRainfall3Str() {
    return rainfall3Str;
  }

  public double getRainfall4() {
    return Double.parseDouble(rainfall4Str);
  }

  public String getRainfall4Str() {
    return rainfall4Str;
  }

  /**
   * Applies the same parse rule as getInitTime to time1Str; getTime2 to getTime4 repeat it for
   * their own slots.
   */
  public Date getTime1() {
    try {
      return dateFormat.parse(time1Str);
    } catch (ParseException parseException) {
      return null;
    }
  }

  public String getTime1Str() {
    return time1Str;
  }

  public Date getTime2() {
    try {
      return dateFormat.parse(time2Str);
    } catch (ParseException parseException) {
      return null;
    }
  }

  public String getTime2Str() {
    return time2Str;
  }

  public Date getTime3() {
    try {
      return dateFormat.parse(time3Str);
    } catch (ParseException parseException) {
      return null;
    }
  }

  public String getTime3Str() {
    return time3Str;
  }

  public Date getTime4() {
    try {
      return dateFormat.parse(time4Str);
    } catch (ParseException parseException) {
      return null;
    }
  }

  public String getTime4Str() {
    return time4Str;
  }

  public void setDescEn(String descEn) {
    this.descEn = descEn;
  }

  public void setDescSC(String descSC) {
    this.descSC = descSC;
  }

  public void setDescTC(String descTC) {
    this.descTC = descTC;
  }

  public void setInitTimeStr(String initTimeStr) {
    this.initTimeStr = initTimeStr;
  }

  public void setRainfall1Str(String rainfall1Str) {
    this.rainfall1Str = rainfall1Str;
  }

  public void setRainfall2Str(String rainfall2Str) {
    this.rainfall2Str = rainfall2Str;
  }

  public void setRainfall3Str(String rainfall3Str) {
    this.rainfall3Str = rainfall3Str;
  }

  public void setRainfall4Str(String rainfall4Str) {
    this.rainfall4Str = rainfall4Str;
  }

  public void setTime1Str(String time1Str) {
    this.time1Str = time1Str;
  }

  public void setTime2Str(String time2Str) {
    this.time2Str = time2Str;
  }

  public void setTime3Str(String time3Str) {
    this.time3Str = time3Str;
  }

  public void setTime4Str(String time4Str) {
    this.time4Str = time4Str;
  }

  /**
   * Uses StringBuffer and quotes each string value. The formatter appears through its own toString
   * under the sdf label.
   */
  @Override
  public String toString() {
    return new StringBuffer("RainfallNowcast{").append("initTimeStr='")
        .append(initTimeStr)
        .append(
            '\'').append(", time1Str='").append(time1Str).append('\'')
        .append(", rainfall1Str='").append(rainfall1Str).append('\'')
        .append(", time2Str='").append(time2Str).append('\'')
        .append(", rainfall2Str='").append(rainfall2Str).append('\'')
        .append(", time3Str='").append(time3Str).append('\'')
        .append(", rainfall3Str='").append(rainfall3Str).append('\'')
        .append(", time4Str='").append(time4Str).append('\'')
        .append(", rainfall4Str='").append(rainfall4Str).append('\'')
        .append(", descSC='").append(descSC).append('\'')
        .append(", descTC='").append(descTC).append('\'')
        .append(", descEn='").append(descEn).append('\'')
        .append(", sdf=").append(dateFormat)
        .append('}').toString();
  }
}
