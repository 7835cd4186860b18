/*
 * Shares bottom-sheet state across the activity: the selected tab and two readiness flags. The
 * flags also feed the onScrollViewReady mediator through the observers attached in the
 * constructor.
 */
package hko.homepage_v3.bottomsheet.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import observer.LocalForecastReadyObserver;
import observer.NDayReadyObserver;

public class BottomSheetViewModel extends ViewModel {

    public final MutableLiveData<Integer> tabPosLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> onLocalForecastReady = new MutableLiveData<>();

    public final MutableLiveData<Boolean> onNDayUIReady = new MutableLiveData<>();

    public final MediatorLiveData<Boolean> onScrollViewReady = new MediatorLiveData<>();

    public BottomSheetViewModel() {
        super();
        onScrollViewReady.addSource(onLocalForecastReady, new LocalForecastReadyObserver(this, 0));
        onScrollViewReady.addSource(onNDayUIReady, new NDayReadyObserver(this, 0));
    }

    public final Boolean isLiveDataTrue(final MutableLiveData<Boolean> liveData) {
        final Boolean val = liveData.getValue();
        // A null value, meaning the flag was never set, counts as false.
        return (val != null && val);
    }

    public boolean isScrollViewReady() {
        final Integer tabIndex = tabPosLiveData.getValue();
        final boolean forecastReadyVal = isLiveDataTrue(onLocalForecastReady);
        final boolean nDayReadVal = isLiveDataTrue(onNDayUIReady);
        // True only once a tab position is stored and both flags are true. For example, tab 0 with
        // onNDayUIReady still unset gives false.
        return (tabIndex != null && forecastReadyVal && nDayReadVal);
    }
}
