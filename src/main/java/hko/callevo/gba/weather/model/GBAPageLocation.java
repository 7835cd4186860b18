/*
 * Pairs a region with a place for one page, plus a flag saying whether the page came from a
 * request. Moshi turns it into and out of JSON by reflection, and equality compares those JSON
 * texts, so every serialized field, the flag included, counts. The getters return an empty string
 * when the region or place is missing.
 */
package hko.callevo.gba.weather.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils3;

public final class GBAPageLocation {

    private final GBARegion region;

    private final GBAPlace place;

    /**
     * Not final, unlike the other fields, so it can be changed after creation; it is serialized
     * too.
     */
    private boolean isFromRequest ;

    public GBAPageLocation(GBARegion region, GBAPlace place, boolean isFromRequest) {
        this.region = region;
        this.place = place;
        this.isFromRequest = isFromRequest;
    }

    /**
     * Returns null for blank text, a parse error, or JSON that lacks a region or a place, so
     * callers get either a complete object or null.
     */
    public static GBAPageLocation create(String json){
        GBAPageLocation location = null;
        try {
            if(StringUtils3.hasText(json)){
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<GBAPageLocation> adapter = moshi.adapter(GBAPageLocation.class);
                location = adapter.fromJson(json);
                //Double-Check parsing.
                if(location!=null && (location.region==null || location.place==null)){
                    location = null;
                }
            }
        }catch (Exception ignore){}
        return location;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires exactly the same class, not a subclass.
        if(obj==null || GBAPageLocation.class!=obj.getClass()){
            return false;
        }
        GBAPageLocation that = (GBAPageLocation) obj;
        // Two objects are equal when their JSON texts match, which includes the request flag.
        return StringUtils3.isEqual(this.toJson(), that.toJson());
    }

    /**
     * Reads the place code as a number, so "440300" gives 440300; a non-numeric code, a null code
     * or a missing place gives 0.
     */
    public long getItemId(){
        try{
            return Long.parseLong(this.place.getCode());
        }catch(Exception e){
            return 0L;
        }
    }

    public String getPlaceCode() {
        return StringUtils3.nullToEmpty(this.place == null ? null : this.place.getCode());
    }

    public String getPlaceName(String locale) {
        return StringUtils3.nullToEmpty(this.place == null ? null : this.place.getName(locale));
    }

    public String getProvider() {
        return StringUtils3.nullToEmpty(this.place == null ? null : this.place.getProvider());
    }

    public String getRegionCode() {
        return StringUtils3.nullToEmpty(this.region == null ? null : this.region.getRegionCode());
    }

    public String getRegionName(String locale) {
        return StringUtils3.nullToEmpty(this.region == null ? null : this.region.getName(locale));
    }

    public boolean isFromRequest() {
        return isFromRequest;
    }

    public void setFromRequest(boolean fromRequest) {
        isFromRequest = fromRequest;
    }

    /**
     * Returns an empty string if serialization fails.
     */
    public String toJson() {
        String json = "";
        try{
            final Moshi moshi = new Moshi.Builder().build();
            final JsonAdapter<GBAPageLocation> adapter = moshi.adapter(GBAPageLocation.class);
            json = adapter.toJson(this);
        }catch(Exception ignored){}
        return json;
    }
}
