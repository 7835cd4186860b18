/*
 * Value object for one special tropical cyclone news payload: message ID, message type, language,
 * header and message text. It can be built directly through the full constructor or parsed from
 * JSON. Its fields carry no JsonProperty names, so Jackson matches JSON keys against the bean
 * names taken from its getters and setters, such as lang and header.
 */
package hko.security_bureau.vo;

import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils3;

public final class SpecialTCNewsPayload extends ExtensibleJsonModel {

    private String messageID;
    private String messageType;
    private String lang;
    private String header;
    private String message;

    /**
     * Jackson needs this no-argument constructor to create an instance before it fills the fields
     * through the setters.
     */
    public SpecialTCNewsPayload() {
        super();
    }

    public SpecialTCNewsPayload(String messageID, String messageType, String lang, String header, String message) {
        this.messageID = messageID;
        this.messageType = messageType;
        this.lang = lang;
        this.header = header;
        this.message = message;
    }

    /**
     * This uses hasText as its guard, not the isNotEmpty check that SpecialTCNews uses. It builds
     * a new ObjectMapper on every call and returns null for an empty input or a failed parse.
     */
    public static SpecialTCNewsPayload getInstance(String json) {
        SpecialTCNewsPayload result = null;
        try {
            if (!StringUtils3.hasText(json)) {
                return result;
            }
            else {
                return new ObjectMapper().readValue(json, SpecialTCNewsPayload.class);
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public String getHeader() {
        return this.header;
    }

    public String getLang() {
        return this.lang;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMessageID() {
        return this.messageID;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
