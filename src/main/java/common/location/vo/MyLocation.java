/*
 * Holds an immutable position with English, Traditional Chinese and Simplified Chinese names and a
 * flag for whether it came from a request. Every constructor funnels into the coordinate-and-names
 * constructor, which turns a null flag into false. Names are picked by language code, and the
 * object is written as JSON through the shared Jackson mapper, with @JsonIgnore leaving out the
 * duplicate getters.
 */
package common.location.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import common.CommonLogic;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.SettingsStore;
import unnamed.StringUtils3;

/**
 * Location class.
 */
public class MyLocation {
    protected final double latitude;
    protected final double longitude;
    protected final String locationNameEn;
    protected final String locationNameTc;
    protected final String locationNameSc;

    /**
     * Reaches JSON through isFromRequest, which Jackson names fromRequest.
     */
    protected final boolean isFromRequest;

    public MyLocation(MyHKLocation location) {
        // Keeps the source's request flag; the source must be non-null, as must latLng in the
        // constructors that take one.
        this(location.getLatLng(), location.getLocationNameEn(), location.getLocationNameTc(),
                location.getLocationNameSc(), location.isFromRequest());
    }

    public MyLocation(MyHKLocation location, Boolean fromRequest) {
        this(location.getLatLng(), location.getLocationNameEn(), location.getLocationNameTc(),
                location.getLocationNameSc(), fromRequest);
    }

    public MyLocation(MyLatLng latLng, String locationNameEn, String locationNameTc,
                      String locationNameSc, Boolean fromRequest) {
        this(latLng.latitude, latLng.longitude, locationNameEn, locationNameTc,
                locationNameSc, fromRequest);
    }

    public MyLocation(com.google.android.gms.maps.model.LatLng latLng, String locationName, Boolean fromRequest) {
        this(latLng, locationName, locationName, locationName, fromRequest);
    }

    public MyLocation(com.google.android.gms.maps.model.LatLng latLng, String locationNameEn, String locationNameTc,
                      String locationNameSc, Boolean fromRequest) {
        this(latLng.latitude, latLng.longitude, locationNameEn, locationNameTc, locationNameSc, fromRequest);
    }

    /**
     * The observatory position with the default names, as used when no location is known.
     */
    public MyLocation(LocalResourceReader localResourceReader) {
        // Marks this fallback location as not coming from a request.
        this(CommonLogic.HKO_LATLNG, localResourceReader.getResStrIgnoreLang("outside_hk_default_name_en"),
                localResourceReader.getResStrIgnoreLang("outside_hk_default_name_tc"),
                localResourceReader.getResStrIgnoreLang("outside_hk_default_name_sc"), false);
    }

    public MyLocation(double latitude, double longitude, String locationNameEn,
                      String locationNameTc, String locationNameSc, Boolean fromRequest) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationNameEn = locationNameEn;
        this.locationNameTc = locationNameTc;
        this.locationNameSc = locationNameSc;
        isFromRequest = fromRequest != null && fromRequest;
    }

    public MyLatLng getLatLng() {
        return new MyLatLng(latitude, longitude);
    }

    @JsonIgnore
    public double getLatitude() {
        return latitude;
    }

    public String getLocationName(SettingsStore settingsStore) {
        // Both name overloads reduce to the language-code version below.
        return getLocationName(settingsStore.getLang());
    }

    public String getLocationName(PreferenceControl preferenceControl) {
        return getLocationName(preferenceControl.getLanguage());
    }

    public String getLocationName(String language) {
        // Switching on a String throws NullPointerException for a null language. Only "sc" and
        // "tc" pick the Chinese names; "en" and any other code, such as "jp", fall back to
        // English.
        switch (language) {
            case "sc": {
                return locationNameSc;
            }
            case "tc": {
                return locationNameTc;
            }
            case "en":
            default: {
                return locationNameEn;
            }
        }
    }

    @JsonIgnore
    public com.google.android.gms.maps.model.LatLng getGoogleLatLng() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    @JsonIgnore
    public boolean isOutsideHK() {
        // Builds a Google LatLng from the stored coordinates and leaves the region test to
        // CommonLogic.
        return CommonLogic.isOutsideHK(getGoogleLatLng());
    }

    public String getLocationNameEN() {
        return locationNameEn;
    }

    public String getLocationNameTC() {
        return locationNameTc;
    }

    public String getLocationNameSC() {
        return locationNameSc;
    }

    @JsonIgnore
    public String getLocationNameEn() {
        return locationNameEn;
    }

    @JsonIgnore
    public String getLocationNameSc() {
        return locationNameSc;
    }

    @JsonIgnore
    public String getLocationNameTc() {
        return locationNameTc;
    }

    @JsonIgnore
    public double getLongitude() {
        return longitude;
    }

    public boolean isFromRequest() {
        return isFromRequest;
    }

    @JsonIgnore
    public LatLng getMapsLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Written in the fields of MyLocationResult (latLng, names, fromRequest), so the stored text
     * reads back as either; null when serialization fails.
     */
    public String toJson() {
        try {
            // The subclasses override this with Moshi; the base class goes through Jackson, which
            // is what reads the @JsonIgnore marks, and a failure gives null rather than an empty
            // string.
            return CommonLogic.JSON_MAPPER.writeValueAsString(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Passes toJson's result, which is null on failure, to StringUtils3.format.
        return StringUtils3.format(toJson());
    }
}
