/*
 * Holds a location together with a place code, built either from an existing MyHKLocation or from
 * explicit coordinates and names, and converts to and from JSON with Moshi. create returns null
 * for empty text or any parse failure, and toJson returns an empty string when writing fails.
 */
package common.location.vo;


import com.squareup.moshi.Moshi;
import unnamed.StringUtils3;

/**
 * Great Bay Area location.
 */
public final class MyGBALocation extends MyLocation {
    private final String placeCode;

    public MyGBALocation(MyHKLocation location, String placeCode) {
        // Copies the coordinates and the three names from the source location, keeps its request
        // flag, and requires a non-null source.
        super(location, location.isFromRequest());
        this.placeCode = placeCode;
    }

    public MyGBALocation(MyLatLng latLng, String locationNameEn, String locationNameTc,
                         String locationNameSc, Boolean fromRequest, String placeCode) {
        super(latLng, locationNameEn, locationNameTc, locationNameSc, fromRequest);
        this.placeCode = placeCode;
    }

    // STATIC FACTORY

    public static MyGBALocation create(String json) {
        try {
            return StringUtils3.isNotEmpty(json) ?
                    (MyGBALocation) new Moshi.Builder().build().adapter(MyGBALocation.class).fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // PUBLIC

    public String getPlaceCode() {
        return placeCode;
    }

    @Override
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MyGBALocation.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
