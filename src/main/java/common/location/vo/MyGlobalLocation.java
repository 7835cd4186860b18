/*
 * Holds a location outside the Hong Kong region together with its PolygonInfo, built from a
 * MyHKLocation or from coordinates and three names, and round-trips through Moshi JSON. create
 * yields null for empty input or any failure, and toJson yields an empty string.
 */
package common.location.vo;


import com.squareup.moshi.Moshi;
import hko.common.location.vo.PolygonInfo;

import unnamed.StringUtils3;

/**
 * Location for outside HK region.
 */
public final class MyGlobalLocation extends MyLocation {
    public final PolygonInfo polygonInfo;

    public MyGlobalLocation(MyHKLocation location, PolygonInfo polygonInfo) {
        // Takes the coordinates, names and request flag from the source location, so the source
        // must be non-null.
        super(location);
        this.polygonInfo = polygonInfo;
    }

    public MyGlobalLocation(double latitude, double longitude, String locationNameEn,
                            String locationNameTc, String locationNameSc,
                            Boolean fromRequest, PolygonInfo polygonInfo) {
        super(latitude, longitude, locationNameEn, locationNameTc, locationNameSc, fromRequest);
        this.polygonInfo = polygonInfo;
    }

    public MyGlobalLocation(MyLatLng latLng, String locationNameEn,
                            String locationNameTc, String locationNameSc,
                            Boolean isFromRequest, PolygonInfo polygonInfo) {
        // Reads latitude and longitude through the getters, so latLng must be non-null.
        super(latLng.getLatitude(), latLng.getLongitude(), locationNameEn, locationNameTc,
                locationNameSc, isFromRequest);
        this.polygonInfo = polygonInfo;
    }

    // STATIC FACTORY

    public static MyGlobalLocation create(String json) {
        try {
            // No nonNull adapter is used here, so a JSON null literal also comes back as null.
            return StringUtils3.isNotEmpty(json) ?
                    (MyGlobalLocation) new Moshi.Builder().build().adapter(MyGlobalLocation.class).fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // PUBLIC

    @Override
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MyGlobalLocation.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
