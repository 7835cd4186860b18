/*
 * ViewModel holding five MutableLiveData channels for location, weather, photo, ARWF and nowcast
 * events; each starts empty in the constructor and is raw-typed, so callers cast what they read.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WeatherEventHolder extends ViewModel {
    public final MutableLiveData locationEvent;
    public final MutableLiveData weatherEvent;
    public final MutableLiveData photoEvent;
    public final MutableLiveData arwfEvent;
    public final MutableLiveData nowcastEvent;

    public WeatherEventHolder() {
        this.locationEvent = new MutableLiveData();
        this.weatherEvent = new MutableLiveData();
        this.photoEvent = new MutableLiveData();
        this.arwfEvent = new MutableLiveData();
        this.nowcastEvent = new MutableLiveData();
    }
}
