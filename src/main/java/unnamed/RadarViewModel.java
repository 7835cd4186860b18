package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The city page's card data, as last loaded.
 */
public final class RadarViewModel extends ViewModel {
    public final MutableLiveData<CityUiData> data = new MutableLiveData<>();
}
