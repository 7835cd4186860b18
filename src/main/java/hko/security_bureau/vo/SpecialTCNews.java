/*
 * JSON model of the special tropical cyclone news feed. Jackson fills it through explicit property
 * names: Desc, Header, IsActive, MessageID and Messages. getInstance parses raw text with the
 * shared CommonLogic mapper and gives null rather than throwing when the input is empty or fails
 * to parse.
 */
package hko.security_bureau.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import unnamed.ExtensibleJsonModel;
import common.CommonLogic;
import unnamed.StringUtils3;

public final class SpecialTCNews extends ExtensibleJsonModel {

    @JsonProperty(value="Desc")
    private String desc;
    @JsonProperty(value="Header")
    private String header;
    @JsonProperty(value="IsActive")
    private boolean isActive;
    @JsonProperty(value="MessageID")
    private String messageID;
    @JsonProperty(value="Messages")
    private List<SpecialTCNewsMessage> messages;

    /**
     * Callers must handle null: an empty string and any exception from Jackson both end in a null
     * return.
     */
    public static SpecialTCNews getInstance(String json) {
        SpecialTCNews result = null;
        try {
            if (!StringUtils3.isNotEmpty(json)) {
                return result;
            }
            else {
                return CommonLogic.JSON_MAPPER.readValue(json, SpecialTCNews.class);
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static String getSample() {
        return "";
    }

    public String getDesc() {
        return this.desc;
    }

    public String getHeader() {
        return this.header;
    }

    public String getMessageID() {
        return this.messageID;
    }

    public List<SpecialTCNewsMessage> getMessages() {
        return this.messages;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessages(List<SpecialTCNewsMessage> messages) {
        this.messages = messages;
    }
}
