/*
 * Holds the result of groupByDistrict: districts in first-seen order and a map from district id to
 * that district's adapter items. A sectioned list can walk the districts and look up each one's
 * stations.
 */
package hko.homepage.stationlist.vo;

import java.util.LinkedHashMap;
import java.util.List;

public final class StationData {
    public List<District> districts;
    public LinkedHashMap<String, List<AdapterItem<Station>>> stations;

    public StationData(List<District> districts, LinkedHashMap<String, List<AdapterItem<Station>>> stations) {
        this.districts = districts;
        this.stations = stations;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public LinkedHashMap<String, List<AdapterItem<Station>>> getStations() {
        return stations;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setStations(LinkedHashMap<String, List<AdapterItem<Station>>> stations) {
        this.stations = stations;
    }
}
