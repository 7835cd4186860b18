/*
 * A location result that carries a Google position, a single display name and a
 * LocationResultType, stored as JSON in preferences. getManualLocationResult reads the saved
 * manual result back and always returns an object, and toJson writes one out through the shared
 * CommonLogic mapper. Reading goes through LocationResultDeserializer rather than the mapper's
 * default bean handling.
 */
package common.location.vo;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

import hko.vo.jsonconfig.JSONSimpleObject;

/**
 * Deserialisation is routed to LocationResultDeserializer, so changes to the JSON layout must be
 * matched there as well as in toJson.
 */
@JsonDeserialize(using = LocationResultDeserializer.class)
public final class MyOldLocationResult extends JSONSimpleObject {
    private LocationResultType type;
    private LatLng latLng;
    private String locationName;

    public MyOldLocationResult(LocationResultType type) {
        this.type = type;
    }

    public MyOldLocationResult(LatLng latLng, String locationName, LocationResultType type) {
        this.latLng = latLng;
        this.locationName = locationName;
        this.type = type;
    }

    /**
     * Returns the stored result, or a fresh MANUAL result with no position or name when nothing is
     * stored, the stored string is empty, or it fails to parse; callers never receive null.
     */
    public static MyOldLocationResult getManualLocationResult(PreferenceControl preferenceControl) {
        MyOldLocationResult result = null;
        try {
            String stringValue = preferenceControl.getAppManualLocationResult();
            if (StringUtils.isNotEmpty(stringValue)) {
                result = CommonLogic.JSON_MAPPER.readValue(stringValue, MyOldLocationResult.class);
            }
        } catch (Exception e) {
            // unreadable stored value: fall back to a new manual result
        }
        return result == null ? new MyOldLocationResult(LocationResultType.MANUAL) : result;
    }

    public LatLng getLatLng() {
        return this.latLng;
    }

    public String getLocationName() {
        return this.locationName;
    }

    /**
     * A null type, as left by a result built without one, is reported as DEFAULT.
     */
    public LocationResultType getType() {
        return this.type == null ? LocationResultType.DEFAULT : this.type;
    }

    /**
     * Unlike MyBaseLocation, a null position is passed straight to CommonLogic rather than being
     * treated as outside.
     */
    public boolean isOutsideHK() {
        LatLng latLng = getLatLng();
        return CommonLogic.isOutsideHK(latLng);
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setType(LocationResultType type) {
        this.type = type;
    }

    /**
     * Returns null instead of throwing when the mapper cannot write this object.
     */
    @Override
    public String toJson() {
        try {
            return CommonLogic.JSON_MAPPER.writeValueAsString(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // With no position, isOutsideHK prints false here, while isOutsideHK() itself goes through
        // CommonLogic.
        return String.format("latLng: %s, locationName: %s, isOutsideHK: %s", this.latLng, this.locationName, this.latLng != null && CommonLogic.isOutsideHK(this.latLng));
    }
}
