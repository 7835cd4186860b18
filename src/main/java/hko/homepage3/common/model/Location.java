/*
 * A mutable place record with three localized names, coordinates, a location id and a numeric item
 * id. It is built from a MyHKLocation, from a HomepageLocation alone, or from a HomepageLocation
 * paired with a WeatherStation whose coordinates replace the location's own. Each of these paths
 * passes through the private all-field constructor, which also derives itemId from the id.
 * Instances are read from and written to JSON with Moshi through create and toJson, and can be
 * turned back into a MyHKLocation or a MyLatLng.
 */
package hko.homepage3.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;

import hko.homepage.stationlist.vo.WeatherStation;

import unnamed.BaseModel;
import unnamed.JsonField;
import unnamed.StringUtils;

public final class Location extends BaseModel {

    public String locationNameTc;
    public String locationNameSc;
    public String locationNameEn;
    public double lat;
    public double lng;
    public String locationId;
    /**
     * Stays 0 when the id is null or when its digit string is too long to parse as a long; the
     * derivation is in the private constructor.
     */
    public long itemId;

    private Location(String tc, String sc, String en, double lat, double lng, String locationId) {
        super(10);
        this.locationNameTc = tc;
        this.locationNameSc = sc;
        this.locationNameEn = en;
        this.lat = lat;
        this.lng = lng;
        this.locationId = locationId;
        try {
            // Numeric item id built from the character codes of the upper-cased location id
            String str = locationId.toUpperCase();
            StringBuilder sb = new StringBuilder();
            // Each character adds its decimal code, so "AB" gives "6566" and itemId 6566. Ids of
            // ten or more letters or digits give at least 20 digits, which is more than a long can
            // hold, so Long.parseLong throws and itemId stays 0. A null locationId fails at
            // toUpperCase with the same result.
            for (int i = 0; i < str.length(); i++) {
              sb.append((int) str.charAt(i));
            }
            itemId = Long.parseLong(sb.toString());
        } catch (Exception ignore) { }
    }

    /**
     * Leaves every field at its default: names null, coordinates 0 and itemId 0.
     */
    public Location() {
        super(10);
    }

    public Location(String locationId, MyHKLocation location) {
        this(
                location.getLocationNameTc(),
                location.getLocationNameSc(),
                location.getLocationNameEn(),
                location.getLatitude(),
                location.getLongitude(),
                locationId
        );
    }

    /**
     * The Double getters are unboxed into double parameters, so a null latitude or longitude
     * throws NullPointerException here.
     */
    public Location(HomepageLocation location) {
        this(
                location,
                location.getLatitude(),
                location.getLongitude()
        );
    }

    /**
     * The names and id come from the HomepageLocation, while the coordinates come from the
     * station.
     */
    public Location(HomepageLocation homepageLocation, WeatherStation station) {
        this(
                homepageLocation,
                station.getLatitude(),
                station.getLongitude()
        );
    }

    /**
     * Names are read with the tc, sc and en codes, so a HomepageLocation without a name object
     * gives empty strings here, not nulls.
     */
    private Location(HomepageLocation homepageLocation, double lat, double lng) {
        this(
                homepageLocation.getLocationName("tc"),
                homepageLocation.getLocationName("sc"),
                homepageLocation.getLocationName("en"),
                lat,
                lng,
                homepageLocation.getLocationId()
        );
    }

    /**
     * Returns null, not an empty object, when the input is empty or parsing throws, so callers
     * must check the result.
     */
    public static Location create(String jsonString) {
        try {
            if (StringUtils.isNotEmpty(jsonString)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<Location> adapter = moshi.adapter(Location.class);
                return adapter.fromJson(jsonString);
            }
        } catch (Exception ignore) { }
        return null;
    }

    /**
     * The location id and itemId are not passed on; the trailing false is a fixed argument to
     * MyHKLocation.
     */
    public MyHKLocation toMyHKLocation() {
        return new MyHKLocation(
                new MyLatLng(lat, lng),
                locationNameEn,
                locationNameTc,
                locationNameSc,
                false
        );
    }

    @JsonField(ignore  = true)
    public MyLatLng createLatLng() {
        return new MyLatLng(lat, lng);
    }

    public long getItemId() {
        return itemId;
    }

    public double getLatitude() {
        return lat;
    }

    public String getLocationId() {
        return locationId;
    }

    public double getLongitude() {
        return lng;
    }

    public void setLatitude(double lat) {
        this.lat = lat;
    }

    public void setLongitude(double lng) {
        this.lng = lng;
    }

    /**
     * Uses the same language rule as HomepageLocation: sc and tc select those names and any other
     * code selects English. A null lang throws NullPointerException from the switch.
     */
    @JsonField(ignore = true)
    public String getLocationName(String lang) {
        switch (lang) {
            case "sc":
                return locationNameSc;

            case "tc":
                return locationNameTc;

            default:
                return locationNameEn;
        }
    }

    /**
     * Mirrors getLocationName, so an unknown language code overwrites the English name.
     */
    public void setLocationName(String name, String lang) {
        switch (lang) {
            case "sc":
                locationNameSc = name;
                break;

            case "tc":
                locationNameTc = name;
                break;

            default:
                locationNameEn = name;
                break;
        }
    }

    /**
     * Returns an empty string instead of throwing when serialization fails.
     */
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<Location> adapter = moshi.adapter(Location.class);
            return adapter.toJson(this);
        } catch (Exception ignore) { }
        return "";
    }

}
