/*
 * Background task for a LocationRepository. Mode 0 rebuilds the repository's place and region
 * lookups from bundled JSON assets and the saved selection; any other mode asks the owner to
 * update. accept ignores the delivered list and only tells the owner that loading finished.
 */
package unnamed;

import android.content.Context;

import hko.callevo.gba.weather.model.GBAPlace;
import hko.callevo.gba.weather.model.GBARegion;
import hko.callevo.gba.weather.model.GBASelectedLocation;
import hko.callevo.gba.weather.model.GBASelectedLocations;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class LocationLoadTask implements Task2, ResultCallback {

	public final int mode;
	public final LocationRepository owner;

	public LocationLoadTask(LocationRepository owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void run() {
		int mode = this.mode;
		LocationRepository owner = this.owner;

		switch (mode) {
			case 0 :
				Context context = owner.context;
				LinkedList entries = new LinkedList<>();

				// Parsing failures are swallowed, so entries may be empty, or partly filled and
				// unsorted, and the rebuild below still runs with whatever was collected.
				if (context != null) {
					try {
						HashMap regionsByCode = new HashMap<>();
						for (GBARegion region : GBARegion.createList(AssetReader.readAssetText(context, "json/gba/gba_regions.json"))) {
							regionsByCode.put(region.getRegionCode(), region);
						}
						for (GBAPlace place : GBAPlace.createList(AssetReader.readAssetText(context, "json/gba/gba_places.json"))) {
							// Only selectable places whose region code matches a loaded region
							// become entries.
							if (place != null && place.isSelectable()) {
								GBARegion region = (GBARegion) regionsByCode.get(place.getRegionCode());
								if (region != null) {
									entries.add(new RegionOrderEntry(region, place));
								}
							}
						}
						Collections.sort(entries, new FieldSortComparator(15));
					} catch (Exception e) {
					}
				}

				List<GBASelectedLocation> locations = GBASelectedLocations.create(owner.preferences.store.getString("gba_selected_location_list",
						"")).getLocations();
				// Code that also locks on owner.lock sees either the old maps or the fully rebuilt
				// ones, never a mix.
				synchronized (owner.lock) {
					owner.results.clear();
					owner.placesByCode.clear();
					owner.entriesByCode.clear();
					for (RegionOrderEntry entry : (LinkedList<RegionOrderEntry>) entries) {
						owner.placesByCode.put(entry.place.getCode(), entry);
						// In sorted order, the first place seen for a region also registers a
						// type-4 holder under the region code; each place gets a type-1 holder
						// under its own code.
						if (!owner.entriesByCode.containsKey(entry.region.getRegionCode())) {
							owner.entriesByCode.put(entry.region.getRegionCode(), new StateHolder4(4, entry));
						}
						owner.entriesByCode.put(entry.place.getCode(), new StateHolder4(1, entry));
					}
					owner.selectedCodes.clear();
					for (GBASelectedLocation location : locations) {
						// Saved codes that no longer match a loaded place are dropped.
						if (owner.placesByCode.containsKey(location.getCode())) {
							owner.selectedCodes.add(location.getCode());
						}
					}
					owner.publishSelection();
				}
				return;
			default :
				owner.update(false);
				return;
		}

	}

	@Override
	public void accept(Object o) {
		List list = (List) o;
		owner.notifyLoaded();
	}
}
