/*
 * One alert level that Jackson binds: a number, a threshold, a description and a map of message
 * strings keyed by string. JSONHeavyRainAlert.initialize orders levels by threshold, highest
 * first. toString leaves the threshold out.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import unnamed.BaseModel;

public final class JSONHeavyRainAlertLevel extends BaseModel {
   //Json Key
   @JsonProperty("description")
   protected String       description;
   @JsonProperty("level")
   protected int          level;
   /**
    * Keys and values are kept exactly as the JSON gives them; nothing here fills or checks them.
    */
   @JsonProperty("message")
   protected Map< String, String > messageTemplate;
   /**
    * A primitive int, so a missing "threshold" key leaves 0, which sorts last.
    */
   @JsonProperty("threshold")
   protected int          threshold;

   /*
       Getter
       */
   public String getDescription() {
      return description;
   }

   public int getLevel() {
      return level;
   }

   public Map< String, String > getMessageTemplate() {
      return messageTemplate;
   }

   public int getThreshold() {
      return threshold;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setMessageTemplate(Map< String, String > messageTemplate) {
      this.messageTemplate = messageTemplate;
   }

   public void setThreshold(int threshold) {
      this.threshold = threshold;
   }

   @Override public String toString() {
      return "JSONHeavyRainAlertLevel{" +
              "level='" + level + '\'' +
              ", description='" + description + '\'' +
              ", messageTemplate=" + messageTemplate +
              '}';
   }
}
