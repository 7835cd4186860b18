/*
 * One class serves several callers, and each method casts targetComponent to the type it expects.
 * Calling a method on an instance built for a different target therefore throws
 * ClassCastException. e rebuilds a sectioned item list under the target's lock, stores it in the
 * target's ordered list and hands it to the emitter. accept handles a crowdsourcing response for
 * MyWeatherObservationFragment, and apply snapshots typhoon-track views as bitmaps.
 * saveProxyRetention stores a preference, and run rebuilds the nowcast camera tile overlay.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.fasterxml.jackson.databind.ObjectMapper;

import hk.gov.nordatia.android.maps.views.MapView;

import hko.homepage_v3.common.model.HomepageLocation;

import java.text.Collator;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse;

public final class LocationListUpdater implements c83, Consumer3, Task2, SuccessCallback, Transformer2 {
    /**
     * Picks the branch: in e, 0 selects buildLocationList and any other value selects the adapter
     * list; accept acts only on 2.
     */
    public final int handlerType;
    /**
     * Its meaning depends on the method. It triggers a refresh in the list builders and the logout
     * message in accept. It decides whether apply renders the info views, it is the stored value
     * in saveProxyRetention, and it forces an overlay rebuild in run.
     */
    public final boolean someFlag;
    public final Object targetComponent;

    public LocationListUpdater(int type, Object target, boolean flag) {
        this.handlerType = type;
        this.targetComponent = target;
        this.someFlag = flag;
    }

    /**
     * Builds two sections under holder.lock. The first is a type-2 header followed by pending
     * items marked state 5 and disabled. The second is a type-3 header followed by the sorted
     * selected items marked state 6, with each region's item placed before that region's first
     * entry. orderedStates is replaced with the same list before it is handed to the emitter.
     */
    private final void buildLocationList(d73 emitter) {
        LocationListHolder holder = (LocationListHolder) this.targetComponent;
        boolean refresh = this.someFlag;
        LinkedList result = new LinkedList();
        Object lock = holder.lock;
        synchronized (lock) {
            StateHolder4 state;
            // Ids with no entry in statesById are skipped; the type-2 header is added only if at
            // least one pending id resolves.
            if (!holder.pendingIds.isEmpty()) {
                LinkedList pending = new LinkedList();

                for (String id : (LinkedHashSet<String>) holder.pendingIds) {
                    state = (StateHolder4) holder.statesById.get(id);
                    if (state != null) {
                        state.state = 5;
                        state.isEnabled = false;
                        pending.add(state);
                    }
                }

                if (!pending.isEmpty()) {
                    result.add(new StateHolder4(2, null));
                    result.addAll(pending);
                }

                pending.clear();
            }

            // Selected items and region headers are enabled only when locationSource is non-empty;
            // refreshLocation runs first only if a refresh was also requested.
            String source = StringUtils3.nullIfEmpty(holder.locationSource);
            boolean hasSource = StringUtils3.isNotEmpty(source);
            if (refresh && hasSource) {
                holder.refreshLocation();
            }

            // Unlike the pending section, the type-3 header is added whenever selectedIds is
            // non-empty, even if no id resolves.
            if (!holder.selectedIds.isEmpty()) {
                result.add(new StateHolder4(3, null));
                LinkedList selected = new LinkedList();

                for (String id : (LinkedHashSet<String>) holder.selectedIds) {
                    state = (StateHolder4) holder.statesById.get(id);
                    if (state != null) {
                        state.state = 6;
                        state.isEnabled = hasSource;
                        selected.add(state);
                    }
                }

                // Region headers go where a region first appears in this sorted order, so the
                // grouping depends on how this comparator orders entries.
                Collections.sort(selected, new ComparatorByIndex(3));
                HashSet addedRegions = new HashSet();

                // Each region header is inserted once, before its first entry
                for (StateHolder4 statesHolder : (LinkedList<StateHolder4>) selected) {
                    RegionOrderEntry entry = statesHolder.owner;
                    // An entry without an owner is left out entirely, not just its header.
                    if (entry == null) {
                        continue;
                    }

                    String regionCode = entry.location.getRegionCode();
                    // For sorted entries A and B in region r1 and C in r2, the section reads:
                    // type-3 header, r1, A, B, r2, C.
                    if (!addedRegions.contains(regionCode)) {
                        StateHolder4 region = (StateHolder4) holder.statesById.get(regionCode);
                        // A region code with no state is not marked as added, so it is looked up
                        // again for later entries; the entry itself is still listed.
                        if (region != null) {
                            region.isEnabled = hasSource;
                            result.add(region);
                            addedRegions.add(regionCode);
                        }
                    }

                    result.add(statesHolder);
                }

                selected.clear();
                addedRegions.clear();
            }

            // The shared list is replaced inside the lock, so no other code holding that lock sees
            // it half filled.
            holder.orderedStates.clear();
            holder.orderedStates.addAll(result);
        }

        emitter.d(result);
        emitter.a();
    }

    @Override
    public void accept(Object value) {
        switch (this.handlerType) {
            case 2: {
                ResponseWrapper wrappedResp = (ResponseWrapper) value;
                Logger2 logger = MyWeatherObservationFragment.overviewSubject;
                ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse crowdsourcingResponse =
                        (ProtobufMyObsCrowdsourcing$MyobsCrowdsourcingResponse) wrappedResp.payload;
                MyWeatherObservationFragment obj = (MyWeatherObservationFragment) this.targetComponent;
                if (crowdsourcingResponse != null && crowdsourcingResponse.getSuccess().a() == 1) {
                    obj.reportRepository.clear();
                    PriorityKeys.keyF.onNext(true);
                    obj.refreshWeatherData();
                    if (this.someFlag) {
                        PriorityKeys.keyD.onNext(obj.localizedStrings.getString("my_weather_observation_cwos_logout_successful_"));
                    }
                } else if (crowdsourcingResponse != null) {
                    PriorityKeys.keyE.onNext(crowdsourcingResponse.getErrMsgValue());
                }
                break;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        TcTrackGisFragment fragment = (TcTrackGisFragment) this.targetComponent;
        Bitmap mapBitmap = (Bitmap) value;
        Bitmap trackNameBitmap;
        Bitmap tcInfoBitmap;
        Bitmap tcDescBitmap;
        Bitmap tcForecastBitmap;
        if (this.someFlag) {
            trackNameBitmap = AlertDialogBuilder.toBitmap(fragment.trackNameText);
            tcInfoBitmap = AlertDialogBuilder.toBitmap(fragment.tcInfoLayout);
            tcDescBitmap = AlertDialogBuilder.toBitmap(fragment.tcDescLayout);
            tcForecastBitmap = AlertDialogBuilder.toBitmap(fragment.tcForecastLayout);
        } else {
            tcInfoBitmap = null;
            tcForecastBitmap = null;
            trackNameBitmap = null;
            tcDescBitmap = null;
        }

        return new Bitmap[]{mapBitmap, trackNameBitmap, tcInfoBitmap, tcDescBitmap, tcForecastBitmap};
    }

    @Override
    public void saveProxyRetention(Object result) {
        Context context = (Context) this.targetComponent;
        SharedPreferences preferences = EntryPointLookup.getPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("proxy_retention", this.someFlag);
        editor.apply();
    }

    @Override
    public void e(d73 emitter) {
        switch (this.handlerType) {
            case 0: {
                this.buildLocationList(emitter);
                return;
            }
            default: {
                LocationManageAdapter adapter = (LocationManageAdapter) this.targetComponent;
                boolean refresh = this.someFlag;
                LinkedList result = new LinkedList();
                SettingsStore ref = adapter.locationRepository;
                ObjectMapper mapper = AlertDialogBuilder.mapper;
                String lang = ref.getLanguage();
                Collator collator;
                // The hashCode switch picks the collator: "sc" gives simplified Chinese and "tc"
                // traditional Chinese. Every other value, including one whose hash matches but
                // fails equals, gives English.
                switch (lang.hashCode()) {
                    case 3241: {
                        lang.equals("en");
                        collator = Collator.getInstance(Locale.ENGLISH);
                        break;
                    }
                    case 3664: {
                        if (lang.equals("sc")) {
                            collator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);
                        } else {
                            collator = Collator.getInstance(Locale.ENGLISH);
                        }
                        break;
                    }
                    case 3695: {
                        if (lang.equals("tc")) {
                            collator = Collator.getInstance(Locale.TRADITIONAL_CHINESE);
                        } else {
                            collator = Collator.getInstance(Locale.ENGLISH);
                        }
                        break;
                    }
                    default: {
                        collator = Collator.getInstance(Locale.ENGLISH);
                    }
                }

                synchronized (adapter.lock) {
                    ItemViewModel item;
                    if (!adapter.selectedIds.isEmpty()) {
                        LinkedList selected = new LinkedList();

                        for (String id : (LinkedHashSet<String>) adapter.selectedIds) {
                            // "wohk" and "Current" never enter the first section, even when
                            // selected.
                            if (!"wohk".equals(id) && !"Current".equals(id)) {
                                item = (ItemViewModel) adapter.locationsById.get(id);
                                if (item != null) {
                                    item.state = 5;
                                    item.isEnabled = false;
                                    selected.add(item);
                                }
                            }
                        }

                        if (!selected.isEmpty()) {
                            result.add(new ItemViewModel(2, null));
                            result.addAll(selected);
                        }

                        selected.clear();
                    }

                    // Filtered items and district headers are enabled only when the keyword is
                    // non-empty; filterLocations runs first only if a refresh was also requested.
                    String keyword = StringUtils3.nullIfEmpty(adapter.keyword);
                    boolean isNotEmpty = StringUtils3.isNotEmpty(keyword);
                    if (refresh && isNotEmpty) {
                        adapter.filterLocations();
                    }

                    if (!adapter.filteredIds.isEmpty()) {
                        result.add(new ItemViewModel(3, null));
                        LinkedList filtered = new LinkedList();

                        for (String id : (LinkedHashSet<String>) adapter.filteredIds) {
                            item = (ItemViewModel) adapter.locationsById.get(id);
                            if (item != null) {
                                item.state = 6;
                                item.isEnabled = isNotEmpty;
                                filtered.add(item);
                            }
                        }

                        // The collator from the language switch decides the order before district
                        // headers are interleaved.
                        Collections.sort(filtered, new LocationComparator(adapter, collator));
                        HashSet addedDistricts = new HashSet();

                        // Each district header is inserted once, before its first location
                        for (ItemViewModel entry : (LinkedList<ItemViewModel>) filtered) {
                            HomepageLocation location = entry.location;
                            if (location == null) {
                                continue;
                            }

                            // An empty district id becomes null, so the null key is looked up in
                            // locationsById. If nothing is found, no header is added, the location
                            // is still listed, and the lookup repeats for the next such location.
                            String districtId = null;
                            if (StringUtils3.isNotEmpty(location.getDistrictId())) {
                                districtId = location.getDistrictId();
                            }

                            if (!addedDistricts.contains(districtId)) {
                                ItemViewModel district = (ItemViewModel) adapter.locationsById.get(districtId);
                                if (district != null) {
                                    district.isEnabled = isNotEmpty;
                                    result.add(district);
                                    addedDistricts.add(districtId);
                                }
                            }

                            result.add(entry);
                        }

                        filtered.clear();
                        addedDistricts.clear();
                    }

                    adapter.orderedLocations.clear();
                    adapter.orderedLocations.addAll(result);
                }

                emitter.d(result);
                emitter.a();
            }
        }
    }

    /**
     * Under mapLock, rebuilds the camera overlay when someFlag forces it or when none exists. An
     * existing overlay has its tile cache cleared, is removed from the map's overlays and
     * detached, and its map is destroyed. A new overlay is then added with a
     * CameraOverlayCallback. Exceptions in either phase are swallowed: a failed teardown still
     * goes on to the add, and a failed add leaves cameraOverlay as the teardown left it.
     */
    public void run() {
        NowcastMapFragment fragment = (NowcastMapFragment) this.targetComponent;
        synchronized (fragment.mapLock) {
            if (this.someFlag || fragment.cameraOverlay == null) {
                try {
                    if (fragment.cameraOverlay != null) {
                        TileCache tileProvider = (TileCache) fragment.cameraOverlay.tileProvider;
                        if (tileProvider != null) {
                            tileProvider.clearMemory();
                        }

                        RadarTilesOverlay overlay = (RadarTilesOverlay) fragment.cameraOverlay.overlay;
                        MapView map = overlay.mapView;
                        map.getOverlayManager().remove(overlay);
                        overlay.onDetach(map);
                        map.destroy();
                        fragment.cameraOverlay = null;
                    }
                } catch (Exception ignored) {
                }

                try {
                    ContextHolder3 options = new ContextHolder3(16, false);
                    options.callback = new CameraOverlayCallback(fragment, 5);
                    fragment.cameraOverlay = fragment.mapLayerManager.addTileOverlay(options);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
