/*
 * Holds the state of a station-picking screen: every station keyed by id in insertion order, the
 * ordered list of selected ids, and a done signal. initialize fills the first two. Add, remove and
 * drag-drop then edit the selection and republish it with setValue so observers see each change.
 * getSelectableStation merges both into adapter items flagged as selected. The methods call
 * setValue and are marked for the main thread.
 */
package hko.homepage.stationlist.vm;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.homepage.stationlist.vo.AdapterItem;
import hko.homepage.stationlist.vo.DropOperation;
import hko.homepage.stationlist.vo.Station;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StationListViewModel extends ViewModel {

    public final MutableLiveData<LinkedHashMap<String, Station>> stations;
    public final MutableLiveData<List<String>> selectedStations;
    public final MutableLiveData<Boolean> done;

    public StationListViewModel() {
        stations = new MutableLiveData<>(new LinkedHashMap<String, Station>());
        selectedStations = new MutableLiveData<>(new ArrayList<String>());
        done = new MutableLiveData<>();
    }

    /**
     * Rejects the station when 8 ids are already selected or its id is already present. Otherwise
     * it appends to the stored list instance itself and calls setValue so observers are notified.
     */
    @MainThread
    public boolean addSelectedStation(Station station) {
        List<String> ids = getSelectedStationIds();
        if (ids.size() >= 8) {
            return false;
        }

        boolean existed = false;
        for (String id : ids) {
            if (id.equals(station.getStationId())) {
                existed = true;
                break;
            }
        }

        if (existed) return false;

        ids.add(station.getStationId());
        selectedStations.setValue(ids);
        return true;
    }

    @NonNull
    @MainThread
    public final List<String> getSelectedStationIds() {
        List<String> copy = this.selectedStations.getValue();
        if (copy == null) {
            copy = new ArrayList<>();
            selectedStations.setValue(copy);
        }
        return copy;
    }

    /**
     * Moves an id only if the id at from equals the operation's station id, so a drop that no
     * longer matches the list is refused. to may equal the size, meaning the end. Example: [a, b,
     * c] with from 0, to 3, id a: removing gives [b, c], then inserting at min(3, 2) = 2 gives [b,
     * c, a]. Negative indexes throw and are caught, returning false.
     */
    @MainThread
    public boolean dropSelectedStation(DropOperation op) {
        boolean success = false;
        try {
            List<String> list = getSelectedStationIds();

            // invalid 'from' or 'to' index
            if (op.getFrom() >= list.size() || op.getTo() > list.size()) {
                return false;
            }

            String station = list.get(op.getFrom());
            if (station.equals(op.getStationId())) {
                list.remove(op.getFrom());
                // The clamp is needed because removing the element shrinks the list by one. A to
                // equal to the old size would otherwise be out of range.
                list.add(Math.min(op.getTo(), list.size()), station);
                selectedStations.setValue(list);

                success = true;
            }
        } catch (Exception e) {
        }
        return success;
    }

    public LiveData<Boolean> getOnDoneLiveData() {
        return done;
    }

    @NonNull
    @MainThread
    public List<AdapterItem<Station>> getSelectableStation() {
        Map<String, Station> copy = getStations();
        List<String> selected = getSelectedStationIds();

        HashSet<String> selectedSet = new HashSet<>(selected);
        ArrayList<AdapterItem<Station>> result = new ArrayList<>(copy.size());

        for (Map.Entry<String, Station> entry : copy.entrySet()) {
            Station station = entry.getValue();
            result.add(new AdapterItem<>(station, selectedSet.contains(station.getStationId())));
        }

        return result;
    }

    public LiveData<List<String>> getSelectedStationsLiveData() {
        return selectedStations;
    }

    @NonNull
    @MainThread
    public Map<String, Station> getStations() {
        LinkedHashMap<String, Station> ret = this.stations.getValue();
        if (ret == null) {
            ret = new LinkedHashMap<>();
            stations.setValue(ret);
        }
        return ret;
    }

    /**
     * Selected ids with no matching station are discarded, and the remaining ones keep their given
     * order. The 8-station limit of addSelectedStation is not applied here, and repeated selected
     * ids are kept.
     */
    @MainThread
    public void initialize(List<Station> stations, List<String> selectedStationIds) {
        LinkedHashMap<String, Station> stationMap = new LinkedHashMap<>();
        for (Station station : stations) {
            stationMap.put(station.getStationId(), station);
        }
        List<String> resultSelected = new ArrayList<>();
        for (String s : selectedStationIds) {
            Station station = stationMap.get(s);
            if (station != null) {
                resultSelected.add(s);
            }
        }

        this.stations.setValue(stationMap);
        this.selectedStations.setValue(resultSelected);
    }

    /**
     * Publishes whether the selection changed. Observers of getOnDoneLiveData receive the flag.
     */
    public void onDone(boolean hasModification) {
        done.setValue(hasModification);
    }

    /**
     * Builds a fresh list without any occurrence of the station's id. It publishes that list even
     * when nothing was removed and reports whether the id was present.
     */
    @MainThread
    public boolean removeSelectedStation(Station station) {
        List<String> ids = getSelectedStationIds();
        boolean found = false;

        List<String> ret = new ArrayList<>();
        for (String id : ids) {
            if (id.equals(station.getStationId())) {
                found = true;
            } else {
                ret.add(id);
            }
        }
        selectedStations.setValue(ret);
        return found;
    }
}
