/*
 * Holds one forecast period of a nowcast: its time, a rainfall code, a lightning code and its
 * index among the periods. Zero in either code means none; NowcastData fills these and reads them
 * to decide rain, lightning and which slot is current.
 */
package hko.nowcast.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import unnamed.BaseModel;

public final class Slot extends BaseModel {
  
  @JsonProperty("date")
  private Date date;
  
  @JsonProperty("rainfall_value")
  private int rainfallValue;
  
  @JsonProperty("lightning_value")
  private int lightningValue;
  
  /**
   * Index 0 to 3, set by NowcastData when it builds the slot.
   */
  @JsonProperty("order")
  private int order;


  public Date getDate() {
    return this.date;
  }
  
  public int getLightningValue() {
    return this.lightningValue;
  }
  
  /**
   * The slot's forecast code: its lightning value where it has lightning, else its rainfall value.
   */
  @JsonIgnore
  public int getValue() {
    return this.lightningValue != 0 ? this.lightningValue : this.rainfallValue;
  }

  public int getOrder() {
    return this.order;
  }
  
  public int getRainfallValue() {
    return this.rainfallValue;
  }
  
  public void setDate(Date date) {
    this.date = date;
  }
  
  public void setLightningValue(int lightningValue) {
    this.lightningValue = lightningValue;
  }
  
  public void setOrder(int order) {
    this.order = order;
  }
  
  public void setRainfallValue(int rainfallValue) {
    this.rainfallValue = rainfallValue;
  }

}
