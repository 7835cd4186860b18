package hko.vo;

import java.math.BigDecimal;

/**
 * Visibility reading for one station; the value and its unit are kept as separate strings.
 */
public final class RegionalWeatherDetails {

  public String location, unit;
  public String recordTime;
  public String visibility;
  
  public String getLocation() {
    return location;
  }

  public String getRecordTime() {
    return recordTime;
  }

  public String getUnit() {
    return unit;
  }

  /**
   * Get the visibility value after converting the unit value kilometre to
   * metre if needed
   * 
   * @return metre value of the visibility
   */
  public String getVisibilityInMeter() {
    // When the unit is "KTM", the value is turned into metres by shifting the decimal point three
    // places, so "10" becomes "10000" and a fractional value such as "1.5" becomes "1500".
    final String val;
    if (isNumber(visibility)) {
      // A null unit with a numeric visibility throws NullPointerException here.
      val = unit.contentEquals("KTM") ? kmToMetre(visibility) : visibility;
    } else {
      return null;
    }
    return val;
  }

  private static String kmToMetre(String km) {
    try {
      return new BigDecimal(km.trim()).movePointRight(3).toPlainString();
    } catch (NumberFormatException e) {
      return km + "000";
    }
  }
  
  /**
   * Get the visibility value after converting the unit value kilometre to
   * metre if needed. The unit is changed to kilometre if visibility is
   * bigger than 5km
   * 
   * @return value of the visibility with unit
   */
  public String getVisibilityWithUnit(){
    // Example: "8" KTM becomes "8000" metres and shows as "8km"; "3000" in any other unit shows as
    // "3000m"; exactly 5000 stays in metres. Non-numeric input returns an empty string here,
    // whereas getVisibilityInMeter returns null.
    if(isNumber(visibility)){
    String value = getVisibilityInMeter();
    try {
      Double valueD = Double.valueOf(value);
      if(valueD > 5000){
        value = ((int)(valueD/1000)) + "km";
      }else{
        value = valueD.intValue() + "m";
      }
    } catch (Exception e) {
      //do nothing
    }
    return value;
    }else{
      return "";
    }
  }

  /**
   * True for anything Double.parseDouble accepts, including "NaN", "Infinity" and hex
   * floating-point forms; null or non-numeric text gives false.
   */
  public boolean isNumber(String value) {
    boolean ret = false;
    try {
      Double.parseDouble(value);
      ret = true;
    } catch (Exception e) {
    }
    return ret;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setRecordTime(String recordTime) {
    this.recordTime = recordTime;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setVisibility(String visibility) {
    this.visibility = visibility;
  }

}
