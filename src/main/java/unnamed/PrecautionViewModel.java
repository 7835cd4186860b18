package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.precaution.model.Precaution;

import java.util.List;

/**
 * State of the precaution screen, shared by the activity and its fragments: the loaded
 * precautions and the index of the selected tab.
 */
public final class PrecautionViewModel extends ViewModel {
    public final MutableLiveData<List<Precaution>> precautions = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
}
