package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;

import java.util.Map;

/**
 * State of the astronomy and tide screen: the notes and remarks loaded with the page, and the chart
 * type chosen per station id (1 realtime, 2 predicted).
 */
public final class AstroTideViewModel extends ViewModel {
    public final MutableLiveData<TideNotes> notes = new MutableLiveData<>();
    public final MutableLiveData<TideRemarks> remarks = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Integer>> chartTypes = new MutableLiveData<>();
}
