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

    /**
     * Returns null when the code is unknown or its place names a region missing from the region
     * table.
     */
    public final GBAPageLocation getPageLocation(String str, boolean z) {
        GBAPlace gBAPlace = (GBAPlace) this.placesByCode.get(str);
        GBARegion gBARegion = gBAPlace == null ? null : (GBARegion) this.regionsByCode.get(gBAPlace.getRegionCode());
        if (gBARegion == null) {
            return null;
        }
        return new GBAPageLocation(gBARegion, gBAPlace, z);
    }

    /**
     * Both tables are filled once from bundled JSON assets; a later code in a file replaces an
     * earlier duplicate.
     */
    public GbaPageLocator(Context context) {
        String readAsset = AssetTextReader.readAssetText(context, "json/gba/gba_places.json");
        HashMap hashMap = new HashMap();
        this.placesByCode = hashMap;
        List<GBAPlace> createList = GBAPlace.createList(readAsset);
        for (GBAPlace gBAPlace : createList) {
            hashMap.put(gBAPlace.getCode(), gBAPlace);
        }
        // The parsed lists are cleared once copied, so only the maps keep the entries.
        createList.clear();
        String readAsset2 = AssetTextReader.readAssetText(context, "json/gba/gba_regions.json");
        HashMap hashMap2 = new HashMap();
        this.regionsByCode = hashMap2;
        List<GBARegion> createList2 = GBARegion.createList(readAsset2);
        for (GBARegion gBARegion : createList2) {
            hashMap2.put(gBARegion.getRegionCode(), gBARegion);
        }
        createList2.clear();
    }
}
