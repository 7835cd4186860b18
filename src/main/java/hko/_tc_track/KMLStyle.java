/*
 * Holds the drawing attributes of one KML style as filled by the parser: name, polygon fill
 * colour, fill and outline flags, line colour and width. Fields are public and also reachable
 * through getters and setters. Values never set stay null, 0 or false, which the parser relies on
 * when a PolyStyle or LineStyle is missing or unparsable.
 */
package hko._tc_track;

public final class KMLStyle {
    public String name;
    public String polyFillColor;
    public String lineColor;
    public int lineWidth;
    public boolean isPolyFill;
    public boolean isPolyOutline;

    public String getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public String getName() {
        return name;
    }

    public String getPolyFillColor() {
        return polyFillColor;
    }

    public boolean isPolyFill() {
        return isPolyFill;
    }

    public boolean isPolyOutline() {
        return isPolyOutline;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setName(String kmlstyleName) {
        this.name = kmlstyleName;
    }

    public void setPolyFill(boolean isPolygonFill) {
        this.isPolyFill = isPolygonFill;
    }

    public void setPolyFillColor(String polygonColor) {
        this.polyFillColor = polygonColor;
    }

    public void setPolyOutline(boolean isPolygonOutline) {
        this.isPolyOutline = isPolygonOutline;
    }

    /**
     * Lists every field on one line, with unset strings shown as null.
     */
    @Override
    public String
    toString() {
        return "KMLStyle [name=" + name + ", polyFillColor=" + polyFillColor
                + ", lineColor=" + lineColor + ", lineWidth=" + lineWidth
                + ", isPolyFill=" + isPolyFill + ", isPolyOutline="
                + isPolyOutline + "]";
    }
}
