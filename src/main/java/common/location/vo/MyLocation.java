package common.location.vo;

import hk.gov.nordatia.android.maps.model.LatLng;

import unnamed.SettingsStore;
import unnamed.StringUtils3;

/**
 * Location class.
 */
public abstract class MyLocation {
    protected final double latitude;
    protected final double longitude;
    protected final String locationNameEn;
    protected final String locationNameTc;
    protected final String locationNameSc;

    protected final boolean isFromRequest;

    public MyLocation(MyHKLocation location) {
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

    public double getLatitude() {
        return latitude;
    }

    public String getLocationName(SettingsStore settingsStore) {
        return getLocationName(settingsStore.getLanguage());
    }

    public String getLocationName(String language) {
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

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getLocationNameSc() {
        return locationNameSc;
    }

    public String getLocationNameTc() {
        return locationNameTc;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isFromRequest() {
        return isFromRequest;
    }

    public LatLng getMapsLatLng() {
        return new LatLng(latitude, longitude);
    }

    public abstract String toJson();

    @Override
    public String toString() {
        return StringUtils3.format(toJson());
    }
}
