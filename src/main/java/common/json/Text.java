package common.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A text given in the three languages of the app ("en", "tc", "sc").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Text {
    public String en;
    public String tc;
    public String sc;

    /**
     * "tc" and "sc" pick their text; any other language gives the English one.
     */
    public String getText(String lang) {
        if ("tc".equals(lang)) {
            return tc;
        } else if ("sc".equals(lang)) {
            return sc;
        }
        return en;
    }
}
