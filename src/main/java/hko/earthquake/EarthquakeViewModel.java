/*
 * Holds two observable values for observers of this ViewModel: the earthquake filter setting as
 * text and a locally felt earthquake.
 */
package hko.earthquake;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.vo.LocallyFeltEarthquake;

public final class EarthquakeViewModel extends ViewModel {
    public final MutableLiveData<String> eqFilterSetting = new MutableLiveData<>();

    public final MutableLiveData<LocallyFeltEarthquake> locallyFeltLiveData = new MutableLiveData<>();
}
