package common.location.vo;

import hko.common.location.vo.LatLngResult;

import unnamed.JsonField;

/**
 * Extend from {@link MyLatLng}. Contains Nowcast grid ID.
 */
public final class NowcastLatLng extends MyLatLng {
    public final int nowcastGridId;

    public NowcastLatLng(MyLatLng latLng, int nowcastGridId) {
        super(latLng);
        this.nowcastGridId = nowcastGridId;
    }

    @JsonField(ignore = true)
    public String toLatLngResultJson() {
        return new LatLngResult(latitude, longitude).toJson();
    }
}
