/*
 * Mutable holder for a polygon id and two related ids.
 */
package hko.common.location.vo;


public final class PolygonInfo {

    public String polygonId;

    public String cityId;

    public String gbaId;

    public PolygonInfo(final String polygonId, final String cityId, final String gbaId) {
        this.polygonId = polygonId;
        this.cityId = cityId;
        this.gbaId = gbaId;
    }

    public PolygonInfo() {
        // polygonId starts as an empty string and the other two start null, though every setter
        // accepts null later.
        this("", null, null);
    }

    public String getCityId() {
        return cityId;
    }

    public String getGbaId() {
        return gbaId;
    }

    public String getPolygonId() {
        return polygonId;
    }

    public void setCityId(final String cityId) {
        this.cityId = cityId;
    }

    public void setGbaId(final String gbaId) {
        this.gbaId = gbaId;
    }

    public void setPolygonId(final String polygonId) {
        this.polygonId = polygonId;
    }
}
