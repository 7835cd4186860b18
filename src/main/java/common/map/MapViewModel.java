/*
 * Holds map state shared between a map fragment and the other parts of its activity, and holds
 * back map type and map dimension values until the map reports that it is ready. Each gated value
 * is exposed as a MediatorLiveData that re-emits its source only while onMapReady is true.
 * preMapAsync resets both flags, so values set afterwards wait for the next ready signal.
 */
package common.map;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.image.Dimension;

public class MapViewModel extends ViewModel {

    public final MutableLiveData<Boolean> onMapReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onMapLoaded = new MutableLiveData<>();

    public final MutableLiveData<Integer> mapType = new MutableLiveData<>();
    public final MutableLiveData<Dimension> mapDimension = new MutableLiveData<>();

    public final MediatorLiveData<Integer> mapTypeOnMapReady = new MediatorLiveData<>();
    public final MediatorLiveData<Dimension> mapDimensionOnMapReady = new MediatorLiveData<>();

    public MapViewModel() {

        bindToMapReady(mapTypeOnMapReady, mapType);
        bindToMapReady(mapDimensionOnMapReady, mapDimension);
    }

    /**
     * The mediator emits whenever the source changes while the map is ready, and also when the map
     * becomes ready while the source already holds a value. For example, if mapType is set to 2
     * before the map is ready, nothing is emitted. Once onMapReady becomes true, the mediator
     * emits 2.
     */
    public <T> void bindToMapReady(MediatorLiveData<T> bindingReady, MutableLiveData<T> source) {
        bindingReady.addSource(source, value -> {
            if (isMapReady()) bindingReady.setValue(value);
        });

        bindingReady.addSource(onMapReady, mapReadyValue -> {
            if (mapReadyValue && source.getValue() != null) bindingReady.setValue(source.getValue());
        });
    }

    @Deprecated
    public MutableLiveData<Integer> getMapType() {
        return mapType;
    }

    @Deprecated
    public MutableLiveData<Boolean> getOnMapReady() {
        return onMapReady;
    }

    @Deprecated
    public MutableLiveData<Boolean> getOnMapLoaded() {
        return onMapLoaded;
    }

    /**
     * Treats an unset flag (null) as not ready.
     */
    public boolean isMapReady() {
        Boolean prevValue = onMapReady.getValue();
        return prevValue != null && prevValue;
    }

    /**
     * Must be called before requesting the map, so that the gated values stop passing through
     * until the new map sets onMapReady to true.
     */
    public void preMapAsync() {
        onMapReady.setValue(false);
        onMapLoaded.setValue(false);
    }
}
