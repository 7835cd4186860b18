package hko._tc_track;

/**
 * One KML placemark: its coordinates text ("lng,lat[,alt]" tuples separated by spaces), its
 * styleUrl and the style that MapService.setupPlacemarkStyle finds for it.
 */
public final class Placemark {
    public String coordinates;
    public String styleName;
    public KMLStyle kmlStyle;

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public KMLStyle getKmlStyle() {
        return kmlStyle;
    }

    public void setKmlStyle(KMLStyle kmlStyle) {
        this.kmlStyle = kmlStyle;
    }
}
