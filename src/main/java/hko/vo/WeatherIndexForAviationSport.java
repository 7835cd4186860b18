/*
 * A plain holder for a soaring index, a nested thermal index map and an update time, with
 * accessors and a toString summary.
 */
package hko.vo;

import java.util.Date;
import java.util.HashMap;

public final class WeatherIndexForAviationSport {

  /**
   * A primitive int, so it reads 0 when never set.
   */
  public int soaringIndex;

  public Date updateDateTime;

  /**
   * A two-level map: an outer string key selects an inner map from string keys to Integer values.
   * The getter returns the same HashMap, so edits made by callers show here.
   */
  public HashMap<String, HashMap<String, Integer>> thermalIndex;

  public int getSoaringIndex() {
    return soaringIndex;
  }

  public HashMap<String, HashMap<String, Integer>> getThermalIndex() {
    return thermalIndex;
  }

  public Date getUpdateDateTime() {
    return updateDateTime;
  }

  public void setSoaringIndex(int soaringIndex) {
    this.soaringIndex = soaringIndex;
  }

  public void setThermalIndex(HashMap<String, HashMap<String, Integer>> thermalIndex) {
    this.thermalIndex = thermalIndex;
  }

  public void setUpdateDateTime(Date updateDateTime) {
    this.updateDateTime = updateDateTime;
  }

  /**
   * Prints the soaring index and the thermal map; the update time is not part of the text.
   */
  @Override
  public String toString() {
    return new StringBuilder("WeatherIndexForAviationSport [soaringIndex=").append(soaringIndex).append(", thermalIndex=").append(thermalIndex).append("]").toString();
  }

}
