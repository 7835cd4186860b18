/*
 * Holds one message of a special tropical cyclone news record, filled by Jackson from the
 * capitalized JSON keys Title, Timestamp, Content and Url; with getters only, values come in
 * through deserialization.
 */
package hko.security_bureau.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.ExtensibleJsonModel;

/**
 * One message of a special tropical cyclone news record.
 */
public final class SpecialTCNewsMessage extends ExtensibleJsonModel {

    @JsonProperty(value="Title")
    private String title;
    @JsonProperty(value="Timestamp")
    private String timestamp;
    @JsonProperty(value="Content")
    private String content;
    @JsonProperty(value="Url")
    private String url;

    public String getTitle() {
        return this.title;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }
}
