/*
 * Holds a configuration read from JSON with the shared CommonLogic.JSON_MAPPER: an empty-state
 * message, an image path, and two title-plus-content sections for precautions and usage notes.
 * getInstance returns null for text that isNotEmpty rejects and for any parse failure. UsageNotes
 * and Precautions add nothing to TitleContent, so each JSON key binds to its own type while
 * sharing one shape.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import common.CommonLogic;
import unnamed.BaseModel;
import unnamed.StringUtils;

public final class TCStrikeProbMapConfig extends BaseModel {

    @JsonProperty("emptymessage")
    private String emptyMessage;

    @JsonProperty("imagepath")
    private String imagePath;

    private String precautionExample;

    @JsonProperty("precautions")
    private Precautions precautions;

    @JsonProperty("usagenotes")
    private UsageNotes usageNotes;

    public static TCStrikeProbMapConfig getInstance(String json) {
        try {
            if (StringUtils.isNotEmpty(json)) {
                return CommonLogic.JSON_MAPPER.readValue(json, TCStrikeProbMapConfig.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static final class UsageNotes extends TitleContent {
    }

    public static final class Precautions extends TitleContent {
    }

    /**
     * Its fields carry no annotations, so Jackson maps the JSON keys "content" (an array of
     * strings) and "title" through the getters and setters.
     */
    public static class TitleContent extends BaseModel {
        private String[] content;
        private String title;

        public String[] getContent() {
            return this.content;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContent(String[] content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getEmptyMessage() {
        return this.emptyMessage;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getPrecautionExample() {
        return this.precautionExample;
    }

    public Precautions getPrecautions() {
        return this.precautions;
    }

    public UsageNotes getUsageNotes() {
        return this.usageNotes;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPrecautionExample(String precautionExample) {
        this.precautionExample = precautionExample;
    }

    public void setPrecautions(Precautions precautions) {
        this.precautions = precautions;
    }

    public void setUsageNotes(UsageNotes usageNotes) {
        this.usageNotes = usageNotes;
    }
}
