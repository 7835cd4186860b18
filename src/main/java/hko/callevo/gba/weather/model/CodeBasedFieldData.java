/*
 * Holds a code together with its en, tc and sc texts, and picks one of the texts by a locale
 * string.
 */
package hko.callevo.gba.weather.model;


public class CodeBasedFieldData {

    public String code;

    public String en;

    public String tc;

    public String sc;

    public CodeBasedFieldData(String code,
            String en,
            String tc,
            String sc) {
        this.code = code;
        this.en = en;
        this.tc = tc;
        this.sc = sc;
    }

    /**
     * Copies the four references from another instance.
     */
    public CodeBasedFieldData(CodeBasedFieldData that) {
        this(that.code, that.en, that.tc, that.sc);
    }

    /**
     * "sc" and "tc" pick those texts, and any other value, such as "fr", falls back to en; a null
     * locale makes the string switch throw NullPointerException.
     */
    public String getValue(String locale){
        switch(locale){
            case "sc":
                return sc;
            case "tc":
                return tc;
            default:
                return en;
        }
    }
}
