/*
 * Maps one entry of a JSON list into a bean holding a link, a timestamp, an id and names in three
 * scripts. getTimestampInDate turns the seconds string into a Date.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import hko.vo.jsonconfig.JSONSimpleObject;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public final class TCStrikeProbDetails extends JSONSimpleObject implements Serializable{

  private String url, timestamp,
    id; 
  /**
   * The JSON key name fills name_en and the key name_uc fills name_tc. The Java accessors use the
   * EN and TC suffixes instead.
   */
  @JsonProperty("name")
  private String name_en;
  @JsonProperty("name_uc")
  private String name_tc;
  private String name_sc;

  public String getId() {
    return id;
  }
  public String getNameEN() {
    return name_en;
  }
  public String getNameSC() {
    return name_sc;
  }
  public String getNameTC() {
    return name_tc;
  }
  public String getTimestamp() {
    return timestamp;
  }
  /**
   * Starts from the current time and replaces it with the parsed value, so a null or non-numeric
   * timestamp silently yields the current time. For example, "1000" becomes 1,000,000 ms after the
   * epoch.
   */
  public Date getTimestampInDate() {
    Date ret_date = Calendar.getInstance().getTime();
    try {
      // timestamp is in seconds
      ret_date.setTime(Long.parseLong(timestamp) * 1000);
    } catch (Exception e) {
    }
    return ret_date;
  }
  public String getUrl() {
    return url;
  }
  public void setId(String id) {
    this.id = id;
  }
  public void setNameEN(String name_en) {
    this.name_en = name_en;
  }
  public void setNameSC(String name_sc) {
    this.name_sc = name_sc;
  }
  public void setNameTC(String name_tc) {
    this.name_tc = name_tc;
  }
  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
  public void setUrl(String url) {
    this.url = url;
  }
}
