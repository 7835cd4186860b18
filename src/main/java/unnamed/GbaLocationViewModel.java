package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * One GBA location page's state: the location shown, its weather (GBAWeather) and whether it loaded.
 */
public final class GbaLocationViewModel extends ViewModel {
    public final MutableLiveData selectedLocation = new MutableLiveData();
    public final MutableLiveData weather = new MutableLiveData();
    public final MutableLiveData loaded = new MutableLiveData();
}
