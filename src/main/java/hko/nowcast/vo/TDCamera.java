/*
 * Describes one camera feed read from JSON: media and thumbnail links, media size, a display level
 * and a map position. getInstance parses a JSON array into a list of these, and each field is
 * public with a matching getter and setter.
 */
package hko.nowcast.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedList;
import java.util.List;

import unnamed.ExtensibleJsonModel;

public final class TDCamera extends ExtensibleJsonModel {

  @JsonProperty("media_link")
  public String mediaLink;

  @JsonProperty("display_level")
  public int displayLevel;

  @JsonProperty("media_width")
  public int mediaWidth;

  @JsonProperty("media_height")
  public int mediaHeight;

  @JsonProperty("thumbnail_link")
  public String thumbnailLink;

  /**
   * The st_x key holds longitude and st_y latitude.
   */
  @JsonProperty("st_x")
  public float lng;

  @JsonProperty("st_y")
  public float lat;

  /**
   * Any parse failure returns an empty list rather than null, so callers can iterate the result
   * without a check.
   */
  public static List<TDCamera> getInstance(String jsonString) {
    try {
      ObjectMapper mapper = new ObjectMapper();
      return mapper.readValue(jsonString, new TypeReference<List<TDCamera>>() {
      });
    } catch (Exception e) {
      return new LinkedList<TDCamera>();
    }
  }

  public int getDisplayLevel() {
    return displayLevel;
  }

  public float getLat() {
    return lat;
  }

  public float getLng() {
    return lng;
  }

  public int getMediaHeight() {
    return mediaHeight;
  }

  public String getMediaLink() {
    return mediaLink;
  }

  public int getMediaWidth() {
    return mediaWidth;
  }

  public String getThumbnailLink() {
    return thumbnailLink;
  }

  public void setDisplayLevel(int displayLevel) {
    this.displayLevel = displayLevel;
  }

  public void setLat(float lat) {
    this.lat = lat;
  }

  public void setLng(float lng) {
    this.lng = lng;
  }

  public void setMediaHeight(int mediaHeight) {
    this.mediaHeight = mediaHeight;
  }

  public void setMediaLink(String mediaLink) {
    this.mediaLink = mediaLink;
  }

  public void setMediaWidth(int mediaWidth) {
    this.mediaWidth = mediaWidth;
  }

  public void setThumbnailLink(String thumbnailLink) {
    this.thumbnailLink = thumbnailLink;
  }

}
