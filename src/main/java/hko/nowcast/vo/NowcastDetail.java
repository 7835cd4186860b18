/*
 * Maps a nowcast detail JSON document: a list of timed entries, each with a rainfall and a
 * lightning link-and-time pair, plus an info block of two time strings. getInstance turns a string
 * into this tree; the nested types only carry values.
 */
package hko.nowcast.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils;
import unnamed.BaseModel;

public class NowcastDetail extends BaseModel {

  @JsonProperty("data")
  protected List<NowcastDetailData> data;

  @JsonProperty("info")
  protected NowcastDetailInfo info;

  /**
   * Returns null, not an empty object, for an empty string or any parse failure, so callers need a
   * null check.
   */
  public static NowcastDetail getInstance(final String jsonString) {
    try {
      if (StringUtils.isNotEmpty(jsonString)) {
        return new ObjectMapper().readValue(jsonString, NowcastDetail.class);
      }
    } catch (Exception e) {
    }
    return null;
  }

  public List<NowcastDetailData> getData() {
    return data;
  }

  public NowcastDetailInfo getInfo() {
    return info;
  }

  public void setData(List<NowcastDetailData> data) {
    this.data = data;
  }

  public void setInfo(NowcastDetailInfo info) {
    this.info = info;
  }

  public static final class NowcastDetailData extends ExtensibleJsonModel {

    /**
     * Both start as empty objects, so their getters return non-null until a setter or an explicit
     * JSON null replaces them.
     */
    @JsonProperty("rainfall")
    private Rainfall rainfall = new Rainfall();

    @JsonProperty("lightning")
    private Lightning lightning = new Lightning();

    @JsonProperty("time")
    private String time;

    public Lightning getLightning() {
      return lightning;
    }

    public Rainfall getRainfall() {
      return rainfall;
    }

    public String getTime() {
      return time;
    }

    public void setLightning(Lightning lightning) {
      this.lightning = lightning;
    }

    public void setRainfall(Rainfall rainfall) {
      this.rainfall = rainfall;
    }

    public void setTime(String time) {
      this.time = time;
    }

  }

  public static final class NowcastDetailInfo extends ExtensibleJsonModel {

    @JsonProperty("rfstime")
    private String rfstime;

    @JsonProperty("lgstime")
    private String lgstime;

    public String getLgstime() {
      return lgstime;
    }

    public String getRfstime() {
      return rfstime;
    }

    public void setLgstime(String lgstime) {
      this.lgstime = lgstime;
    }

    public void setRfstime(String rfstime) {
      this.rfstime = rfstime;
    }

  }

  /**
   * Shared link-and-time shape for Lightning and Rainfall, which add no fields of their own.
   */
  public static class ImgTimeLink extends ExtensibleJsonModel {

    @JsonProperty("link")
    private String link;

    @JsonProperty("time")
    private String time;

    public String getLink() {
      return link;
    }

    public String getTime() {
      return time;
    }

    public void setLink(String link) {
      this.link = link;
    }

    public void setTime(String time) {
      this.time = time;
    }

  }

  public static final class Lightning extends ImgTimeLink {

  }

  public static final class Rainfall extends ImgTimeLink {

  }

}
