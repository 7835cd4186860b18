package hko.nowcast.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.nowcast.vo.NowcastData;

/**
 * Nowcast ViewModel
 *
 * Handles business logic and presents the model data for a specific view
 * (and manages the UI logic of the screen).
 *
 * ViewModels can also be scoped to an activity, and can be used to share the data between fragments.
 *
 */
public final class NowcastViewModel extends ViewModel {
    public MutableLiveData<NowcastData> nowcastDataLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRainfallShowLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLightningShowLiveData = new MutableLiveData<>();

    /**
     * Lightning counts as enabled unless data has arrived and reports it under maintenance, so a
     * null value before the first load leaves it enabled.
     */
    public boolean getIsLightningEnabled() {
        NowcastData nowcastData = getNowcastDataLiveData().getValue();
        if (nowcastData == null || !nowcastData.isLightningUnderMaintenance()) {
            return true;
        }
        return false;
    }

    /**
     * An unset LiveData value reads as false, so the layer starts hidden until a Boolean is
     * posted.
     */
    public boolean getIsLightningShow() {
        Boolean val = getIsLightningShowLiveData().getValue();
        if (val != null) {
            return val;
        }
        return false;
    }

    public MutableLiveData<Boolean> getIsLightningShowLiveData() { return isLightningShowLiveData; }

    /**
     * Same rule as lightning: a null value means the rainfall layer is not shown.
     */
    public boolean getIsRainfallShow() {
        Boolean val = getIsRainfallShowLiveData().getValue();
        if (val != null) {
            return val;
        }
        return false;
    }

    public MutableLiveData<Boolean> getIsRainfallShowLiveData() { return isRainfallShowLiveData; }

    public MutableLiveData<NowcastData> getNowcastDataLiveData() { return nowcastDataLiveData; }
}
