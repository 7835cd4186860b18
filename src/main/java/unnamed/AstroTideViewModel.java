package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * State of the astronomy and tide screen: the notes and remarks loaded with the page, and the chart
 * type chosen per station id (1 realtime, 2 predicted).
 */
public final class AstroTideViewModel extends ViewModel {
    public final MutableLiveData<TideNotes> notes = new MutableLiveData<>();
    public final MutableLiveData<TideRemarks> remarks = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Integer>> chartTypes = new MutableLiveData<>();
    // Station ids whose tide data, predicted chart and realtime chart have been downloaded.
    public final Set<String> notesStations = new HashSet<>();
    public final Set<String> predictedStations = new HashSet<>();
    public final Set<String> realtimeStations = new HashSet<>();

    /**
     * Chooses the chart type shown for a station (1 realtime, 2 predicted).
     */
    public void selectPage(int chartType, String stationId) {
        Map<String, Integer> types = chartTypes.getValue() == null ? new HashMap<>() : new HashMap<>(chartTypes.getValue());
        types.put(stationId, chartType);
        chartTypes.setValue(types);
    }
}
