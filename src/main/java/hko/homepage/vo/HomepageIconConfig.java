/*
 * Holds the homepage icon settings, at present one AEMSC entry, and parses them with Jackson. The
 * JSON comes either from a string or from the value stored under "homepage_icon_config" in the
 * settings store.
 */
package hko.homepage.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ExtensibleJsonModel;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class HomepageIconConfig extends ExtensibleJsonModel {
    @JsonProperty("AEMSC")
    private AEMSC aemsc;

    public HomepageIconConfig() {

    }

    public AEMSC getAemsc() {
        return aemsc;
    }

    public void setAemsc(AEMSC aemsc) {
        this.aemsc = aemsc;
    }

    public static String getSample() {
        return "";
    }

    public static HomepageIconConfig getInstance(SettingsStore settingsStore) {
        // A missing setting reads as null, which the string overload returns as null.
        return getInstance(settingsStore.prefs.getString("homepage_icon_config", null));
    }

    public static HomepageIconConfig getInstance(String json) {
        try {
            // Empty input or any Jackson exception gives null.
            if (StringUtils3.isNotEmpty(json)) {
                return new ObjectMapper().readValue(json, HomepageIconConfig.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
