package hko.vo.jsonconfig.sccw;

import com.fasterxml.jackson.annotation.JsonProperty;

import hko.vo.jsonconfig.JSONSimpleObject;

/**
 * The SCCW setting read from text/sccw/sccw_setting_<lang>: the note shown on the agreement page.
 */
public final class SCCWConfig extends JSONSimpleObject {
    @JsonProperty("note")
    private String note;

    public String getNote() {
        return note;
    }
}
