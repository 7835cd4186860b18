/*
 * Describes a region: a region code, a code, en, tc and sc names and an order. Moshi reads and
 * writes it as JSON, with the region code under the key region_code and the code under code.
 * create returns null on bad input, while createList returns an empty list. getName and contains
 * work like those on places, so regions can be shown and searched the same way.
 */
package hko.callevo.gba.weather.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;
import org.apache.commons.lang3.StringUtils;

import unnamed.StringUtils3;
import com.squareup.moshi.Types;

public final class GBARegion {

    /**
     * Mapped to the JSON key region_code; getRegionCode returns this value, which is separate from
     * code.
     */
    @Json(name = "region_code")
    private String regionCode;

    /**
     * The JSON key code, which matches the field name.
     */
    @Json(name = "code")
    private String code;

    private String en;

    private String tc;

    private String sc;

    private int order;

    public GBARegion(String regionCode,
                     String code,
                     String en,
                     String tc,
                     String sc,
                     int order) {
        this.regionCode = regionCode;
        this.code = code;
        this.en = en;
        this.tc = tc;
        this.sc = sc;
        this.order = order;
    }

    /**
     * Returns null for blank text, a parse error or a JSON null.
     */
    public static GBARegion create(String json){
        try{
            if(StringUtils3.hasText(json)){
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<GBARegion> adapter = moshi.adapter(GBARegion.class);
                return adapter.fromJson(json);
            }
        }catch (Exception ignored){}
        return null;
    }

    /**
     * Never returns null: any failure or blank input gives a new empty list.
     */
    public static List<GBARegion> createList(String json){
        List<GBARegion> result = null;
        try{
            if(StringUtils3.hasText(json)){
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<List<GBARegion>> adapter = moshi.adapter(Types.newParameterizedType(List.class, GBARegion.class));
                result = adapter.fromJson(json);
            }
        }catch (Exception ignored){}
        return result==null?new ArrayList<>(): result;
    }

    /**
     * True when the query occurs in the en, tc or sc name, ignoring case; a null query is always
     * false.
     */
    public boolean contains(String query){
        if(query==null){
            return false;
        }

        final boolean result = StringUtils.containsIgnoreCase(StringUtils.lowerCase(this.en), query)
                || StringUtils.containsIgnoreCase(this.tc, query)
                || StringUtils.containsIgnoreCase(this.sc, query);
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    /**
     * Null locale gives an empty string; "sc" and "tc" select those names and all other values
     * select en, with null names turned into empty strings.
     */
    public String getName(final String locale){
        if(locale==null){
            return "";
        }
        switch(locale){
            case "sc":
                return StringUtils3.nullToEmpty(this.sc);
            case "tc":
                return StringUtils3.nullToEmpty(this.tc);
            default:
                return StringUtils3.nullToEmpty(this.en);
        }
    }

    public int getOrder() {
        return order;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getSc() {
        return sc;
    }

    public String getTc() {
        return tc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * An empty string marks a serialization failure.
     */
    public String toJson() {
        String json = "";
        try{
            final Moshi moshi = new Moshi.Builder().build();
            final JsonAdapter<GBARegion> adapter = moshi.adapter(GBARegion.class);
            json = adapter.toJson(this);
        }catch(Exception ignored){}
        return json;
    }
}
