/*
 * Plain holder of one radiation monitoring station: its code, name, map position, chart link and
 * readings. Each RadiationValue in the list also carries its own stationCode.
 */
package hko.vo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A radiation monitoring station with its position, chart link and hourly readings.
 */
public final class RadiationStationValue {
    public String stationCode;
    public String stationName;
    /**
     * A Google Maps LatLng, so the position can go straight to a map marker.
     */
    public LatLng latlng;
    public String chartLink;
    /**
     * Readings of this station; the list is kept as given, with no order imposed here.
     */
    public List<RadiationValue> radiationValueList;
    public String getStationCode() {
        return stationCode;
    }
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }
    public String getStationName() {
        return stationName;
    }
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
    public LatLng getLatlng() {
        return latlng;
    }
    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }
    public String getChartLink() {
        return chartLink;
    }
    public void setChartLink(String chartLink) {
        this.chartLink = chartLink;
    }
    public List<RadiationValue> getRadiationValueList() {
        return radiationValueList;
    }
    public void setRadiationValueList(List<RadiationValue> radiationValueList) {
        this.radiationValueList = radiationValueList;
    }
}
