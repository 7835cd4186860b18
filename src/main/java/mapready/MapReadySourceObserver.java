package mapready;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

/**
 * Kind 1: passes a new source value on to the mediator only once the map is ready.
 */
public final class MapReadySourceObserver<T> implements Observer<T> {
    public final MyWeatherObservationViewModel viewModel;
    public final MediatorLiveData<T> mediator;
    public final int kind;

    public MapReadySourceObserver(MyWeatherObservationViewModel viewModel, MediatorLiveData<T> mediator, int kind) {
        this.viewModel = viewModel;
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public final void onChanged(T value) {
        if (viewModel.isMapReady()) {
            mediator.setValue(value);
        }
    }
}
