package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The world-weather city pages' shared state: each city's refresh info, by city id.
 */
public final class WeatherViewModel extends ViewModel {
    public final MutableStateFlow refreshInfos = StateFlowKt.MutableStateFlow(Collections.emptyMap());
}
