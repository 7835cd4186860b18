/*
 * Holds parsed placemarks and style definitions. currentPlacemark is a slot that is set first and
 * then appended to the list by addCurrentPlacemark.
 */
package hko._tc_track;

import java.util.ArrayList;
import java.util.List;

/**
 * The placemarks and styles read from one or more KML documents by DOMParserForKML.
 */
public final class NavigationDataSet {
    public final List<Placemark> placemarks = new ArrayList<>();
    /**
     * Not cleared by addCurrentPlacemark, so calling it twice adds the same object twice.
     */
    public Placemark currentPlacemark;
    public List<KMLStyle> kmlStyleList = new ArrayList<>();

    public List<Placemark> getPlacemarks() {
        return placemarks;
    }

    public Placemark getCurrentPlacemark() {
        return currentPlacemark;
    }

    public void setCurrentPlacemark(Placemark currentPlacemark) {
        this.currentPlacemark = currentPlacemark;
    }

    public void addCurrentPlacemark() {
        placemarks.add(currentPlacemark);
    }

    public List<KMLStyle> getKmlStyleList() {
        return kmlStyleList;
    }

    /**
     * Replaces the list reference rather than copying the elements into it.
     */
    public void setKmlStyleList(List<KMLStyle> kmlStyleList) {
        this.kmlStyleList = kmlStyleList;
    }
}
