/*
 * Plain mutable holder for one aviation TAF report, with its code, its issue, next-update and
 * validity times, and an amended flag. It also holds the column titles for the wind, visibility,
 * weather, cloud and temperature tables, plus two raw lists of row elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public final class AviationTaf {
  public String cloudTitle;
  public String code;
  public String temperatureTimeTitle;
  public String temperatureTitle;
  public String timeTitle;
  public String visibilityTitle;
  public Date issueTime;
  public Date nextUpdateTime;
  public Date startTime;
  public Date endTime;
  public boolean amendedTaf;
  public String weatherTitle;
  public String windTitle;
  /**
   * Raw lists, so element types are not checked; toString prints each element with its own
   * toString.
   */
  public ArrayList temperatureElementList;
  public ArrayList windCloudElementList;

  @Override
  public String toString() {
    // Labels the output AviationTAF rather than the class name, and null fields print as null.
    return "AviationTAF [code="
        + this.code
        + ", issueTime="
        + this.issueTime
        + ", nextUpdateTime="
        + this.nextUpdateTime
        + ", startTime="
        + this.startTime
        + ", endTime="
        + this.endTime
        + ", amendedTaf="
        + this.amendedTaf
        + ", timeTitle="
        + this.timeTitle
        + ", windTitle="
        + this.windTitle
        + ", visibilityTitle="
        + this.visibilityTitle
        + ", weatherTitle="
        + this.weatherTitle
        + ", cloudTitle="
        + this.cloudTitle
        + ", windCloudElementList="
        + this.windCloudElementList
        + ", temperatureTimeTitle="
        + this.temperatureTimeTitle
        + ", temperatureTitle="
        + this.temperatureTitle
        + ", temperatureElementList="
        + this.temperatureElementList
        + "]";
  }
}
