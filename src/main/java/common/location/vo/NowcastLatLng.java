/*
 * Extends MyLatLng with a Nowcast grid ID and can write its coordinates, without the ID, as
 * LatLngResult JSON.
 */
package common.location.vo;

import com.squareup.moshi.Json;
import hko.common.location.vo.LatLngResult;


/**
 * Extend from {@link MyLatLng}. Contains Nowcast grid ID.
 */
public final class NowcastLatLng extends MyLatLng {
    public final int nowcastGridId;

    public NowcastLatLng(MyLatLng latLng, int nowcastGridId) {
        // A null latLng leaves the coordinates at 0.0.
        super(latLng);
        this.nowcastGridId = nowcastGridId;
    }

    @Json(ignore = true)
    public String toLatLngResultJson() {
        return new LatLngResult(latitude, longitude).toJson();
    }
}
