/*
 * Holds the list of selected location codes and reads and writes it as JSON under the key
 * locations. create filters parsed entries as it copies them into a new object, so callers get
 * back the kept entries only.
 */
package hko.callevo.gba.weather.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.StringUtils3;

public final class GBASelectedLocations {

    private final List<GBASelectedLocation> locations;

    public GBASelectedLocations() {
        this.locations = new ArrayList<>();
    }

    /**
     * The set gives one entry per distinct code in insertion order; {"a","b"} becomes two entries,
     * a then b.
     */
    public GBASelectedLocations(LinkedHashSet<String> codes) {
        this.locations = new ArrayList<>(codes.size());
        for(String code: codes){
            this.locations.add(new GBASelectedLocation(code));
        }
    }

    /**
     * Always returns an object. Parsed entries are kept only when non-null and not code "810000";
     * a parse failure leaves the list empty.
     */
    public static GBASelectedLocations create(String json){
        // Results go into a fresh object, so with codes ["810000","440300"] only the 440300 entry
        // is kept.
        final GBASelectedLocations finalLocations = new GBASelectedLocations();
        try{
            if(StringUtils3.hasText(json)) {
                final Moshi moshi = new Moshi.Builder().build();
                final JsonAdapter<GBASelectedLocations> adapter = moshi.adapter(GBASelectedLocations.class);
                GBASelectedLocations resultLocations = adapter.fromJson(json);
                if(resultLocations!=null) {
                    for (GBASelectedLocation location: resultLocations.locations){
                        if(location!=null && !StringUtils3.isEqual("810000", location.getCode())) {
                            finalLocations.locations.add(location);
                        }
                    }
                }
            }
        }catch (Exception ignored){}
        return finalLocations;
    }

    /**
     * Returns the internal list itself, so changes to it change this object.
     */
    public List<GBASelectedLocation> getLocations() {
        return locations;
    }

    /**
     * Returns an empty string if serialization fails.
     */
    public String toJson() {
        String json = "";
        try {
            final Moshi moshi = new Moshi.Builder().build();
            final JsonAdapter<GBASelectedLocations> adapter = moshi.adapter(GBASelectedLocations.class);
            json = adapter.toJson(this);
        } catch (Exception ignored) {}
        return json;
    }
}
