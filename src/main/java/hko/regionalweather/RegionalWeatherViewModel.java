/*
 * Holds the regional weather screen's state as LiveData so it outlives configuration changes: the
 * weather type, the JSONAwsCollection, the static map station and function tables keyed by string,
 * and the terrain image size. Observers subscribe to the public fields, while the two static map
 * tables are also read and written through plain accessors.
 */
package hko.regionalweather;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.image.Dimension;

import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.util.HashMap;

public class RegionalWeatherViewModel extends ViewModel {
    public final MutableLiveData<JSONRegionalWeatherType> jsonRegionalWeatherType = new MutableLiveData<>();
    public final MutableLiveData<JSONAwsCollection> jsonAwsCollection = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, RegionalWeatherStaticMapStation>> staticMapStations = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, RegionalWeatherStaticMapFunction>> staticMapFunctions = new MutableLiveData<>();
    public final MutableLiveData<Dimension> terrainImgSize = new MutableLiveData<>();

    public MutableLiveData<JSONAwsCollection> getJsonAwsCollection() {
        return jsonAwsCollection;
    }

    public MutableLiveData<JSONRegionalWeatherType> getJsonRegionalWeatherType() {
        return jsonRegionalWeatherType;
    }

    @NonNull
    public HashMap<String, RegionalWeatherStaticMapFunction> getStaticMapFunctions() {
        // Never returns null: before any table has been set it hands back a fresh empty map, and
        // entries put into that map are not stored in the LiveData.
        return staticMapFunctions.getValue() != null ? staticMapFunctions.getValue() : new HashMap<>();
    }

    public HashMap<String, RegionalWeatherStaticMapStation> getStaticMapStations() {
        // Unlike the functions getter, this returns null until setStaticMapStations has been
        // called.
        return staticMapStations.getValue();
    }

    public MutableLiveData<Dimension> getTerrainImgSize() {
        return terrainImgSize;
    }

    public void setStaticMapFunctions(HashMap<String, RegionalWeatherStaticMapFunction> staticMapFunctions) {
        // LiveData.setValue must run on the main thread and notifies active observers of the new
        // map.
        this.staticMapFunctions.setValue(staticMapFunctions);
    }

    public void setStaticMapStations(HashMap<String, RegionalWeatherStaticMapStation> staticMapStations) {
        this.staticMapStations.setValue(staticMapStations);
    }

}
