/*
 * Holds a Hong Kong location with no extra fields, adding only its own Moshi conversion to the
 * shared coordinates, three names and request flag.
 */
package common.location.vo;


import com.squareup.moshi.Moshi;
import unnamed.StringUtils3;

/**
 * Hong Kong location.
 */
public final class MyHKLocation extends MyLocation {
    public MyHKLocation(double latitude, double longitude, String locationNameEn,
                        String locationNameTc, String locationNameSc, Boolean fromRequest) {
        super(latitude, longitude, locationNameEn, locationNameTc, locationNameSc, fromRequest);
    }

    public MyHKLocation(MyLatLng latLng, String locationNameEn, String locationNameTc,
                        String locationNameSc, Boolean fromRequest) {
        super(latLng, locationNameEn, locationNameTc, locationNameSc, fromRequest);
    }

    public MyHKLocation(MyLatLng latLng, String locationName, Boolean fromRequest) {
        // Uses the one name for English, Traditional Chinese and Simplified Chinese alike.
        super(latLng, locationName, locationName, locationName, fromRequest);
    }

    // STATIC FACTORY

    public static MyHKLocation create(String json) {
        try {
            // nonNull makes a JSON null literal fail instead of returning null, but the catch
            // turns that failure into null as well, so callers see null for empty text, a null
            // literal or malformed input alike.
            return StringUtils3.isNotEmpty(json) ?
                    (MyHKLocation) new Moshi.Builder().build().adapter(MyHKLocation.class).nonNull().fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // PUBLIC

    @Override
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(MyHKLocation.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}
