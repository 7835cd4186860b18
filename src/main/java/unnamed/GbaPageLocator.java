/*
 * Reads two JSON assets in the constructor and builds two lookup tables from them: places keyed by
 * place code and regions keyed by region code. It then answers page-location queries by joining a
 * place to its region. Both assets are read and parsed on the thread that constructs the object.
 */
package unnamed;

import android.content.Context;

import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAPlace;
import hko.callevo.gba.weather.model.GBARegion;

import java.util.HashMap;
import java.util.List;

public final class GbaPageLocator {
    public final HashMap placesByCode;
    public final HashMap regionsByCode;

    public final GBAPageLocation getPageLocation(String placeCode, boolean isFromRequest) {
        // Two lookups run in turn: first the place by its code, then its region by the place's
        // region code. A missing place skips the second lookup and leaves the region null.
        GBAPlace place = (GBAPlace) this.placesByCode.get(placeCode);
        GBARegion region = place == null ? null : (GBARegion) this.regionsByCode.get(place.getRegionCode());
        // The result is null when the code is unknown or when the place's region code has no
        // region entry. When both are found, the location carries the isFromRequest flag
        // unchanged.
        if (region == null) {
            return null;
        }
        return new GBAPageLocation(region, place, isFromRequest);
    }

    public GbaPageLocator(Context context) {
        String placesJson = AssetTextReader.readAssetText(context, "json/gba/gba_places.json");
        HashMap places = new HashMap();
        this.placesByCode = places;
        List<GBAPlace> placeList = GBAPlace.createList(placesJson);
        for (GBAPlace place : placeList) {
            // If two places share a code, HashMap.put keeps the later one, so the last entry in
            // the JSON wins.
            places.put(place.getCode(), place);
        }
        // Clearing the parsed list only drops the list's references; the map still holds every
        // place.
        placeList.clear();
        String regionsJson = AssetTextReader.readAssetText(context, "json/gba/gba_regions.json");
        HashMap regions = new HashMap();
        this.regionsByCode = regions;
        List<GBARegion> regionList = GBARegion.createList(regionsJson);
        for (GBARegion region : regionList) {
            regions.put(region.getRegionCode(), region);
        }
        regionList.clear();
    }
}
