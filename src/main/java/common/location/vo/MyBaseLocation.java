/*
 * A location value made of a position and names in English, traditional and simplified Chinese,
 * serialised as JSON through JSONSimpleObject. Equality and hashing use only the position, so two
 * entries at the same point with different names count as the same location. The names are read
 * back by language code, either passed directly or taken from PreferenceControl. Accessors derived
 * from the position are marked @JsonIgnore so they are not written out as extra JSON properties.
 */
package common.location.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko.vo.jsonconfig.JSONSimpleObject;

import java.util.Objects;

public class MyBaseLocation extends JSONSimpleObject {
    protected MyLatLng latLng;
    protected String locationNameEN;
    protected String locationNameSC;
    protected String locationNameTC;

    public MyBaseLocation() {
    }

    public MyBaseLocation(MyLatLng latLng, String locationNameEN, String locationNameTC, String locationNameSC) {
        this.latLng = latLng;
        this.locationNameEN = locationNameEN;
        this.locationNameTC = locationNameTC;
        this.locationNameSC = locationNameSC;
    }

    /**
     * Wraps the Google position in a MyLatLng so both constructors end up storing the same type.
     */
    public MyBaseLocation(LatLng latLng, String locationNameEN, String locationNameTC, String locationNameSC) {
        this(new MyLatLng(latLng), locationNameEN, locationNameTC, locationNameSC);
    }

    /**
     * Only the position is compared and names are ignored, which keeps equals consistent with
     * hashCode below.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MyBaseLocation) {
            return this.latLng.equals(((MyBaseLocation) obj).getLatLng());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.latLng);
    }

    /**
     * Derived from latLng on each call, so it is excluded from JSON to avoid a duplicate position
     * property.
     */
    @JsonIgnore
    public LatLng getGoogleLatLng() {
        return this.latLng.toGoogleLatLng();
    }

    public MyLatLng getLatLng() {
        return this.latLng;
    }

    @JsonIgnore
    public String getLocationName(PreferenceControl preferenceControl) {
        return getLocationName(preferenceControl.getLanguage());
    }

    @JsonIgnore
    public String getLocationName(String languageCode) {
        // any code other than "tc" or "sc" falls back to English
        switch (languageCode) {
            case "tc":
                return this.locationNameTC;
            case "sc":
                return this.locationNameSC;
            default:
                return this.locationNameEN;
        }
    }

    public String getLocationNameEN() {
        return this.locationNameEN;
    }

    public String getLocationNameSC() {
        return this.locationNameSC;
    }

    public String getLocationNameTC() {
        return this.locationNameTC;
    }

    /**
     * A location with no position is reported as outside Hong Kong; otherwise the check goes to
     * CommonLogic with the converted point.
     */
    @JsonIgnore
    public boolean isOutsideHK() {
        LatLng googleLatLng = null;
        MyLatLng myLatLng = this.latLng;
        if (myLatLng != null) {
            googleLatLng = myLatLng.toGoogleLatLng();
        }

        if (googleLatLng != null) {
            return CommonLogic.isOutsideHK(googleLatLng);
        }

        return true;
    }

    public void setLatLng(MyLatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationNameEN(String locationNameEN) {
        this.locationNameEN = locationNameEN;
    }

    public void setLocationNameSC(String locationNameSC) {
        this.locationNameSC = locationNameSC;
    }

    public void setLocationNameTC(String locationNameTC) {
        this.locationNameTC = locationNameTC;
    }
}
