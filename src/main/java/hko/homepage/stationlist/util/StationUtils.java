/*
 * Reads the weather-station list from a bundled JSON asset and turns each entry into a Station. It
 * then provides sorted, id-keyed, filtered and district-grouped views of that list. loadStations
 * is the base parser. loadOrderedStations sorts its output with a language-aware Collator, and
 * getOrderedStationObservable wraps that sorted load in an RxJava stream. groupByDistrict buckets
 * adapter items by district id. toSelectedStation and toStationIds convert between station objects
 * and id lists. Parsing, sorting and grouping failures are swallowed or logged rather than thrown,
 * so callers get empty, partial, unsorted or null results instead of exceptions.
 */
package hko.homepage.stationlist.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AssetTextReader;
import common.CommonLogic;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.homepage.stationlist.vo.AdapterItem;
import hko.homepage.stationlist.vo.District;
import hko.homepage.stationlist.vo.Station;
import hko.homepage.stationlist.vo.StationData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StationUtils {

    /**
     * The asset is read and sorted only when a subscriber subscribes, on whatever scheduler it
     * picks, and again for each new subscription. The stream emits one list, possibly empty, and
     * then completes.
     */
    public static Observable<List<Station>> getOrderedStationObservable(
            final Context context,
            final PreferenceControl control) {
        return Observable.create(new ObservableOnSubscribe<List<Station>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Station>> emitter) {
                emitter.onNext(loadOrderedStations(context, control));
                emitter.onComplete();
            }
        });
    }

    /**
     * Both maps are keyed by district id and keep the order in which each id is first met. Sorted
     * input therefore yields districts in sorted order. Example: items A(d1), B(d2), C(d1) give
     * districts [d1, d2] and the map d1→[A, C], d2→[B]. Each district's name comes from its first
     * item. Returns null only if an exception occurs while grouping, such as a null element.
     */
    @Nullable
    public static StationData groupByDistrict(@NonNull List<AdapterItem<Station>> stations) {
        StationData stationData = null;
        try {
            LinkedHashMap<String, List<AdapterItem<Station>>> sortedStations = new LinkedHashMap<>();
            LinkedHashMap<String, District> sortedDistricts = new LinkedHashMap<>();
            List<AdapterItem<Station>> curStations;
            for (AdapterItem<Station> adapterItem : stations) {
                curStations = sortedStations.get(adapterItem.getElement().getDistrictId());
                if (curStations == null) {
                    curStations = new ArrayList<>();
                }

                curStations.add(adapterItem);

                // For an id already seen, this re-puts the same list. A LinkedHashMap keeps the
                // key's original position, so district order stays first-seen.
                sortedStations.put(adapterItem.getElement().getDistrictId(), curStations);

                // Only the first item of each district creates its District, so later items with a
                // different name for the same id are ignored.
                if (!sortedDistricts.containsKey(adapterItem.getElement().getDistrictId())) {
                    sortedDistricts.put(
                            adapterItem.getElement().getDistrictId(),
                            new District(
                                    adapterItem.getElement().getDistrictId(),
                                    adapterItem.getElement().getDistrictName()));
                }
            }
            stationData = new StationData(new ArrayList<>(sortedDistricts.values()), sortedStations);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return stationData;
    }

    /**
     * Sorts the parsed list in place. If the collator lookup or a comparison throws, the error is
     * logged and the list is returned in asset order.
     */
    public static List<Station> loadOrderedStations(Context context, PreferenceControl control) {
        List<Station> stations = loadStations(context, control);

        try {
            // The collator is obtained through the preference control, so the resulting order
            // follows locale collation rules rather than raw character codes.
            final Collator collator = CommonLogic.getCollator(control);

            Collections.sort(stations, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    Station st1 = (Station) obj1;
                    Station st2 = (Station) obj2;

                    // District name is the primary key and station name breaks ties. Example: two
                    // stations in the same district compare 0 here, so their station names decide
                    // the order.
                    int result = collator.compare(st1.getDistrictName(), st2.getDistrictName());
                    if (result == 0) {
                        result = collator.compare(st1.getStationName(), st2.getStationName());
                    }

                    return result;
                }
            });

        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return stations;
    }

    /**
     * Returns an empty list when context is null. Any exception, such as a missing asset,
     * malformed JSON or a missing key, is silently swallowed. Stations added before the failing
     * entry are kept, so the result can be partial.
     */
    public static List<Station> loadStations(Context context, PreferenceControl control) {
        final List<Station> list = new ArrayList<>();
        if (context != null) {
            try {
                // The language code is used as the key into district_name. If an entry lacks that
                // key, getString throws and parsing stops at that entry.
                final String lang = control.getLanguage();
                final String stationListText = AssetTextReader.readAssetText(context, "text/weather_station/station_list.txt");

                // Expected shape: a top-level service_content array whose items each hold
                // service_info.weather_station_info.
                final JSONArray districtArr = new JSONObject(stationListText).getJSONArray("service_content");

                for (int i = 0; i < districtArr.length(); i++) {
                    final JSONObject contentJSON =
                            districtArr.getJSONObject(i).getJSONObject("service_info").getJSONObject("weather_station_info");
                    final String districtId = contentJSON.getString("district_id");
                    final String stationId = contentJSON.getString("station_code");
                    final String districtName = contentJSON.getJSONObject("district_name").getString(lang);
                    // All three station-name variants are stored whatever the current language is.
                    // Only the district name is resolved to one language here.
                    final String stationNameTc = contentJSON.getJSONObject("station_name").getString("tc");
                    final String stationNameEn = contentJSON.getJSONObject("station_name").getString("en");
                    final String stationNameSc = contentJSON.getJSONObject("station_name").getString("sc");
                    final double latitude = contentJSON.getJSONObject("location").getDouble("latitude");
                    final double longitude = contentJSON.getJSONObject("location").getDouble("longitude");
                    final String photoStationCode = contentJSON.getString("photo_station_code");
                    Station station =
                            new Station(
                                    districtId,
                                    stationId,
                                    lang,
                                    districtName,
                                    stationNameTc,
                                    stationNameEn,
                                    stationNameSc,
                                    latitude,
                                    longitude,
                                    photoStationCode);
                    list.add(station);
                }

            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Keyed by station id. If ids repeat, the later station overwrites the earlier one. Clearing
     * the temporary list leaves the map's entries in place.
     */
    public static HashMap<String, Station> loadStationsAsMap(Context context, PreferenceControl control) {
        List<Station> list = StationUtils.loadStations(context, control);

        HashMap<String, Station> map = new HashMap<>();
        for (Station station : list) {
            map.put(station.getStationId(), station);
        }

        list.clear();
        return map;
    }

    /**
     * The output follows the order of selectedIds, not allStations. Ids with no matching station
     * are dropped, and repeated ids yield the station repeatedly. Example: all [A, B, C] with
     * selected [C, X, A] gives [C, A].
     */
    public static List<Station> toSelectedStation(
            @NonNull List<Station> allStations, @NonNull List<String> selectedIds) {
        HashMap<String, Station> stationIdMap = new HashMap<>();
        for (Station s : allStations) {
            stationIdMap.put(s.getStationId(), s);
        }

        List<Station> retList = new ArrayList<>();
        for (String id : selectedIds) {
            Station s = stationIdMap.get(id);
            if (s != null) retList.add(s);
        }
        return retList;
    }

    /**
     * Ids are returned in the same order as the given stations, one per station, with duplicates
     * kept.
     */
    public static List<String> toStationIds(@NonNull List<Station> stations) {
        List<String> retList = new ArrayList<>();
        for (Station station : stations) {
            retList.add(station.getStationId());
        }
        return retList;
    }
}
