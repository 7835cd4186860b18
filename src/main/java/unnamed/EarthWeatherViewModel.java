package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the earth weather page: the chosen model and overlay, the two switches ("1"/"0"), the
 * page language, whether the page is loading, and whether the model list is open.
 */
public final class EarthWeatherViewModel extends ViewModel {
    public final MutableLiveData<ForecastModel> model = new MutableLiveData<>();
    public final MutableLiveData<OverlayType> overlay = new MutableLiveData<>();
    public final MutableLiveData<String> mslpOverlay = new MutableLiveData<>();
    public final MutableLiveData<String> hkOnly = new MutableLiveData<>();
    public final MutableLiveData<String> language = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> popupVisible = new MutableLiveData<>();
}
