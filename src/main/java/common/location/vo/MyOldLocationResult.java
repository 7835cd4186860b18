package common.location.vo;

import app.AppConfig;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import geo.AppSetup;

import hk.gov.nordatia.android.maps.model.GoogleLatLng;

import hko.vo.jsonconfig.JsonModel;

import preferences.AppPreferences;

import text.StringUtils;

/**
 * Legacy location result, read back through LocationResultDeserializer rather than default field
 * binding.
 */
@JsonDeserialize(using = LocationResultDeserializer.class)
public final class MyOldLocationResult extends JsonModel {
    private LocationResultType type;
    private GoogleLatLng latLng;
    private String locationName;

    public MyOldLocationResult(LocationResultType type) {
        this.type = type;
    }

    public MyOldLocationResult(GoogleLatLng latLng, String locationName, LocationResultType type) {
        this.latLng = latLng;
        this.locationName = locationName;
        this.type = type;
    }

    /**
     * Never returns null: a missing, empty or unreadable stored value yields a fresh MANUAL result
     * with no position or name.
     */
    public static MyOldLocationResult getManualLocationResult(AppPreferences appSettings) {
        MyOldLocationResult result = null;
        try {
            String stringValue = appSettings.store.getString("app_manual_location_result", null);
            if (StringUtils.isNotEmpty(stringValue)) {
                result = AppConfig.objectMapper.readValue(stringValue, MyOldLocationResult.class);
            }
        } catch (Exception e) {
            // unreadable stored value: fall back to a new manual result
        }
        return result == null ? new MyOldLocationResult(LocationResultType.MANUAL) : result;
    }

    public GoogleLatLng getLatLng() {
        return this.latLng;
    }

    public String getLocationName() {
        return this.locationName;
    }

    /**
     * A null type reads as DEFAULT, so results built without a type still report one.
     */
    public LocationResultType getType() {
        return this.type == null ? LocationResultType.DEFAULT : this.type;
    }

    public boolean isOutsideHK() {
        GoogleLatLng latLng = getLatLng();
        return AppConfig.isLocationOutsideHK(latLng);
    }

    public void setLatLng(GoogleLatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setType(LocationResultType type) {
        this.type = type;
    }

    /**
     * Serialization errors give null rather than an exception, so callers must check before
     * storing.
     */
    @Override
    public String toJson() {
        try {
            return AppConfig.objectMapper.writeValueAsString(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // With no position, isOutsideHK prints false here, while isOutsideHK() itself goes through
        // AppConfig.
        return String.format("latLng: %s, locationName: %s, isOutsideHK: %s", new Object[]{this.latLng, this.locationName, Boolean.valueOf(this.latLng != null && AppSetup.isOutsideHK(this.latLng))});
    }
}
