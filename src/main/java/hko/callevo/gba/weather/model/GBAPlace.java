/*
 * Describes one place: a code, en, tc and sc names, a region code, an order, gps, provider and
 * selectable flags. Moshi reads and writes it as JSON, and the region code is stored under the key
 * region_code. create returns null when parsing fails, while createList returns an empty list
 * instead. Name lookups and contains let callers show and search places in any of the three texts.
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

public final class GBAPlace {

    public  static final String DATA_PROVIDER_HKO = "HKO",
                DATA_PROVIDER_SMG = "SMG",
                DATA_PROVIDER_GD = "GD";

    private String code;

    private String en;

    private String tc;

    private String sc;

    /**
     * Read from and written to the JSON key region_code.
     */
    @Json(name = "region_code")
    private String regionCode;

    private int order;

    private boolean gps;

    private String provider;

    private boolean selectable;

    /**
     * Copies only the code and the three names; region code, order, gps, provider and selectable
     * keep their defaults of null, 0 and false.
     */
    public GBAPlace(GBAPlace that) {
        this.code = that.getCode();
        this.en = that.getEn();
        this.tc = that.getTc();
        this.sc = that.getSc();
    }

    public GBAPlace(String code,
                    String en,
                    String tc,
                    String sc) {
        this.code = code;
        this.en = en;
        this.tc = tc;
        this.sc = sc;
    }

    /**
     * Returns null for blank text or a parse error, and also when the JSON is the literal null.
     */
    public static GBAPlace create(String json){
        try{
            if(StringUtils3.hasText(json)){
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<GBAPlace> adapter = moshi.adapter(GBAPlace.class);
                return adapter.fromJson(json);
            }
        }catch (Exception ignored){}
        return null;
    }

    /**
     * Never returns null: blank text, a parse error or a JSON null all give a new empty list.
     */
    public static List<GBAPlace> createList(String json){
        List<GBAPlace> result = null;
        try{
            if(StringUtils3.hasText(json)){
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<List<GBAPlace>> adapter = moshi.adapter(Types.newParameterizedType(List.class, GBAPlace.class));
                result = adapter.fromJson(json);
            }
        }catch (Exception ignored){}
        return result==null?new ArrayList<>(): result;
    }

    /**
     * Case-insensitive substring match against the en, tc or sc name; for example "sha" matches en
     * "Sha Tin". A null query or null names give false.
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
     * A null locale gives an empty string, "sc" or "tc" pick those names, and any other value uses
     * en; a missing name comes back as an empty string.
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

    public String getProvider() {
        return provider;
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

    public boolean isGps() {
        return gps;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setGps(boolean gps) {
        this.gps = gps;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * Returns an empty string if serialization fails.
     */
    public String toJson() {
        String json = "";
        try{
            final Moshi moshi = new Moshi.Builder().build();
            final JsonAdapter<GBAPlace> adapter = moshi.adapter(GBAPlace.class);
            json = adapter.toJson(this);
        }catch(Exception ignored){}
        return json;
    }
}
