package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.BaseModel;

/**
 * One rainfall reading of a district in the heavy rain alert: the station or area id, the highest
 * rainfall and its description (a number, a range such as "10 - 20", or a maintenance note).
 */
public final class JSONHRADistrictRecord extends BaseModel {
   @JsonProperty("id")
   private String id;

   @JsonProperty("max")
   private int max;

   @JsonProperty("desc")
   private String desc;

   @JsonProperty("valid")
   private boolean valid;

   public String getId() {
      return id;
   }

   public int getMax() {
      return max;
   }

   public String getDesc() {
      return desc;
   }

   public boolean isValid() {
      return valid;
   }
}
