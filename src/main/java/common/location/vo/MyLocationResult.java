package common.location.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.lang3.StringUtils;

/**
 * A stored positioning result: where the user is (auto) or chose to be (manual), with its names
 * and whether it came from a location request.
 */
public final class MyLocationResult extends MyBaseLocation {
    public enum Type {
        AUTO,
        MANUAL
    }

    private Type type;
    private boolean fromRequest;

    public MyLocationResult() {
    }

    public MyLocationResult(Type type) {
        this.type = type;
    }

    /**
     * Carries a result of the old stored format over, with its one name in all three languages.
     */
    public MyLocationResult(MyOldLocationResult oldResult, Type type, boolean fromRequest) {
        this(oldResult.getLatLng(), oldResult.getLocationName(), oldResult.getLocationName(), oldResult.getLocationName(), type, fromRequest);
    }

    public MyLocationResult(LatLng latLng, String locationNameEN, String locationNameTC, String locationNameSC, Type type, Boolean fromRequest) {
        super(latLng == null ? null : new MyLatLng(latLng), locationNameEN, locationNameTC, locationNameSC);
        this.type = type;
        this.fromRequest = fromRequest != null && fromRequest;
    }

    @JsonIgnore
    @Override
    public LatLng getGoogleLatLng() {
        return latLng == null ? null : latLng.toGoogleLatLng();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isFromRequest() {
        return fromRequest;
    }

    public void setFromRequest(boolean fromRequest) {
        this.fromRequest = fromRequest;
    }

    /**
     * Gives the one name to all three languages.
     */
    public void setLocationName(String locationName) {
        this.locationNameEN = locationName;
        this.locationNameTC = locationName;
        this.locationNameSC = locationName;
    }

    /**
     * Valid once it holds a position and a name.
     */
    @JsonIgnore
    public boolean isValid() {
        return latLng != null && StringUtils.isNotEmpty(locationNameEN);
    }
}
